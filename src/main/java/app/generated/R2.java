/*
 * Integer constants grouped under nested holder classes named by kind (attributes, colors,
 * dimensions, drawables, ids, integers, layouts, mipmaps, styleables). Each holder has only static
 * final fields and a private constructor, so the values are reached as R2.Kind.name. The Styleable
 * holder ties two of its members together: the attribute array and its position constants.
 */
package app.generated;

public final class R2 {
    /**
     * Private constructors here and in every nested class stop instantiation, because only the
     * static constants are meant to be used.
     */
    private R2() {}

    public static final class Attr {
        public static final int attr1 = 2130968625;
        public static final int attr2 = 2130968626;
        public static final int attr3 = 2130968717;
        public static final int attr4 = 2130968837;
        public static final int attr5 = 2130969013;
        public static final int attr6 = 2130969017;

        private Attr() {}
    }

    public static final class Color {
        public static final int color1 = 2131099685;
        public static final int color2 = 2131099744;
        public static final int color3 = 2131099745;
        public static final int color4 = 2131099746;
        public static final int color5 = 2131099839;

        private Color() {}
    }

    public static final class Dimen {
        public static final int dimen1 = 2131165334;
        public static final int dimen2 = 2131165335;
        public static final int dimen3 = 2131165336;
        public static final int dimen4 = 2131165337;
        public static final int dimen5 = 2131165341;
        public static final int dimen6 = 2131165342;
        public static final int dimen7 = 2131165428;

        private Dimen() {}
    }

    public static final class Drawable {
        public static final int drawable1 = 2131230870;
        public static final int drawable2 = 2131230900;

        private Drawable() {}
    }

    public static final class Id {
        public static final int id1 = 2131296358;
        public static final int id2 = 2131296359;
        public static final int id3 = 2131296472;
        public static final int id4 = 2131296483;

        private Id() {}
    }

    public static final class IntegerRes {
        public static final int integer1 = 2131361798;

        private IntegerRes() {}
    }

    public static final class Layout {
        public static final int layout1 = 2131492905;

        private Layout() {}
    }

    public static final class Mipmap {
        public static final int mipmap1 = 2131689503;
        public static final int mipmap2 = 2131689522;

        private Mipmap() {}
    }

    /**
     * Each styleableIndexN is a position in styleableAttrs, from 0 to 5, matching the array's six
     * entries.
     */
    public static final class Styleable {
        public static final int styleableIndex0 = 0;
        public static final int styleableIndex1 = 1;
        public static final int styleableIndex2 = 2;
        public static final int styleableIndex3 = 3;
        public static final int styleableIndex4 = 4;
        public static final int styleableIndex5 = 5;

        /**
         * The entries are the same six values as Attr.attr1 to attr6, in that order. For example,
         * styleableAttrs[styleableIndex2] is 2130968717, which equals Attr.attr3. Keep the order
         * and the index constants in step when changing either.
         */
        public static final int[] styleableAttrs = new int[] {
            2130968625,
            2130968626,
            2130968717,
            2130968837,
            2130969013,
            2130969017
        };

        private Styleable() {}
    }
}
