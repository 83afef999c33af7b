/*
 * Building step for migration column lists. The returned column is never the stored one, so the
 * caller keeps filling the new object while the finished column sits in the list; changing the
 * returned object after the call leaves the list untouched.
 */
package com.bugsnag.android;

import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;

import java.util.List;

/**
 * Outline class made by the app's shrinker (no library has it, though it stands in Bugsnag's
 * package): the column step of the migrations.
 */
public final class v2_2 {
    private v2_2() {
    }

    /** Adds column to columns and returns a fresh column for the next entry. */
    public static MigrationColumnImpl addColumn(List<? super MigrationColumnImpl> columns, MigrationColumnImpl column) {
        columns.add(column);
        return new MigrationColumnImpl();
    }
}
