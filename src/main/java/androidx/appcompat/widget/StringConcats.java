/*
 * Joins a WHERE text, a table and a condition as given; no space or operator is inserted between
 * them.
 */
package androidx.appcompat.widget;

/**
 * Outline class made by the app's shrinker (no library has it): appends a table-qualified
 * condition to a WHERE text.
 */
public final class StringConcats {
    private StringConcats() {
    }

    public static String concat(String where, String table, String condition) {
        return where + table + condition;
    }
}
