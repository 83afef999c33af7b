package android.support.v4.media;

import android.database.Cursor;

/**
 * Code the shrinker moved out of its callers (outlining): a scaled cursor value and string
 * concatenation.
 */
public final class b_2 {

    private b_2() {
    }

    /** The column's long value times the factor (seconds stored, milliseconds wanted). */
    public static long getScaledLong(Cursor cursor, String column, long factor) {
        return cursor.getLong(cursor.getColumnIndex(column)) * factor;
    }

    public static String appendAll(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
