/*
 * Adds original-value columns for bills, canceled bills and canceled invoices across
 * reconciliation, reconciliation_tax, reconciliation_tax_department and
 * reconciliation_tax_payment, plus a nullable idWorkshift on reconciliation. Each ALTER runs only
 * when FenleviaDatabase.hasColumn reports the column missing, so a repeated or partly applied run
 * adds just what is absent.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ReconciliationOriginalAmountsMigration {
    public static final ReconciliationOriginalAmountsMigration INSTANCE = new ReconciliationOriginalAmountsMigration();

    public static final void addOriginalAmountColumns(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // Counts are INTEGER with default 0 and amounts are TEXT with default '0'; NOT NULL
        // columns need these non-null defaults so SQLite can fill rows that already exist.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalBillsCount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalBillsCount INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalBillsAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalBillsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // Example: a reconciliation row that existed before this runs reads
        // originalBillsCanceledCount 0 and originalBillsCanceledAmount '0' afterwards.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalBillsCanceledCount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalBillsCanceledCount INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalBillsCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalInvoicesCanceledCount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalInvoicesCanceledCount INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalInvoicesCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        // reconciliation_tax gets only the three amount columns and no counts.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalBillsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalBillsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalBillsCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalInvoicesCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        // reconciliation_tax_department receives the same three amount columns as
        // reconciliation_tax.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalBillsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalBillsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalBillsCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_department", "originalInvoicesCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_department ADD originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        // reconciliation_tax_payment also gets originalInvoicesAmount, which the other tables
        // don't; its originalCanceledAmount is added by CanceledAmountMigration.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "originalInvoicesAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD originalInvoicesAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "originalBillsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD originalBillsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "originalBillsCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        // In total 17 columns are checked: six on reconciliation, three each on the tax and
        // department tables, four on the payment table, and idWorkshift.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax_payment", "originalInvoicesCanceledAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax_payment ADD originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'");
        }
        // idWorkshift has no NOT NULL and no default, so rows that already exist get NULL.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "idWorkshift")) {
            db.execSQL("ALTER TABLE reconciliation ADD idWorkshift TEXT");
        }
    }
}
