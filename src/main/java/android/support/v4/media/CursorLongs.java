/*
 * Reads a column of the cursor's current row by name and returns it boxed as a Long or an Integer;
 * getInt and getInteger behave the same.
 */
package android.support.v4.media;

import android.database.Cursor;

/**
 * Outline class made by the app's shrinker (no library has it): reads a number column of the
 * current row by its name.
 */
public final class CursorLongs {
    private CursorLongs() {
    }

    public static Long getLong(Cursor cursor, String column) {
        // The result is a boxed primitive, so it is never null.
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    public static Integer getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }

    public static Integer getInteger(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }
}
