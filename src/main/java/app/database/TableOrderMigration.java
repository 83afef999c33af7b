/*
 * Creates table_order_locks and rebuilds table_order through FenleviaDatabase.recreateTable. It
 * then replaces cm_token with an empty table and adds columns to payment, document_order and
 * option_value_binding. The lock table is created before the rebuilt table_order that references
 * it, and the payment column is added after the rebuild it references. Only the ALTER steps are
 * guarded by hasColumn; the rebuild and the cm_token drop run on every call.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.bugsnag.android.v2_2;
import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;

import java.util.LinkedList;

public final class TableOrderMigration {
	public static void createTables(SQLiteDatabase database) {
		// Each lock belongs to a user row and is deleted with it.
		database.execSQL("CREATE TABLE IF NOT EXISTS table_order_locks(id TEXT PRIMARY KEY, idUser TEXT NOT NULL, idDevice TEXT NOT NULL, deviceDesc TEXT, ownerIdDevice TEXT, type TEXT NOT NULL, operation TEXT NOT NULL, state TEXT NOT NULL, lockTime INTEGER NOT NULL, idRoom TEXT,FOREIGN KEY(idUser) REFERENCES user(id) ON UPDATE NO ACTION ON DELETE CASCADE)");
		// The list names 24 columns, all present in the new definition passed to recreateTable;
		// the thirteen further columns there, such as idOrderLock, code and idReservation, are not
		// listed.
		LinkedList columns = new LinkedList<>();
		// v2_2.addColumn appends the column to the list and returns a fresh one
		MigrationColumnImpl column = new MigrationColumnImpl();
		// Each name is set on the object in hand, which then goes to v2_2.addColumn, and the
		// returned object takes the next name, keeping the new table's column order.
		column.name = "id";
		column = v2_2.addColumn(columns, column);
		column.name = "amount";
		column = v2_2.addColumn(columns, column);
		column.name = "currentCourse";
		column = v2_2.addColumn(columns, column);
		column.name = "lastServiceTime";
		column = v2_2.addColumn(columns, column);
		column.name = "maxCourse";
		column = v2_2.addColumn(columns, column);
		column.name = "openingTime";
		column = v2_2.addColumn(columns, column);
		column.name = "status";
		column = v2_2.addColumn(columns, column);
		column.name = "idCoverCharge";
		column = v2_2.addColumn(columns, column);
		column.name = "seatsBusy";
		column = v2_2.addColumn(columns, column);
		column.name = "idUser";
		column = v2_2.addColumn(columns, column);
		column.name = "orderTicketStatus";
		column = v2_2.addColumn(columns, column);
		column.name = "note";
		column = v2_2.addColumn(columns, column);
		column.name = "waitCourse";
		column = v2_2.addColumn(columns, column);
		column.name = "idTable";
		column = v2_2.addColumn(columns, column);
		column.name = "idSalesMode";
		column = v2_2.addColumn(columns, column);
		column.name = "tranches";
		column = v2_2.addColumn(columns, column);
		column.name = "paidCovers";
		column = v2_2.addColumn(columns, column);
		column.name = "paidTranches";
		column = v2_2.addColumn(columns, column);
		column.name = "idOrderSummary";
		column = v2_2.addColumn(columns, column);
		column.name = "paidAmount";
		column = v2_2.addColumn(columns, column);
		column.name = "nextMenuNumber";
		column = v2_2.addColumn(columns, column);
		column.name = "live";
		column = v2_2.addColumn(columns, column);
		column.name = "clock";
		column = v2_2.addColumn(columns, column);
		column.name = "lastUpdate";
		// The last object is added with columns.add directly, since no object is needed after it.
		columns.add(column);
		// In the new definition, paidCovers, nextMenuNumber and postponedProduction are NOT NULL
		// with defaults 0, 1 and 0, and idOrderLock becomes NULL when its lock row is deleted.
		FenleviaDatabase.recreateTable("table_order", "CREATE TABLE table_order(id TEXT PRIMARY KEY,amount TEXT,currentCourse INTEGER,lastServiceTime INTEGER,maxCourse INTEGER,openingTime INTEGER,status TEXT NOT NULL,idCoverCharge TEXT,seatsBusy INTEGER,idUser TEXT,orderTicketStatus TEXT,note TEXT,waitCourse INTEGER,idTable TEXT,idSalesMode TEXT,tranches INTEGER,paidCovers INTEGER NOT NULL DEFAULT 0,paidTranches INTEGER,idOrderSummary TEXT,paidAmount TEXT,nextMenuNumber INTEGER NOT NULL DEFAULT 1,idOrderLock TEXT,idCollectorUser TEXT,code TEXT,paymentEmail TEXT,paymentDocumentType TEXT,postponedProduction INTEGER NOT NULL DEFAULT 0,variation TEXT,percentageVariation TEXT,idPresetVariation TEXT,variationType TEXT,idReservation TEXT,idCustomer TEXT,idOrganization TEXT,live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL,FOREIGN KEY(idOrderLock) REFERENCES table_order_locks(id) ON UPDATE NO ACTION ON DELETE SET NULL )", columns, database);
		// Dropping cm_token discards every stored row before the table is recreated with all
		// columns NOT NULL, and DROP TABLE without IF EXISTS throws if cm_token is absent.
		database.execSQL("DROP TABLE cm_token");
		database.execSQL("CREATE TABLE cm_token(id TEXT PRIMARY KEY NOT NULL,expirationDate TEXT NOT NULL,token TEXT NOT NULL,idUser TEXT NOT NULL,deviceID TEXT NOT NULL,deviceName TEXT NOT NULL)");

		if (!FenleviaDatabase.hasColumn(database, "payment", "idOrder")) {
			// Payment rows are deleted with their order. SQLite accepts REFERENCES in ADD COLUMN
			// only while the new column's default is NULL, which holds here.
			database.execSQL("ALTER TABLE payment ADD idOrder TEXT REFERENCES table_order(id) ON DELETE CASCADE");
		}
		if (!FenleviaDatabase.hasColumn(database, "document_order", "rejectionReason")) {
			database.execSQL("ALTER TABLE document_order ADD rejectionReason TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "document_order", "otherDeliveryDestination")) {
			database.execSQL("ALTER TABLE document_order ADD otherDeliveryDestination TEXT");
		}
		if (!FenleviaDatabase.hasColumn(database, "option_value_binding", "isDefault")) {
			database.execSQL("ALTER TABLE option_value_binding ADD isDefault INTEGER");
		}
	}
}
