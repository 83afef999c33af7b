/*
 * Creates two reconciliation breakdown tables under reconciliation_tax, one by payment type and
 * one by department. It then adds nullable TEXT columns to reconciliation, custom_payment,
 * bill_item and parked_bill_item. The ALTER steps are guarded by hasColumn, but the two CREATE
 * statements are not, so the method expects both tables to be absent when it runs.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ReconciliationMigration {
	public static void createTables(SQLiteDatabase database) {
		// Amounts are stored as TEXT. Receipts and canceled amounts each have an original and a
		// current column, while the other original columns have no current counterpart here.
		// DEFAULT 0 lets inserts omit those columns, and rows are deleted with their
		// reconciliation_tax parent while foreign keys are on.
		database.execSQL("CREATE TABLE reconciliation_tax_payment(id TEXT PRIMARY KEY,idReconciliationTax TEXT NOT NULL,paymentType TEXT NOT NULL,idCustomPayment TEXT,originalReceiptsAmount TEXT NOT NULL,receiptsAmount TEXT NOT NULL,originalCanceledAmount TEXT NOT NULL DEFAULT 0,canceledAmount TEXT NOT NULL DEFAULT 0,originalInvoicesAmount TEXT NOT NULL DEFAULT 0,originalInvoicesCanceledAmount TEXT NOT NULL  DEFAULT 0,originalBillsAmount TEXT NOT NULL DEFAULT 0,originalBillsCanceledAmount TEXT NOT NULL DEFAULT 0,FOREIGN KEY(idReconciliationTax) REFERENCES reconciliation_tax(id) ON DELETE CASCADE)");
		// Most original columns pair with a current one per department. The quoted '0' default
		// here and the bare 0 above both store as text under TEXT affinity.
		database.execSQL("CREATE TABLE reconciliation_tax_department(id TEXT PRIMARY KEY,idReconciliationTax TEXT NOT NULL,idDepartment TEXT NOT NULL,originalReceiptsAmount TEXT NOT NULL,originalNotCashedAmount TEXT NOT NULL,originalInvoicesAmount TEXT NOT NULL,originalCanceledAmount TEXT NOT NULL,originalCreditNotesAmount TEXT NOT NULL DEFAULT '0',originalCashAmount TEXT NOT NULL DEFAULT '0',originalElectronicAmount TEXT NOT NULL DEFAULT '0',originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0',originalTicketsAmount TEXT NOT NULL DEFAULT '0',originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0',receiptsAmount TEXT NOT NULL,notCashedAmount TEXT NOT NULL,invoicesAmount TEXT NOT NULL,canceledAmount TEXT NOT NULL,creditNotesAmount TEXT NOT NULL DEFAULT '0',cashAmount TEXT NOT NULL DEFAULT '0',electronicAmount TEXT NOT NULL DEFAULT '0',discountOnPaymentAmount TEXT NOT NULL DEFAULT '0',ticketsAmount TEXT NOT NULL DEFAULT '0',deferredReceiptsAmount TEXT NOT NULL DEFAULT '0',originalBillsAmount TEXT NOT NULL DEFAULT '0',originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0',originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0',FOREIGN KEY(idReconciliationTax) REFERENCES reconciliation_tax(id) ON DELETE CASCADE)");

		if (!FenleviaDatabase.hasColumn(database, "reconciliation", "serialNumber")) {
			database.execSQL("ALTER TABLE reconciliation ADD COLUMN serialNumber TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "reconciliation", "eReconciliationStatus")) {
			database.execSQL("ALTER TABLE reconciliation ADD COLUMN eReconciliationStatus TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "reconciliation", "sdiStatus")) {
			database.execSQL("ALTER TABLE reconciliation ADD COLUMN sdiStatus TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "custom_payment", "externalId")) {
			database.execSQL("ALTER TABLE custom_payment ADD COLUMN externalId TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "bill_item", "idUserRisto")) {
			database.execSQL("ALTER TABLE bill_item ADD COLUMN idUserRisto TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "parked_bill_item", "idUserRisto")) {
			database.execSQL("ALTER TABLE parked_bill_item ADD COLUMN idUserRisto TEXT");
		}
	}
}
