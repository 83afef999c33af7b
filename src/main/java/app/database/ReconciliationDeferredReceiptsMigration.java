/*
 * Adds deferred-receipt amount columns to reconciliation. It also adds an original and a current
 * column for the cash, electronic, discount-on-payment, tickets and deferred-receipts amounts to
 * both reconciliation_tax and reconciliation_tax_department. Each column is guarded by its own
 * FenleviaDatabase.hasColumn check, so a database that already has some of them, from an
 * interrupted run or from another migration, gets only the missing ones. Every new column is TEXT
 * NOT NULL with default '0', so rows that already exist read as zero amounts.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ReconciliationDeferredReceiptsMigration {
    public static final ReconciliationDeferredReceiptsMigration INSTANCE = new ReconciliationDeferredReceiptsMigration();

    public static final void addDeferredReceiptColumns(SQLiteDatabase db) {
        // A null db fails here, before any ALTER TABLE runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // SQLite rejects adding a column that already exists, which is why each ALTER sits behind
        // a hasColumn check.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalDeferredReceiptsAmount")) {
            // SQLite needs a non-null default to add this NOT NULL column to a table that has
            // rows; amounts are stored as text and start at '0'.
            db.execSQL("ALTER TABLE reconciliation ADD originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "deferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // reconciliation_tax gets the five original columns first and then the five current ones;
        // because each check is independent, the order only sets the table's column order.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalCashAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalCashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalElectronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalElectronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalDiscountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalTicketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalTicketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // ReconciliationPaymentsMigration also adds originalDeferredReceiptsAmount and
        // deferredReceiptsAmount to reconciliation_tax, so whichever migration runs second finds
        // them and skips them.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalDeferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "cashAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD cashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "electronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD electronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "discountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "ticketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD ticketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // Example: if reconciliation_tax already has deferredReceiptsAmount but not ticketsAmount,
        // the check above adds ticketsAmount and this one does nothing.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "deferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // reconciliation_tax_department gets the same ten columns as reconciliation_tax, in the
        // same order.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalCashAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalCashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalElectronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalElectronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalDiscountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalTicketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalTicketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalDeferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "cashAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD cashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "electronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD electronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "discountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "ticketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD ticketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "deferredReceiptsAmount")) {
            // This is the last column, so after it runs all 22 columns checked here are present.
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
    }
}
