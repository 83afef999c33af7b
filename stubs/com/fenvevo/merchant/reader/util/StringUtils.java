// Stand-in for the card-reader SDK's StringUtils (not served by any registry): only what the tree's
// card-reader code (com.fenvevo.merchant) sets and calls.
package com.fenvevo.merchant.reader.util;

public class StringUtils {
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String removeWhiteSpaces(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    /** The first text unless it is empty, else the alternative. */
    public static String getAltString(String text, String alternative) {
        return text == null || text.isEmpty() ? alternative : text;
    }
}
