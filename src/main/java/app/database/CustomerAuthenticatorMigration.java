/*
 * Creates two binding tables and a no-show table, then adds one column each to sales_mode and
 * reservation. Every step is guarded by IF NOT EXISTS or a hasColumn check, so running it again
 * leaves the schema unchanged.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CustomerAuthenticatorMigration {
	public static final CustomerAuthenticatorMigration INSTANCE = new CustomerAuthenticatorMigration();

	public static final void createTables(SQLiteDatabase db){
		db.execSQL("CREATE TABLE IF NOT EXISTS customer_authenticator_binding(id TEXT PRIMARY KEY, idCustomer TEXT, idAuthenticator TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS sales_point_circuit_binding(id TEXT PRIMARY KEY, idSalesPoint INTEGER NOT NULL, idAuthenticator TEXT NOT NULL, idCircuit TEXT NOT NULL, idWallet TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		if (!FenleviaDatabase.hasColumn(db, "sales_mode", "externalId")) {
			db.execSQL("ALTER TABLE sales_mode ADD externalId TEXT");
		}

		db.execSQL("CREATE TABLE IF NOT EXISTS no_show_reservation(id TEXT PRIMARY KEY, penalty INTEGER NOT NULL, currency TEXT NOT NULL, status TEXT NOT NULL)");
		// ReservationMigration already creates reservation with idNoShow, so this adds the column
		// only to a reservation table built without it.
		if (!FenleviaDatabase.hasColumn(db, "reservation", "idNoShow")) {
			db.execSQL("ALTER TABLE reservation ADD idNoShow TEXT");
		}
	}
}
