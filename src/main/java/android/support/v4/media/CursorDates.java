/*
 * Reads a long column of a cursor's current row by name and multiplies it by a scale; the three
 * named methods all delegate to getScaledLong and behave the same.
 */
package android.support.v4.media;

import android.database.Cursor;

/**
 * Outline class made by the app's shrinker (no library has it): reads a time column of the current
 * row, stored in seconds, and scales it back (by 1000 to milliseconds).
 */
public final class CursorDates {
    private CursorDates() {
    }

    public static long getDate(Cursor cursor, String column, long scale) {
        return getScaledLong(cursor, column, scale);
    }

    public static long getLongScaled(Cursor cursor, String column, long scale) {
        return getScaledLong(cursor, column, scale);
    }

    public static long getMillis(Cursor cursor, String column, long scale) {
        return getScaledLong(cursor, column, scale);
    }

    public static long getScaledLong(Cursor cursor, String column, long scale) {
        // Example: a stored 1700000000 with scale 1000 gives 1700000000000. The product wraps
        // silently if it overflows a long, and the cursor must already be positioned on a row.
        return cursor.getLong(cursor.getColumnIndex(column)) * scale;
    }
}
