/*
 * Moves an existing SQLite database to a new schema for reconciliations, bills and their items,
 * sales and purchase documents, payments and stock movements. createSchema is the single entry
 * point and runs everything on the database it is given. Tables that already exist are rebuilt
 * through recreateTable, which takes a new CREATE statement plus a list of MigrationColumnImpl
 * entries. New tables are created with plain execSQL, and ALTER statements add columns elsewhere.
 * Parent tables are rebuilt before the tables whose foreign keys point at them, and two SQL
 * statements move data between tables at fixed points in that order. One Stopwatch, restarted by
 * restartStopwatch, splits the run into timed steps.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;
import com.torvifen.fenlevia.manager.ActivationManager;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Stopwatch;

/**
 * Holds only static methods and no fields. All state lives in the SQLiteDatabase passed to
 * createSchema and in the Stopwatch passed to restartStopwatch.
 */
public final class SchemaMigration
{
	/**
	 * Ends one timed step and starts the next on the same Stopwatch object, so a caller can keep
	 * passing the same instance. The stopwatch must be running or stopped, but not null, and it is
	 * left running when this returns.
	 */
	public static void restartStopwatch(Stopwatch pStopwatch)
	{
		// elapsed time of the finished step, computed but not used
		pStopwatch.elapsed(TimeUnit.MILLISECONDS);
		// Guava's reset stops the stopwatch and zeroes its elapsed time. start throws
		// IllegalStateException on a stopwatch that is already running, so reset has to come
		// first.
		pStopwatch.reset();
		pStopwatch.start();
	}

	/**
	 * Applies the whole schema change in one fixed order on pDb. Nothing here catches errors, so a
	 * failing execSQL or recreateTable throws out of the method and leaves the later steps undone.
	 * The plain CREATE TABLE and ALTER TABLE ADD COLUMN statements fail if their table or column
	 * already exists. Because of that, the method expects a database that has not yet been through
	 * these steps, and it cannot be run twice on the same file.
	 */
	public static void createSchema(SQLiteDatabase pDb)
	{
		// Starting right after creation times the first step from here up to the first
		// restartStopwatch call.
		Stopwatch stopwatch = Stopwatch.createUnstarted();
		stopwatch.start();

		// One variable is reused for every entry, but each entry gets a new MigrationColumnImpl
		// before it is filled and added. The lists hold references, so changing one shared object
		// instead would leave every entry in a list with the last name set.
		MigrationColumnImpl column;

		// Lists the reconciliation columns handed to recreateTable, in insertion order. Every
		// column of the new table that is missing from this list is either nullable or has a
		// DEFAULT. Examples are serialNumber, idWorkshift, originalCashAmount and the
		// originalBills counters. As a result, any row written through the listed columns alone
		// still meets every NOT NULL rule.
		LinkedList<MigrationColumnImpl> reconciliationColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "number";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalReceiptsCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalReceiptsAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalNotCashedAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalFirstInvoice";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalLastInvoice";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalInvoicesCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalInvoicesFromReceiptsAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalDirectInvoicesAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalCreditNotesCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalCreditNotesAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		// Count columns get an Integer defaultValue and amount columns a String one. This matches
		// the CREATE statement below, where counts are INTEGER and amounts are TEXT.
		column.name = "originalCanceledCount";
		column.defaultValue = 0;
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalCanceledAmount";
		// Given as the String "0" because originalCanceledAmount is declared TEXT, like every
		// amount column in this schema.
		column.defaultValue = "0";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "receiptsCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "receiptsAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "notCashedAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "firstInvoice";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "lastInvoice";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "invoicesCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "invoicesFromReceiptsAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "directInvoicesAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "creditNotesCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "creditNotesAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "canceledCount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "canceledAmount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idUserApp";
		reconciliationColumns.add(column);
		// When no device id is available, idDevice is left out of the list entirely. The new
		// idDevice INTEGER column is nullable, so leaving it out still satisfies the table. When
		// an id exists, it is passed as the column's defaultValue.
		Long deviceId = ActivationManager.getInstance().getDeviceId();
		if (deviceId != null)
		{
			column = new MigrationColumnImpl();
			column.name = "idDevice";
			column.defaultValue = deviceId;
			reconciliationColumns.add(column);
		}
		column = new MigrationColumnImpl();
		column.name = "idUserFO";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idSalesAccount";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "referenceDate";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "date";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "clock";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "lastUpdate";
		reconciliationColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "live";
		reconciliationColumns.add(column);

		// The reconciliation table is rebuilt before reconciliation_tax, whose foreign key points
		// at reconciliation(id). Amounts are stored as TEXT with '0' defaults, while counts,
		// clock, live and lastUpdate are INTEGER.
		FenleviaDatabase.recreateTable(
		"reconciliation",
		"CREATE TABLE reconciliation("										+
		"id TEXT PRIMARY KEY,"												+
		"number TEXT NOT NULL,"												+
		"serialNumber TEXT,"												+
		"reconciliationType TEXT, "											+
		"originalReceiptsCount INTEGER NOT NULL," 		   					+
		"originalReceiptsAmount TEXT NOT NULL,"								+
		"originalNotCashedAmount TEXT NOT NULL,"							+
		"originalFirstInvoice TEXT,"										+
		"originalLastInvoice TEXT,"											+
		"originalInvoicesCount INTEGER NOT NULL,"							+
		"originalInvoicesFromReceiptsAmount TEXT NOT NULL,"					+
		"originalDirectInvoicesAmount TEXT NOT NULL,"						+
		"originalCreditNotesCount INTEGER NOT NULL,"						+
		"originalCreditNotesAmount TEXT NOT NULL,"							+
		"originalCanceledCount INTEGER NOT NULL,"							+
		"originalCanceledAmount TEXT NOT NULL,"								+
		"originalCashAmount TEXT NOT NULL DEFAULT '0',"						+
		"originalElectronicAmount TEXT NOT NULL DEFAULT '0',"				+
		"originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0',"        + 
		"originalTicketsAmount TEXT NOT NULL DEFAULT '0',"                  +
		"originalTicketsCount INTEGER NOT NULL DEFAULT 0,"             		+
		"originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0',"			+
		"receiptsCount INTEGER NOT NULL,"									+
		"receiptsAmount TEXT NOT NULL,"										+
		"notCashedAmount TEXT NOT NULL,"									+
		"firstInvoice TEXT,"												+
		"lastInvoice TEXT,"													+
		"invoicesCount INTEGER NOT NULL,"									+
		"invoicesFromReceiptsAmount TEXT NOT NULL,"							+
		"directInvoicesAmount TEXT NOT NULL,"								+
		"creditNotesCount INTEGER NOT NULL,"								+
		"creditNotesAmount TEXT NOT NULL,"									+
		"canceledCount INTEGER NOT NULL,"									+
		"canceledAmount TEXT NOT NULL,"										+
		"cashAmount TEXT NOT NULL DEFAULT '0',"								+
		"electronicAmount TEXT NOT NULL DEFAULT '0',"						+
		"discountOnPaymentAmount TEXT NOT NULL DEFAULT '0',"				+
		"ticketsAmount TEXT NOT NULL DEFAULT '0',"							+
		"ticketsCount INTEGER NOT NULL DEFAULT 0,"							+
		"deferredReceiptsAmount TEXT NOT NULL DEFAULT '0',"					+
		"originalBillsCount INTEGER NOT NULL DEFAULT 0,"					+
		"originalBillsAmount TEXT NOT NULL DEFAULT '0',"					+
		"originalBillsCanceledCount INTEGER NOT NULL DEFAULT 0,"			+
		"originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0',"			+
		"originalInvoicesCanceledCount INTEGER NOT NULL DEFAULT 0,"			+
		"originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0',"			+
		"idWorkshift TEXT,"													+
		"idUserApp TEXT NOT NULL,"											+
		"idUserFO INTEGER,"													+
		"idSalesAccount TEXT,"												+
		"idDevice INTEGER,"													+
		"eReconciliationStatus TEXT,"										+
		"sdiStatus TEXT,"													+
		"referenceDate TEXT NOT NULL,"										+
		"date TEXT NOT NULL,"												+
		"clock INTEGER NOT NULL,"											+ 
		"live INTEGER NOT NULL,"											+ 
		"lastUpdate INTEGER NOT NULL"										+
		")",
		reconciliationColumns, pDb);

		// Lists the reconciliation_tax columns passed to recreateTable. Every other column in the
		// new table, such as originalCreditNotesAmount or cashAmount, is declared NOT NULL DEFAULT
		// '0', so it gets a value when it is not named.
		LinkedList<MigrationColumnImpl> reconciliationTaxColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idReconciliation";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idTax";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalReceiptsAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalNotCashedAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalInvoicesAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "originalCanceledAmount";
		// The only entry in this list with a defaultValue, given as a String to match the TEXT
		// type of originalCanceledAmount.
		column.defaultValue = "0";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "receiptsAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "notCashedAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "invoicesAmount";
		reconciliationTaxColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "canceledAmount";
		reconciliationTaxColumns.add(column);

		FenleviaDatabase.recreateTable(
		"reconciliation_tax",
		"CREATE TABLE reconciliation_tax("									+
		"id TEXT PRIMARY KEY,"												+
		"idReconciliation TEXT NOT NULL,"									+
		"idTax TEXT NOT NULL,"												+
		"originalReceiptsAmount TEXT NOT NULL,"								+
		"originalNotCashedAmount TEXT NOT NULL,"							+
		"originalInvoicesAmount TEXT NOT NULL,"								+
		"originalCanceledAmount TEXT NOT NULL,"								+
		"originalCreditNotesAmount TEXT NOT NULL DEFAULT '0',"				+
		"originalPendingGoodsAmount TEXT NOT NULL DEFAULT '0',"				+
		"originalNotCashedServicesAmount TEXT NOT NULL DEFAULT '0',"		+
		"originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0',"			+
		"originalNotCashedGiftsAmount TEXT NOT NULL DEFAULT '0',"			+
		"originalCashAmount TEXT NOT NULL DEFAULT '0',"						+
		"originalElectronicAmount TEXT NOT NULL DEFAULT '0',"				+
		"originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0',"        + 
		"originalTicketsAmount TEXT NOT NULL DEFAULT '0',"                  +
		"receiptsAmount TEXT NOT NULL,"										+
		"notCashedAmount TEXT NOT NULL,"									+
		"invoicesAmount TEXT NOT NULL,"										+
		"canceledAmount TEXT NOT NULL,"										+
		"creditNotesAmount TEXT NOT NULL DEFAULT '0',"						+
		"pendingGoodsAmount TEXT NOT NULL DEFAULT '0',"						+
		"notCashedServicesAmount TEXT NOT NULL DEFAULT '0',"				+
		"deferredReceiptsAmount TEXT NOT NULL DEFAULT '0',"					+
		"notCashedGiftsAmount TEXT NOT NULL DEFAULT '0',"					+
		"cashAmount TEXT NOT NULL DEFAULT '0',"								+
		"electronicAmount TEXT NOT NULL DEFAULT '0',"						+
		"discountOnPaymentAmount TEXT NOT NULL DEFAULT '0',"				+
		"ticketsAmount TEXT NOT NULL DEFAULT '0',"							+
		"originalBillsAmount TEXT NOT NULL DEFAULT '0',"					+
		"originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0',"			+
		"originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0',"			+
		"FOREIGN KEY(idReconciliation) REFERENCES reconciliation(id) ON DELETE CASCADE "	+
		")",
		reconciliationTaxColumns, pDb);

		// Closes the timed step for the reconciliation tables and starts the one for bill and its
		// child tables.
		restartStopwatch(stopwatch);

		// Lists the bill columns passed to recreateTable. Every unlisted column of the new bill
		// table is nullable or has a DEFAULT, for example userType 'USER_APP', idDDT or email.
		// Keep it that way when adding columns, or rows that lack them will break NOT NULL.
		LinkedList<MigrationColumnImpl> billColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idUser";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idOrganization";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "amount";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "change";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "description";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "date";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "datetime";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityIdentifier";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityAccount";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "fidelitySystem";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "document";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idOrderSummary";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCustomer";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idRecipientSalesPoint";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "taxFree";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "billType";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "note";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "clock";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "lastUpdate";
		billColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "live";
		billColumns.add(column);
		// The device id is looked up again, with the same null check, for each table that has an
		// idDevice column.
		deviceId = ActivationManager.getInstance().getDeviceId();
		if (deviceId != null)
		{
			column = new MigrationColumnImpl();
			column.name = "idDevice";
			column.defaultValue = deviceId;
			billColumns.add(column);
		}
		column = new MigrationColumnImpl();
		// This Integer 0 is the defaultValue handed to recreateTable. It is separate from the
		// DEFAULT '1' in the CREATE statement below, which applies to later inserts that leave
		// editable out.
		column.name = "editable";
		column.defaultValue = 0;
		billColumns.add(column);

		// bill is rebuilt before bill_item, bill_promo, credit_note, invoice and receipt, because
		// each of them declares a foreign key to bill(id) with ON DELETE CASCADE. date is INTEGER
		// while datetime is TEXT NOT NULL, so the two carry the moment in different forms.
		FenleviaDatabase.recreateTable(
		"bill",
		"CREATE TABLE bill ("												+
		"id TEXT PRIMARY KEY,"												+
		"userType TEXT DEFAULT 'USER_APP',"				 	                +
		"idUserFO INTEGER,"													+ 
		"idUser TEXT,"														+ 
		"idOrganization TEXT,"												+
		"idCustomer TEXT,"													+
		"amount TEXT NOT NULL,"												+
		"change TEXT NOT NULL,"												+
		"description TEXT,"													+
		"date INTEGER NOT NULL,"											+
		"idFidelityIdentifier TEXT,"										+
		"idFidelityAccount TEXT,"											+
		"fidelitySystem TEXT,"												+
		"document INTEGER NOT NULL DEFAULT 1,"								+
		"idOrderSummary TEXT,"												+
		"datetime TEXT NOT NULL,"											+
		"billType TEXT NOT NULL,"											+
		"note TEXT,"														+
		"idRecipientSalesPoint INTEGER,"									+
		"taxFree INTEGER NOT NULL DEFAULT '0',"								+
		"idDDT TEXT,"														+
		"idDevice INTEGER,"													+
		"idOrder TEXT,"														+
		"idQuotation TEXT,"													+
		"eInvoiceStatus TEXT,"												+
		"sdiStatus TEXT,"													+
		"editable INTEGER DEFAULT '1',"										+
		"idDocumentReason TEXT,"											+
		"externalId TEXT,"													+
		"idWorkShift TEXT,"													+
		"email TEXT,"														+
		"live INTEGER NOT NULL,"											+
		"clock INTEGER NOT NULL,"											+ 
		"lastUpdate INTEGER NOT NULL"										+
		")",
		billColumns, pDb);

		// Lists the bill_item columns passed to recreateTable. Unlisted columns are nullable, such
		// as idOutgoingMovement, idConnectedBill, idUserRisto and salesType, or NOT NULL DEFAULT
		// 0, such as noFiscalPrint, shippingCost and composition.
		LinkedList<MigrationColumnImpl> billItemColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idSku";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idDepartment";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idTax";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idStockMovement";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idSalesMode";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCategory";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idItem";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "packages";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "rowNumber";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "quantity";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "price";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "percentageVariation";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "variation";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "subtotal";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "risto";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "coverCharge";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idSharedBillReason";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "refund";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "menu";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityIdentifier";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityAccount";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "fidelitySystem";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityTransaction";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "note";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idConnectedBillItem";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "stockMovementEnabled";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPresetVariation";
		billItemColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "variationType";
		billItemColumns.add(column);

		// Rebuilt after bill, since idBill references bill(id). bill_item_course_sku,
		// bill_item_option_value and bill_item_promo come next because they reference
		// bill_item(id).
		FenleviaDatabase.recreateTable(
		"bill_item",
		"CREATE TABLE bill_item("											+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT NOT NULL,"												+
		"idSku TEXT,"														+
		"idDepartment TEXT,"												+
		"idTax TEXT,"														+
		"idStockMovement TEXT,"												+
		"idSalesMode TEXT,"													+
		"idCategory TEXT,"													+
		"idItem TEXT,"														+
		"packages INTEGER,"													+
		"rowNumber INTEGER NOT NULL,"										+
		"quantity TEXT,"													+
		"price TEXT,"														+
		"percentageVariation TEXT,"											+
		"variation TEXT,"													+
		"subtotal INTEGER NOT NULL,"										+
		"risto INTEGER NOT NULL DEFAULT 0,"									+
		"coverCharge INTEGER NOT NULL DEFAULT 0,"							+
		"idSharedBillReason TEXT,"											+
		"refund INTEGER NOT NULL DEFAULT 0,"								+
		"menu INTEGER NOT NULL,"											+
		"idFidelityIdentifier TEXT,"										+
		"idFidelityAccount TEXT,"											+
		"fidelitySystem TEXT,"												+
		"idFidelityTransaction TEXT,"										+
		"note TEXT,"														+
		"idConnectedBillItem TEXT, "										+
		"stockMovementEnabled INTEGER NOT NULL DEFAULT '0', "				+
		"idPresetVariation TEXT,"											+
		"variationType TEXT,"                                               +
		"idOutgoingMovement TEXT,"                                   		+
		"idConnectedBill TEXT,"                                    		    +
		"idConnectedPurchaseDocument TEXT,"                                 +
		"idConnectedPurchaseDocumentItem TEXT,"                             +
		"noFiscalPrint INTEGER NOT NULL DEFAULT 0," 						+
        "shippingCost INTEGER NOT NULL DEFAULT 0," 							+
		"idUserRisto TEXT,"                                                 +
		"salesType TEXT,"													+
		"composition INTEGER NOT NULL DEFAULT 0," 							+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
		billItemColumns, pDb);

		// Lists the bill_item_course_sku columns to carry over. Only idOutgoingMovement and
		// componentPrice are new, and both are nullable.
		LinkedList<MigrationColumnImpl> billItemCourseSkuColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBillItem";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCourse";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idSku";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idItem";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCategory";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idDepartment";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idTax";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idStockMovement";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "quantity";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "price";
		billItemCourseSkuColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "multiplier";
		billItemCourseSkuColumns.add(column);

		// Most key columns here are NOT NULL. idStockMovement, idOutgoingMovement, multiplier and
		// componentPrice may be null.
		FenleviaDatabase.recreateTable(
		"bill_item_course_sku",
		"CREATE TABLE bill_item_course_sku("								+
		"id TEXT PRIMARY KEY,"												+
		"idBillItem TEXT NOT NULL,"											+
		"idCourse TEXT NOT NULL,"											+
		"idSku TEXT NOT NULL,"												+
		"idItem TEXT NOT NULL,"												+
		"idCategory TEXT NOT NULL,"											+
		"idDepartment TEXT NOT NULL,"										+
		"idTax TEXT NOT NULL,"												+
		"idStockMovement TEXT," 											+
		"idOutgoingMovement TEXT," 											+
		"quantity TEXT NOT NULL,"											+
		"price TEXT NOT NULL,"												+
		"multiplier TEXT,"													+
		"componentPrice TEXT,"                                              + 
		"FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
		billItemCourseSkuColumns, pDb);

		// Lists the columns of bill_item_course_sku_option_value, which is rebuilt only after its
		// parent table bill_item_course_sku.
		LinkedList<MigrationColumnImpl> billItemCourseSkuOptionValueColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billItemCourseSkuOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBillItemCourseSku";
		billItemCourseSkuOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idOptionValue";
		billItemCourseSkuOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "price";
		billItemCourseSkuOptionValueColumns.add(column);

		// price is NOT NULL here but nullable in bill_item_option_value below.
		FenleviaDatabase.recreateTable(
		"bill_item_course_sku_option_value",
		"CREATE TABLE bill_item_course_sku_option_value("					+
		"id TEXT PRIMARY KEY,"												+
		"idBillItemCourseSku TEXT NOT NULL,"								+
		"idOptionValue TEXT NOT NULL,"										+
		"price TEXT NOT NULL,"												+
		"FOREIGN KEY(idBillItemCourseSku) REFERENCES bill_item_course_sku(id) ON DELETE CASCADE)",
		billItemCourseSkuOptionValueColumns, pDb);

		// Every column of the new bill_item_option_value table appears in this list.
		LinkedList<MigrationColumnImpl> billItemOptionValueColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billItemOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idOptionValue";
		billItemOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBillItem";
		billItemOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "price";
		billItemOptionValueColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "percentagePrice";
		billItemOptionValueColumns.add(column);

		// Deleting a bill_item row cascades to its option values. Deleting a bill cascades through
		// bill_item, so one bill delete can clear three levels of rows.
		FenleviaDatabase.recreateTable(
		"bill_item_option_value",
		"CREATE TABLE bill_item_option_value("								+
		"id TEXT PRIMARY KEY,"												+
		"idOptionValue TEXT NOT NULL,"										+
		"idBillItem TEXT NOT NULL,"											+
		"price TEXT,"														+
		"percentagePrice TEXT,"												+
		"FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
		billItemOptionValueColumns, pDb);

		// Lists the columns for bill_item_promo. idPromo is new and NOT NULL in the rebuilt table,
		// which is why it has a defaultValue.
		LinkedList<MigrationColumnImpl> billItemPromoColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billItemPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBillItem";
		billItemPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "variation";
		billItemPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPromo";
		// Whatever idPromo value recreateTable writes stays in place for rows that the UPDATE
		// below cannot match to a bill_promo row.
		column.defaultValue = "0";
		billItemPromoColumns.add(column);

		// In the new table id is NOT NULL but not a PRIMARY KEY, so SQLite does not reject two
		// rows with the same id.
		FenleviaDatabase.recreateTable(
		"bill_item_promo",
		"CREATE TABLE bill_item_promo("										+
		"id TEXT NOT NULL,"												+
		"idPromo TEXT NOT NULL,"														+
		"idBillItem TEXT NOT NULL,"											+
		"variation TEXT NOT NULL,"											+
		"FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
		billItemPromoColumns, pDb);

		// Fills idPromo in bill_item_promo from bill_promo by following bill_item_promo ->
		// bill_item -> bill -> bill_promo. The correlated WHERE ties the alias a to the row being
		// updated. This runs after bill_item_promo is rebuilt but before bill_promo is, so it
		// reads bill_promo as it was before this method. If a bill has no bill_promo row, the
		// subquery yields NULL and idPromo keeps its value. If a bill has several, SQLite uses the first row the subquery
		// returns.
		pDb.execSQL("UPDATE bill_item_promo SET idPromo = COALESCE((SELECT bill_promo.idPromo" 	+
								  " FROM bill_promo"									+
								  " JOIN bill"											+
								  " ON bill.id = bill_promo.idBill"				        +
                                  " JOIN bill_item"                                     +
                            	  " ON bill.id = bill_item.idBill"                      +
                            	  " JOIN bill_item_promo AS a"                          + 
                            	  " ON bill_item.id = a.idBillItem"                     + 
								  " WHERE bill_item_promo.id = a.id), idPromo)");

		// Lists the bill_promo columns. It is rebuilt only after the UPDATE above has read the old
		// bill_promo table.
		LinkedList<MigrationColumnImpl> billPromoColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPromo";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCommunication";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "fidelitySystem";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCustomerDevice";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityAccount";
		billPromoColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "promoOrder";
		billPromoColumns.add(column);

		// fidelitySystem and promoOrder are NOT NULL with no DEFAULT, so each carried-over row
		// needs a value in both. id is not a primary key here either.
		FenleviaDatabase.recreateTable(
		"bill_promo",
		"CREATE TABLE bill_promo(" 											+
		"id TEXT NOT NULL," 												+
		"idBill TEXT NOT NULL," 											+
		"idPromo TEXT," 													+
		"idCommunication TEXT," 											+
		"fidelitySystem TEXT NOT NULL," 							    	+ 
		"idCustomerDevice TEXT," 											+ 
		"idFidelityAccount TEXT," 											+ 
		"promoOrder INTEGER NOT NULL," 										+ 
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
		billPromoColumns, pDb);
		
		// Closes the timed step for bill, its items and promos, and starts the one for credit
		// notes, invoices and receipts.
		restartStopwatch(stopwatch);

		// Lists the credit_note columns. The new extraData columns and receiptZNumber are
		// nullable, and splitPayment defaults to 0.
		LinkedList<MigrationColumnImpl> creditNoteColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		creditNoteColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPrinter";
		creditNoteColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "receiptNumber";
		creditNoteColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idDocumentNumbering";
		creditNoteColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "refundNumber";
		creditNoteColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		creditNoteColumns.add(column);

		// Each credit note belongs to exactly one bill through idBill NOT NULL and is deleted
		// together with it.
		FenleviaDatabase.recreateTable(
		"credit_note",
		"CREATE TABLE credit_note(" 										+
		"id TEXT PRIMARY KEY," 												+
		"idPrinter TEXT,"													+
		"idBill TEXT NOT NULL," 											+
		"receiptNumber INTEGER,"					 						+
		"refundNumber INTEGER,"												+
		"idDocumentNumbering TEXT,"											+
		"extraDataDocumentId TEXT,"	   	   									+
		"extraDataDate TEXT,"                		   	   					+
		"receiptZNumber INTEGER,"           		   	   					+
		"splitPayment INTEGER NOT NULL DEFAULT 0,"			  		  		+
		"extraDataNature TEXT,"					  		  					+
		"extraDataCCC TEXT,"					  		  					+
		"extraDataCUP TEXT,"					  		  					+
		"extraDataCIG TEXT,"					  		  					+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
		creditNoteColumns, pDb);

		// Lists the invoice columns. The new carrier and destination detail columns, such as
		// carrierFirstname or destinationCity, are nullable, and the extraData columns and
		// splitPayment are new as well.
		LinkedList<MigrationColumnImpl> invoiceColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPrinter";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "deferred";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "number";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "payed";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "shipping";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "internalWorkflowStatus";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "packages";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "weight";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "transporter";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "transportReason";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "transportNote";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "appearance";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "destinationStreet";
		// filled from a column with a different name in the old table
		column.oldName = "destination";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "carrierName";
		// Like destinationStreet, carrierName is taken from a column with another name.
		column.oldName = "carrier";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "dueDate";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		// SQLite compares column names without regard to case, so dueDateTime here names the
		// dueDatetime column declared below.
		column.name = "dueDateTime";
		invoiceColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idDocumentNumbering";
		invoiceColumns.add(column);
	    
        // invoice has to exist before deferred_invoice_bill, which references invoice(id), and
        // before the deferred_bill_invoice copy, which joins it. deferred, payed and shipping are
        // INTEGER flags defaulting to 0, 1 and 0.
        FenleviaDatabase.recreateTable(
		"invoice",
		"CREATE TABLE invoice ("                            				+
		"id TEXT PRIMARY KEY,"                              				+
		"idBill TEXT NOT NULL,"                             				+
		"idPrinter TEXT,"                                   				+
		"deferred INTEGER NOT NULL DEFAULT 0,"              				+
		"number INTEGER NOT NULL,"                          				+
		"payed INTEGER NOT NULL DEFAULT 1,"                 				+
		"shipping INTEGER NOT NULL DEFAULT 0,"              				+
		"internalWorkflowStatus TEXT,"                      				+
		"packages INTEGER,"                                 				+
		"weight TEXT,"   		                   			  				+
		"transporter TEXT,"  		                   		  				+ 
		"transportReason TEXT,"                             				+
		"transportNote TEXT,"                               				+
		"appearance TEXT,"                                  				+
		"carrierName TEXT,"                                 				+
		"carrierFirstname TEXT,"                            				+
		"carrierLastname TEXT,"                             				+
		"carrierVatNumber TEXT,"                            				+
		"carrierCountry TEXT,"                              				+
 		"destinationStreet TEXT,"                           				+
		"destinationCity TEXT,"                             				+
		"destinationZipcode TEXT,"                          				+
		"destinationDistrict TEXT,"                         				+
		"destinationCountry TEXT,"                          				+
		"dueDate INTEGER,"                                  				+
		"dueDatetime TEXT,"                              	  				+
		"idDocumentNumbering TEXT,"                            			    +		
		"splitPayment INTEGER NOT NULL DEFAULT 0,"			  		  		+
		"extraDataNature TEXT, " 											+
		"extraDataDocumentId TEXT,"                                         +
		"extraDataDate TEXT, "                                       		+
		"extraDataCCC  TEXT, " 												+
		"extraDataCUP  TEXT, "   											+
		"extraDataCIG  TEXT, "                         						+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
		invoiceColumns, pDb);

		// Lists the receipt columns. The new taxCode, vatNumber, zNumber and lotteryCode columns
		// are nullable.
		LinkedList<MigrationColumnImpl> receiptColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		receiptColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		receiptColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idPrinter";
		receiptColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "number";
		receiptColumns.add(column);

		// receipt is rebuilt before deferred_bill_invoice is created, since that table declares a
		// foreign key to receipt(id).
		FenleviaDatabase.recreateTable(
		"receipt",
		"CREATE TABLE receipt("												+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT NOT NULL,"												+
		"idPrinter TEXT,"													+
		"number INTEGER NOT NULL,"											+
		"taxCode TEXT,"														+
		"vatNumber TEXT,"													+
		"zNumber INTEGER,"                           						+
		"lotteryCode TEXT,"													+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
		receiptColumns, pDb);

		// Closes the timed step for sales documents and starts the one that creates brand-new
		// tables.
		restartStopwatch(stopwatch);

		// A new table created without recreateTable or IF NOT EXISTS, so it must not already
		// exist. SQLite accepts the foreign key to purchase_document even though that table is
		// created further down.
		pDb.execSQL("CREATE TABLE document_connection("						+
		"id TEXT NOT NULL,"													+
		"idBill TEXT,"														+
		"idPurchaseDocument TEXT,"											+
		"idBillSource TEXT,"												+
		"idPurchaseDocumentSource TEXT,"									+
		"FOREIGN KEY(idBillSource) REFERENCES bill(id) ON DELETE CASCADE,"	+
		"FOREIGN KEY(idPurchaseDocumentSource) REFERENCES purchase_document(id) ON DELETE CASCADE "	+
		")");

		// One order record per bill. Flags such as prepay, read and movedToTable default to 0.
		pDb.execSQL("CREATE TABLE document_order ("							+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT NOT NULL,"												+
		"externalChannel TEXT,"												+
		"internalWorkflowStatus TEXT,"										+
		"externalWorkflowStatus TEXT,"										+
		"status TEXT,"														+
		"number INTEGER,"													+ 
		"idDocumentNumbering TEXT,"											+
		"dueDate INTEGER,"													+
		"dueDatetime INTEGER,"												+
		"deliveryMode TEXT,"												+
		"destinationStreet TEXT,"                           				+
		"destinationCountry TEXT,"                          				+
		"destinationCity TEXT,"                             				+
		"destinationZipcode TEXT,"                          				+
		"destinationDistrict TEXT,"                         				+
		"transportNote TEXT,"                           				    +
		"prepay INTEGER DEFAULT '0',"								        +
		"prepaymentType TEXT,"									            +
		"prepaymentStatus TEXT,"			   								+
		"prepaymentTransactionId TEXT,"	      								+
		"rejectionReason TEXT, " 	      				  					+
		"otherDeliveryDestination TEXT, " 	                                +
		"idTable TEXT, " 	      				  					        + 
		"read INTEGER NOT NULL DEFAULT 0, " 	                            +
		"deliveryChannel TEXT," 	      				  					+
		"code TEXT, " 	      				  					            +
		"phoneNumber TEXT," 	      				  					    +
		"movedToTable INTEGER DEFAULT 0,"				  					+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )" 
		);

		// Quotation header, tied to its bill. id is NOT NULL but not a primary key.
		pDb.execSQL("CREATE TABLE quotation("								+
		"id TEXT NOT NULL,"													+
		"title TEXT,"														+
		"number TEXT,"														+	
		"idDocumentNumbering TEXT,"											+
		"expirationDate INTEGER ,"											+
	    "expirationDatetime INTEGER,"								        +
		"idBill TEXT NOT NULL,"												+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )"
		);

		// A transport document per bill, with carrier and destination fields laid out like
		// invoice's.
		pDb.execSQL("CREATE TABLE dtt ("			   						+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT NOT NULL,"												+
		"internalWorkflowStatus TEXT,"                          			+
		"status TEXT,"                                      				+
		"needInvoice TEXT,"                                 				+
		"number INTEGER,"                                   				+
		"idDocumentNumbering TEXT,"                                         +
		"prices INTEGER,"                                   				+
		"packages INTEGER,"                                 				+
		"weight TEXT,"          		                   			  		+
		"transporter TEXT,"             		                   		  	+
		"transportReason TEXT,"                             				+
		"transportNote TEXT,"                               				+
		"appearance TEXT,"                                  				+
		"carrierName TEXT,"                                 				+
		"carrierFirstname TEXT,"                            				+
		"carrierLastname TEXT,"                             				+
		"carrierVatNumber TEXT,"                            				+
		"carrierCountry TEXT,"                              				+
		"destinationStreet TEXT,"                           				+
		"destinationCity TEXT,"                             				+
		"destinationZipcode TEXT,"                          				+
		"destinationDistrict TEXT,"                         				+
		"destinationCountry TEXT,"                          				+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )");

		// Parent for purchase_document_item, purchase_ddt, purchase_invoice and purchase_order, so
		// it is created before them. It is also the target of the foreign keys in
		// document_connection and payment.
		pDb.execSQL("CREATE TABLE purchase_document ("						+
		"id TEXT PRIMARY KEY,"												+
		"userType TEXT,"                                                    +
		"idUserFO INTEGER,"                                                 +
		"idUserApp TEXT,"                                                   +
		"idSupplier TEXT,"                                                  +
		"idSupplierSalesPoint INTEGER,"                                     +
		"idDevice INTEGER,"                                                 +
		"taxFree INTEGER,"       											+
		"description TEXT,"         										+
		"amount TEXT,"														+
		"date INTEGER,"														+ 
		"datetime INTEGER,"													+
		"supplierDate INTEGER,"												+
		"supplierDatetime INTEGER,"											+
		"confirmed INTEGER,"												+
		"documentType TEXT,"												+
		"note TEXT,"														+
		"idPurchaseInvoice TEXT, "                                          +
		"idPurchaseDDT TEXT, "                                          	+
		"idPurchaseOrder TEXT, "                                          	+
		"live INTEGER NOT NULL,"											+ 
		"clock INTEGER NOT NULL,"											+ 
		"lastUpdate INTEGER NOT NULL)");

		// Item rows of a purchase document, removed with their document through ON DELETE CASCADE.
		pDb.execSQL("CREATE TABLE purchase_document_item ("					+
		"id TEXT PRIMARY KEY,"          									+
		"idItem TEXT, "                                                     +
		"idSku TEXT, "                                                      +
		"idCategory TEXT, "                                                 +
		"idDepartment TEXT, "                                               +
		"idTax TEXT, "                                                      +
		"idPurchaseDocument TEXT NOT NULL, "                                +
		"stockMovementEnabled INTEGER, "                                    +
		"idStockMovement TEXT, "                                            +
		"idIncomingMovement TEXT, "                                         +
		"idConnectedPurchaseDocument TEXT, "                                +
		"idConnectedPurchaseDocumentItem TEXT, "                            +
		"idConnectedBill TEXT, "                                            +
		"idConnectedBillItem TEXT, "                                        +
		"rowNumber INTEGER, "                                               +
		"quantity TEXT, "                                                   +
		"confirmedQuantity TEXT, "                                          +
		"cost TEXT, "                                                       +
		"percentageVariation TEXT, "                                        +
		"variation TEXT, "                                                  +
		"subtotal INTEGER, "                                                +
		"refund INTEGER, "                                                  +
		"note TEXT, "                                                  		+
		"FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)");
		
		// Each purchase_ddt, purchase_invoice and purchase_order row needs an idPurchaseDocument
		// and is deleted with that document.
		pDb.execSQL("CREATE TABLE purchase_ddt ("					    	+
		"id TEXT PRIMARY KEY,"												+
		"idPurchaseDocument TEXT NOT NULL, "                                +
		"number TEXT, "														+
		"supplierNumber TEXT, "												+
		"status TEXT, "														+
		"needInvoice INTEGER, "												+
		"idDocumentNumbering TEXT, "										+
		"packages INTEGER, "												+
		"costs INTEGER, "													+
		"weight TEXT, "														+
		"transportReason TEXT, "											+
		"transportNote TEXT, "												+
		"transporter TEXT,"													+
		"appearance TEXT,"													+
		"destinationStreet TEXT,"											+
		"destinationCountry TEXT,"											+
		"destinationCity TEXT,"												+
		"destinationZipcode TEXT,"											+
		"destinationDistrict TEXT,"											+
		"carrierName TEXT,"													+
		"carrierFirstname TEXT,"											+
		"carrierLastname TEXT,"												+
		"carrierVatNumber TEXT,"											+
		"carrierCountry TEXT,"												+
		"FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)");

		// Supplier invoice details. supplierNumber sits beside this side's own number and
		// idDocumentNumbering.
		pDb.execSQL("CREATE TABLE purchase_invoice ("				    	+
		"id TEXT PRIMARY KEY,"												+
		"idPurchaseDocument TEXT NOT NULL, "                                +
		"number TEXT, "														+
		"supplierNumber TEXT, "												+
		"idDocumentNumbering TEXT, "										+
		"dueDate INTEGER, "													+
		"dueDatetime INTEGER, "												+
		"payed INTEGER, "													+
		"shipping INTEGER, "												+
		"packages INTEGER, "												+
		"weight TEXT, "														+
		"transportReason TEXT, "											+
		"transportNote TEXT, "												+
		"transporter TEXT,"													+
		"appearance TEXT,"													+
		"destinationStreet TEXT,"											+
		"destinationCountry TEXT,"											+
		"destinationCity TEXT,"												+
		"destinationZipcode TEXT,"											+
		"destinationDistrict TEXT,"											+
		"carrierName TEXT,"													+
		"carrierFirstname TEXT,"											+
		"carrierLastname TEXT,"												+
		"carrierVatNumber TEXT,"											+
		"carrierCountry TEXT,"												+
		"FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)");

		// Supplier order details, with workflow status and carrier and destination fields.
		pDb.execSQL("CREATE TABLE purchase_order ("				    		+
		"id TEXT PRIMARY KEY,"												+
		"idPurchaseDocument TEXT NOT NULL, "                                +
		"number TEXT, "														+
		"supplierNumber TEXT, "												+
		"internalWorkflowStatus TEXT, "										+
		"status TEXT, "														+
		"idDocumentNumbering TEXT, "										+
		"packages INTEGER, "												+
		"weight TEXT, "														+
		"transportReason TEXT, "											+
		"transportNote TEXT, "												+
		"transporter TEXT,"													+
		"appearance TEXT,"													+
		"destinationStreet TEXT,"											+
		"destinationCountry TEXT,"											+
		"destinationCity TEXT,"												+
		"destinationZipcode TEXT,"											+
		"destinationDistrict TEXT,"											+
		"carrierName TEXT,"													+
		"carrierFirstname TEXT,"											+
		"carrierLastname TEXT,"												+
		"carrierVatNumber TEXT,"											+
		"carrierCountry TEXT,"												+
		"FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)");
		
		// Created empty here and filled by the INSERT further down, which can run only once
		// invoice, receipt and deferred_invoice_bill are in their new form. The foreign key is on
		// idReceipt, so deleting a receipt removes its rows.
		pDb.execSQL("CREATE TABLE deferred_bill_invoice("					+
		"id TEXT PRIMARY KEY,"												+
		"invoiceLive INTEGER,"												+
		"idBillInvoice TEXT NOT NULL,"										+
		"idReceipt TEXT NOT NULL," 											+
		"FOREIGN KEY(idReceipt) REFERENCES receipt(id) ON DELETE CASCADE)");
		
		// incoming_movement and outgoing_movement share one layout, with quantities stored as TEXT
		// and the same live, clock and lastUpdate columns as the synced tables.
		pDb.execSQL("CREATE TABLE incoming_movement ("                      +
		"id TEXT PRIMARY KEY,"                                       		+
		"idStockStatus TEXT, "                                        		+
		"idOrderIncomingMovement TEXT, "                              		+
		"quantity TEXT, "                                             		+
		"quantityDelta TEXT," 												+
		"quantityDeltaSyncPending TEXT,"									+
		"movementType TEXT, "                                         		+
		"date INTEGER, "                                              		+
		"datetime INTEGER, "                                             	+
		"live INTEGER NOT NULL," 											+
		"clock INTEGER NOT NULL," 											+ 
		"lastUpdate INTEGER NOT NULL)");

		pDb.execSQL("CREATE TABLE outgoing_movement ("                    	+
		"id TEXT PRIMARY KEY,"                                           	+
		"idStockStatus TEXT, "                                        		+
		"idOrderOutgoingMovement TEXT, "                              		+
		"quantity TEXT, "                                             		+
		"quantityDelta TEXT," 												+
		"quantityDeltaSyncPending TEXT,"									+
		"movementType TEXT, "                                         		+
		"date INTEGER, "                                              		+
		"datetime INTEGER, "                                             	+
		"live INTEGER NOT NULL," 											+
		"clock INTEGER NOT NULL," 											+ 
		"lastUpdate INTEGER NOT NULL)");

		// Closes the timed step for new tables and starts the one for payments and deferred
		// invoices.
		restartStopwatch(stopwatch);

		// Lists the payment columns to carry over. The new reference, bank, change and ticket
		// columns are all nullable.
		LinkedList<MigrationColumnImpl> paymentColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "paymentType";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "amount";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityIdentifier";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityAccount";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "fidelitySystem";
		paymentColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idFidelityTransaction";
		paymentColumns.add(column);

		// idBill is now nullable, because a payment can point at a bill, a purchase document or an
		// order. Each of these three links has its own cascading foreign key.
		FenleviaDatabase.recreateTable(
		"payment",
		"CREATE TABLE payment("												+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT,"					  		  							+
		"idPurchaseDocument TEXT, "    		       							+
		"idOrder TEXT, "    		       									+
		"paymentType TEXT NOT NULL,"										+
		"amount TEXT NOT NULL,"												+
		"idFidelityIdentifier TEXT,"    		  							+
		"idFidelityAccount TEXT,"											+
		"fidelitySystem TEXT,"												+
		"idFidelityTransaction TEXT,"										+
		"note TEXT,"														+
		"bankAccountHolder TEXT,"					  		  				+
		"bankAccountInstitute TEXT,"    		       						+
		"bankAccountIBAN TEXT,"    		       								+
		"change TEXT,"														+
		"idCustomPayment TEXT,"												+
		"idTicket TEXT,"    		       									+
		"idTicketOption TEXT,"    		       								+
		"ticketNumber INTEGER,"    		       								+
		"FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE,"        +
		"FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE,"  +
		"FOREIGN KEY(idOrder) REFERENCES table_order(id) ON DELETE CASCADE)",
		paymentColumns, pDb);

		// Lists the deferred_invoice_bill columns. Its rows are the source for the INSERT into
		// deferred_bill_invoice below.
		LinkedList<MigrationColumnImpl> deferredInvoiceBillColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		deferredInvoiceBillColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idBill";
		deferredInvoiceBillColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idInvoice";
		deferredInvoiceBillColumns.add(column);

		// The INSERT below reads this table, so it must be rebuilt first. Its foreign key is on
		// idInvoice, so deleting an invoice removes its deferral rows.
		FenleviaDatabase.recreateTable(
		"deferred_invoice_bill",
		"CREATE TABLE deferred_invoice_bill("								+
		"id TEXT PRIMARY KEY,"												+
		"idBill TEXT NOT NULL,"												+
		"idInvoice TEXT NOT NULL,"											+
		"FOREIGN KEY(idInvoice) REFERENCES invoice(id) ON DELETE CASCADE)",
		deferredInvoiceBillColumns, pDb);

		// Copies each deferral into deferred_bill_invoice, keyed by receipt. idReceipt is the
		// receipt of the deferred bill, idBillInvoice is the bill behind the invoice, and
		// invoiceLive copies that bill's live flag. It is an inner join, so deferrals whose bill
		// has no receipt are not copied. A bill with two receipts yields two rows.
		// deferred_bill_invoice.id is filled with a new random UUID for each copied row, in the
		// form LicenseUtils.randomUuid gives the rows the app writes.
		pDb.execSQL("INSERT INTO deferred_bill_invoice"						+
		"(id, idReceipt, idBillInvoice, invoiceLive)"							+
		" SELECT    lower(hex(randomblob(4)) || '-' || hex(randomblob(2)) || '-4' || substr(hex(randomblob(2)), 2) || '-'"	+
		" || substr('89AB', 1 + (random() & 3), 1) || substr(hex(randomblob(2)), 2) || '-' || hex(randomblob(6))),"	+
		" receipt.id, bill.id, bill.live "					 	+ 
		" FROM deferred_invoice_bill "										+
		" JOIN invoice"														+
		" ON deferred_invoice_bill.idInvoice = invoice.id "					+
		" JOIN bill"														+
		" ON bill.id = invoice.idBill "										+
		" JOIN receipt"														+
		" ON deferred_invoice_bill.idBill = receipt.idBill");
		
		// Closes the timed step for payments and deferrals and starts the one for
		// table_order_summary and the column additions.
		restartStopwatch(stopwatch);

		// Lists the table_order_summary columns passed to recreateTable. The new code and
		// idReservation columns are nullable.
		LinkedList<MigrationColumnImpl> tableOrderSummaryColumns = new LinkedList<>();
		column = new MigrationColumnImpl();
		column.name = "id";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "openingTime";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "closingTime";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "covers";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idTable";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idOpenerUser";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCoverCharge";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "idCoverChargeBillItem";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "amount";
		tableOrderSummaryColumns.add(column);
		// Same device-id check as for reconciliation and bill. Without an id, idDevice stays out
		// of the list.
		deviceId = ActivationManager.getInstance().getDeviceId();
		if (deviceId != null)
		{
			column = new MigrationColumnImpl();
			column.name = "idDevice";
			column.defaultValue = deviceId;
			tableOrderSummaryColumns.add(column);
		}
		column = new MigrationColumnImpl();
		column.name = "clock";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "lastUpdate";
		tableOrderSummaryColumns.add(column);
		column = new MigrationColumnImpl();
		column.name = "live";
		tableOrderSummaryColumns.add(column);

		// id is NOT NULL but not a primary key. amount is TEXT NOT NULL, so every carried-over row
		// needs one.
		FenleviaDatabase.recreateTable(
		"table_order_summary",
		"CREATE TABLE table_order_summary("									+
		"id TEXT NOT NULL,"													+
		"openingTime TEXT,"													+
		"closingTime TEXT,"													+ 
		"covers INTEGER,"													+ 
		"idTable TEXT,"														+
		"idOpenerUser TEXT,"												+
		"idCoverCharge TEXT,"												+
		"idCoverChargeBillItem TEXT,"										+
		"amount TEXT NOT NULL," 			        						+
		"idDevice INTEGER,"													+
		"code TEXT, " 			                							+
		"idReservation TEXT, " 			                					+
		"live INTEGER NOT NULL,"											+
		"clock INTEGER NOT NULL,"											+ 
		"lastUpdate INTEGER NOT NULL"										+
		")",
		tableOrderSummaryColumns, pDb);
		
		// These ADD COLUMN statements throw if the column already exists. quantityDelta must be
		// added here before the UPDATE at the end fills it.
		pDb.execSQL("ALTER TABLE stock_movement ADD COLUMN idPurchaseDocument TEXT");
		pDb.execSQL("ALTER TABLE stock_movement ADD COLUMN quantityDelta TEXT");
		pDb.execSQL("ALTER TABLE stock_movement ADD COLUMN quantityDeltaSyncPending TEXT");
		pDb.execSQL("ALTER TABLE sku ADD COLUMN descriptionOrderTicket TEXT");

		// New nullable columns on tables that are otherwise left as they are.
		pDb.execSQL("ALTER TABLE organization ADD COLUMN eInvoiceCode TEXT");
		pDb.execSQL("ALTER TABLE organization ADD COLUMN pec TEXT");
		pDb.execSQL("ALTER TABLE tax ADD COLUMN nature TEXT");
		// SQLite lets ADD COLUMN use NOT NULL only together with a non-null DEFAULT. Existing
		// stock_status rows therefore read 0 in both delta columns.
		pDb.execSQL("ALTER TABLE stock_status ADD COLUMN outgoingQuantityDelta  TEXT NOT NULL DEFAULT 0");

		pDb.execSQL("ALTER TABLE stock_status ADD COLUMN incomingQuantityDelta  TEXT NOT NULL DEFAULT 0");

		// Copies quantity into quantityDelta only for movements newer than the synced clock. For
		// example, with syncedHistoryClock 100, a row with clock 150 gets quantityDelta equal to
		// its quantity, while a row with clock 100 keeps NULL. If sync_clock_info has no row, the
		// subquery yields NULL, the comparison is never true, and no row changes. If it has
		// several, SQLite uses the first one the subquery returns.
		pDb.execSQL("UPDATE stock_movement SET quantityDelta = quantity "			 		    +
								  " WHERE clock > "																+
								  "(SELECT syncedHistoryClock FROM sync_clock_info) ");

		// Closes the timed step for the ALTER and UPDATE statements.
		restartStopwatch(stopwatch);

		// stop is legal here because restartStopwatch always leaves the stopwatch running, and
		// Guava throws IllegalStateException when stop is called on a stopped stopwatch.
		stopwatch.stop();
	}
}
