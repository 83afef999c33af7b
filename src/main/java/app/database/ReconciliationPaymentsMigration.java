/*
 * Adds lotteryCode to receipt and customer, and salesType to bill_item, parked_bill_item and
 * department. On reconciliation it adds the per-payment-type original and current amounts, the
 * tickets counts and reconciliationType. On reconciliation_tax it adds the pending-goods,
 * not-cashed and deferred-receipt amounts. Each column is added only when
 * FenleviaDatabase.hasColumn reports it missing, so the method can run again over a partly
 * upgraded schema.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ReconciliationPaymentsMigration {
    public static final ReconciliationPaymentsMigration INSTANCE = new ReconciliationPaymentsMigration();

    public static final void addPaymentColumns(SQLiteDatabase db) {
        // A null db fails here before any schema change.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // The lotteryCode and salesType columns are nullable with no default, so rows that already
        // exist get NULL.
        if (!FenleviaDatabase.hasColumn(db, "receipt", "lotteryCode")) {
            db.execSQL("ALTER TABLE receipt ADD lotteryCode TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "bill_item", "salesType")) {
            db.execSQL("ALTER TABLE bill_item ADD salesType TEXT");
        }
        // parked_bill_item gets salesType alongside bill_item, so both item tables carry the same
        // column.
        if (!FenleviaDatabase.hasColumn(db, "parked_bill_item", "salesType")) {
            db.execSQL("ALTER TABLE parked_bill_item ADD salesType TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "department", "salesType")) {
            db.execSQL("ALTER TABLE department ADD salesType TEXT");
        }
        // Amount columns are TEXT NOT NULL DEFAULT '0', and SQLite needs that non-null default to
        // add a NOT NULL column to a table that has rows.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalCashAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalCashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalElectronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalElectronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalDiscountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalTicketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalTicketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // Ticket counts are INTEGER with default 0, unlike the text amounts.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "originalTicketsCount")) {
            db.execSQL("ALTER TABLE reconciliation ADD originalTicketsCount INTEGER NOT NULL DEFAULT 0");
        }
        // Each original column has a current counterpart added here; for example,
        // originalCashAmount pairs with cashAmount, and both start at zero on existing rows.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "cashAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD cashAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "electronicAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD electronicAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "discountOnPaymentAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "ticketsAmount")) {
            db.execSQL("ALTER TABLE reconciliation ADD ticketsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "ticketsCount")) {
            db.execSQL("ALTER TABLE reconciliation ADD ticketsCount INTEGER NOT NULL DEFAULT 0");
        }
        // reconciliationType is nullable, so existing reconciliations get NULL rather than a
        // default type.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation", "reconciliationType")) {
            db.execSQL("ALTER TABLE reconciliation ADD reconciliationType TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalPendingGoodsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalPendingGoodsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalNotCashedServicesAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalNotCashedServicesAmount TEXT NOT NULL DEFAULT '0'");
        }
        // ReconciliationDeferredReceiptsMigration checks the same originalDeferredReceiptsAmount
        // and deferredReceiptsAmount on reconciliation_tax, so whichever migration runs second
        // skips them.
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalDeferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "originalNotCashedGiftsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD originalNotCashedGiftsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "pendingGoodsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD pendingGoodsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "notCashedServicesAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD notCashedServicesAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "deferredReceiptsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'");
        }
        if (!FenleviaDatabase.hasColumn(db, "reconciliation_tax", "notCashedGiftsAmount")) {
            db.execSQL("ALTER TABLE reconciliation_tax ADD notCashedGiftsAmount TEXT NOT NULL DEFAULT '0'");
        }
        // customer gets the same nullable lotteryCode as receipt, added last.
        if (!FenleviaDatabase.hasColumn(db, "customer", "lotteryCode")) {
            db.execSQL("ALTER TABLE customer ADD lotteryCode TEXT");
        }
    }
}
