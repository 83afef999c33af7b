/*
 * Adds the originalCanceledAmount and canceledAmount columns to reconciliation_tax_payment, each
 * only when FenleviaDatabase.hasColumn reports it missing, so a repeated run adds nothing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CanceledAmountMigration {
    public static final CanceledAmountMigration INSTANCE = new CanceledAmountMigration();

    public static final void addCanceledAmountColumns(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows start at the
        // text '0'.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "originalCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD originalCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "canceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD canceledAmount TEXT NOT NULL DEFAULT '0'");
        }
    }
}
