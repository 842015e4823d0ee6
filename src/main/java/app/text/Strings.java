/*
 * Lowercases a string with the English locale, optionally trimmed, and turns null into an empty
 * string.
 */
package app.text;

import java.util.Locale;

public final class Strings {
    public static String toLowerCaseOrEmpty(String input) {
        return input != null ? input.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String trimLowerCase(String input) {
        return toLowerCaseOrEmpty(input).trim();
    }
}
