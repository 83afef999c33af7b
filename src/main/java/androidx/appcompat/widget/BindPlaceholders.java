/*
 * Helpers for building SQL: adding a string bind argument while stepping a loop index, and adding
 * a table-qualified column name to a list, each offered under several names that behave the same.
 */
package androidx.appcompat.widget;

import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it): adds IN (...) bind arguments and
 * the id column in the DAOs' query builders.
 */
public final class BindPlaceholders {
    private BindPlaceholders() {
    }

    /** Adds value as the next bind argument and returns the next loop index. */
    public static int addAndAdvance(String value, List<? super String> args, int i, int step) {
        // Adding in loop order keeps the bind values lined up with the placeholders written in the
        // same pass; example: i 0 and step 1 return 1.
        args.add(value);
        return i + step;
    }

    public static int addAndNext(String value, List<? super String> args, int i, int step) {
        args.add(value);
        return i + step;
    }

    public static int bind(String value, List<? super String> args, int i, int step) {
        args.add(value);
        return i + step;
    }

    public static int bindElement(String value, List<? super String> args, int i, int step) {
        args.add(value);
        return i + step;
    }

    /** Adds table + column to columns, built on the given builder. */
    public static void addColumn(StringBuilder builder, String table, String column, List<? super String> columns) {
        // The builder is not cleared first, so the added entry is everything it holds; example: an
        // empty builder with "t." and "id" adds "t.id", while a reused one would prefix its old
        // text.
        builder.append(table);
        builder.append(column);
        columns.add(builder.toString());
    }

    public static void appendAndAdd(StringBuilder builder, String table, String column, List<? super String> columns) {
        addColumn(builder, table, column, columns);
    }

    public static void appendColumn(StringBuilder builder, String table, String column, List<? super String> columns) {
        addColumn(builder, table, column, columns);
    }
}
