/*
 * Adds a nullable INTEGER mobileCommercePosition column to category once; existing rows read NULL
 * since no default is given.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CategoryMobileCommerceMigration {

    public static final CategoryMobileCommerceMigration INSTANCE = new CategoryMobileCommerceMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "category", "mobileCommercePosition")) {
            db.execSQL("ALTER TABLE category ADD mobileCommercePosition INTEGER");
        }
    }
}
