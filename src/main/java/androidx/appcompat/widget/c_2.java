/*
 * Sums the four parts of a frame's length and concatenates three values into a string.
 */
package androidx.appcompat.widget;

/**
 * Code the shrinker moved out of its callers (outlining): a frame length and string
 * concatenation.
 */
public final class c_2 {

    private c_2() {
    }

    /** The length of a frame: crypto header, header, payload and MAC. */
    public static int frameLength(int cryptoHeader, int header, int length, int mac) {
        // Plain int addition: example 2, 4, 100 and 16 give 122, and a sum past the int range
        // wraps.
        return cryptoHeader + header + length + mac;
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }
}
