/*
 * Plain string concatenation helpers, some returning new strings and some appending onto a builder
 * the caller passes in.
 */
package android.support.v4.media;

/**
 * Outline class made by the app's shrinker (no library has it): string concatenation shared by
 * the DAOs' WHERE and ORDER BY builders.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        // Appends to the caller's builder, so any earlier content stays and is part of the
        // returned string; a reused builder keeps growing.
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String concatColumn(StringBuilder builder, String a, String b, String c, String d) {
        return appendAll(builder, a, b, c, d);
    }

    public static String concat(String text, String a, String b) {
        // Java concatenation writes a null part as the text "null".
        return text + a + b;
    }

    public static String concat(String text, String a, String b, String c) {
        return text + a + b + c;
    }

    public static String start(String text, String a, String b) {
        return text + a + b;
    }
}
