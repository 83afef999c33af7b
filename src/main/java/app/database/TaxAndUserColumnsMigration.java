/*
 * Adds atecoCode and ventilazione to tax and beaconId to user, each only when
 * FenleviaDatabase.hasColumn reports it missing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TaxAndUserColumnsMigration {
    public static final TaxAndUserColumnsMigration INSTANCE = new TaxAndUserColumnsMigration();

    public static final void addTaxAndUserColumns(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        if (!FenleviaDatabase.hasColumn(db, "tax", "atecoCode")) {
            db.execSQL("ALTER TABLE tax ADD COLUMN atecoCode TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "tax", "ventilazione")) {
            // ventilazione is NOT NULL, so it needs default 0 for existing tax rows; the two TEXT
            // columns start as NULL.
            db.execSQL("ALTER TABLE tax ADD COLUMN ventilazione INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "user", "beaconId")) {
            db.execSQL("ALTER TABLE user ADD COLUMN beaconId TEXT");
        }
    }
}
