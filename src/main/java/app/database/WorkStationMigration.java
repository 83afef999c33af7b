/*
 * Adds a nullable TEXT idRoom column to work_station, skipping the ALTER when the column already
 * exists.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class WorkStationMigration {
	public static void addIdRoomColumn(SQLiteDatabase database) {
		if (!FenleviaDatabase.hasColumn(database, "work_station", "idRoom")) {
			database.execSQL("ALTER TABLE work_station ADD idRoom TEXT");
		}
	}
}
