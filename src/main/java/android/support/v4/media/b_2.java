/*
 * Concatenation helpers: one appends onto a caller's builder and returns its whole text, the other
 * returns a new builder for further appends.
 */
package android.support.v4.media;

/**
 * Code the shrinker moved out of its callers (outlining): string building.
 */
public final class b_2 {

    private b_2() {
    }

    public static String appendAll(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
