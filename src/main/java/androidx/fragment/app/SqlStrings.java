/*
 * Helpers for building SQL text: two-part concatenation, adding a table-qualified column to a
 * list, and starting a LinkedList or a StringBuilder with a first value. Each group has several
 * names that behave the same.
 */
package androidx.fragment.app;

import java.util.LinkedList;
import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it): string and column-list code
 * shared by the DAOs' query builders.
 */
public final class SqlStrings {
    private SqlStrings() {
    }

    public static String append(String text, String more) {
        return text + more;
    }

    public static String concat(String text, String more) {
        return text + more;
    }

    /** Adds table + column to columns. */
    public static void addColumn(String table, String column, List<? super String> columns) {
        // No separator is inserted, so "t." and "id" give "t.id"; a null part becomes the text
        // "null".
        columns.add(table + column);
    }

    public static void addConcat(String table, String column, List<? super String> columns) {
        columns.add(table + column);
    }

    public static void addJoined(String table, String column, List<? super String> columns) {
        columns.add(table + column);
    }

    /** A new list holding the first column. */
    public static LinkedList<String> linkedListOf(String column) {
        // The first column given is first in the list, and the caller keeps appending to it.
        LinkedList<String> columns = new LinkedList<>();
        columns.add(column);
        return columns;
    }

    /** A builder that starts with text. */
    public static StringBuilder copy(String text) {
        // copy, newBuilder and prepare behave the same; each call makes a new builder, so callers
        // never share one.
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static StringBuilder prepare(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
