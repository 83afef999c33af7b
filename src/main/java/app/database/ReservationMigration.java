/*
 * Creates the reservation tables: reservations with their answers and table assignments, shifts
 * with their periods, and questions. It then adds reservation links to the order tables. Every
 * CREATE uses IF NOT EXISTS, and the ALTER batch runs only when table_order lacks idReservation.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.l_2;

public final class ReservationMigration {
	public static final ReservationMigration INSTANCE = new ReservationMigration();

	public static final void createTables(SQLiteDatabase db){
		// Start and end each appear twice, as a nullable TEXT datetime and a nullable INTEGER
		// date; only referenceDate is required among the dates.
		db.execSQL("CREATE TABLE IF NOT EXISTS reservation(id TEXT PRIMARY KEY, name TEXT, phone TEXT, email TEXT, idCustomer TEXT, idOrganization TEXT, guests INTEGER NOT NULL, idShift TEXT, status TEXT NOT NULL, referenceDate TEXT NOT NULL, startDatetime TEXT, startDate INTEGER, endDatetime TEXT, endDate INTEGER, source TEXT NOT NULL, note TEXT, idRequestedRoom TEXT, tablesCompositionConfirmed INTEGER,walkIn INTEGER NOT NULL, idNoShow TEXT, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		// Answers and table assignments depend on reservation, and deleting a reservation cascades
		// to both while foreign keys are on.
		db.execSQL("CREATE TABLE IF NOT EXISTS reservation_answer(id TEXT PRIMARY KEY, idReservation TEXT NOT NULL, idReservationQuestion TEXT NOT NULL, response TEXT NOT NULL,FOREIGN KEY(idReservation) REFERENCES reservation(id) ON DELETE CASCADE)");
		db.execSQL("CREATE TABLE IF NOT EXISTS reservation_table(id TEXT PRIMARY KEY, idReservation TEXT NOT NULL, idTable TEXT NOT NULL, idRoom TEXT NOT NULL, seats INTEGER NOT NULL, fullyReserved INTEGER, FOREIGN KEY(idReservation) REFERENCES reservation(id) ON DELETE CASCADE)");
		db.execSQL("CREATE TABLE IF NOT EXISTS shift(id TEXT PRIMARY KEY, name TEXT NOT NULL, repetitionType TEXT NOT NULL, weeklyRepetition TEXT, start INTEGER NOT NULL, duration INTEGER NOT NULL, reservationDefaultDuration INTEGER, timeslotDuration INTEGER NOT NULL, capacity INTEGER NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS shift_period(id TEXT PRIMARY KEY, idShift TEXT NOT NULL, startDate TEXT NOT NULL, endDate TEXT, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS reservation_question(id TEXT PRIMARY KEY, reservationQuestion TEXT NOT NULL, reservationQuestionType TEXT NOT NULL, questionOrder INTEGER, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		// One check gates four statements: when table_order has no idReservation, the other three
		// columns, including the one on table_order_summary, must be missing too, because execSQL
		// throws on a duplicate column.
		if (!FenleviaDatabase.hasColumn(db, "table_order", "idReservation")) {
			// adds the reservation columns to the order tables
			l_2.execSqlInOrder(db, "ALTER TABLE table_order ADD idReservation TEXT",
					"ALTER TABLE table_order ADD idCustomer TEXT", "ALTER TABLE table_order ADD idOrganization TEXT",
					"ALTER TABLE table_order_summary ADD idReservation TEXT");
		}
	}
}
