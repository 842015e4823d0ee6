/*
 * Holds two int constants in nested class a_2; neither class can be instantiated.
 */
package io.github.inflationx.viewpump;

public final class e_2 {
    private e_2() {
    }

    public static final class a_2 {
        public static final int a = 2131296632;
        public static final int b = 2131296633;

        private a_2() {
        }
    }
}
