package com.bugsnag.android;

import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;

import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it, though it stands in Bugsnag's
 * package): code shared by migrations, toString methods and the DAOs' filters.
 */
public final class v2_2 {
    private v2_2() {
    }

    /** Adds column to columns and returns a fresh column for the next entry. */
    public static MigrationColumnImpl addColumn(List<? super MigrationColumnImpl> columns, MigrationColumnImpl column) {
        columns.add(column);
        return new MigrationColumnImpl();
    }

    /** Appends value and the closing character, and returns the text. */
    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
