/*
 * Small helpers for paging and text: stepping an offset by a page size, concatenating several
 * values, and String.format over a prefix of an argument array.
 */
package android.support.v4.media;

import java.util.Arrays;

/**
 * Code the shrinker moved out of its callers (outlining): string concatenation, paging offsets
 * and formatting.
 */
public final class a_2 {

    private a_2() {
    }

    /** The next offset: the current one advanced by the page size. */
    public static Integer nextOffset(Integer size, Integer offset) {
        // Both values are unboxed, so a null size or offset throws NullPointerException; example:
        // offset 40 and size 20 give 60.
        return offset + size;
    }

    public static String concat(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String concat(Object a, Object b, Object c, Object d) {
        return new StringBuilder().append(a).append(b).append(c).append(d).toString();
    }

    public static String appendAll(StringBuilder builder, Object a, Object b, Object c, Object d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    /** Formats the first count arguments with the format; message names the result for checks. */
    public static String format(Object[] args, int count, String format, String message) {
        // copyOf keeps the first count arguments and pads with nulls when count exceeds the array
        // length; formatting uses the default locale.
        String result = String.format(format, Arrays.copyOf(args, count));
        // Kotlin's null check, with message naming the checked expression in its error text.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
