/*
 * Adds a nullable TEXT email column to bill, only when hasColumn reports it absent, so repeated
 * runs leave the schema unchanged.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class BillEmailMigration {

    public static final BillEmailMigration INSTANCE = new BillEmailMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "bill", "email")) {
            db.execSQL("ALTER TABLE bill ADD email TEXT");
        }
    }
}
