/*
 * Creates the work shift and cash flow movement tables and adds a nullable idWorkShift to bill;
 * each step tolerates having run before.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class WorkShiftTablesMigration {
    public static final WorkShiftTablesMigration INSTANCE = new WorkShiftTablesMigration();

    public static final void createWorkShiftTables(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // IF NOT EXISTS leaves an existing table as it is, even if its columns differ from this
        // statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_work_shift(id TEXT PRIMARY KEY, startDate INTEGER NOT NULL, startDatetime TEXT NOT NULL, endDate INTEGER, endDatetime TEXT, computedStartCashAmount INTEGER NOT NULL, startCashAmount INTEGER, computedEndCashAmount INTEGER, endCashAmount INTEGER, idStartUser TEXT NOT NULL, idEndUser TEXT, idReconciliation TEXT, note TEXT, idDevice INTEGER NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
        // idWorkShift holds a work shift id as plain TEXT, with no foreign key to
        // table_work_shift.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_cash_flow_movement(id TEXT PRIMARY KEY, idWorkShift TEXT NOT NULL, idUser TEXT NOT NULL, date INTEGER NOT NULL, datetime TEXT NOT NULL, amount INTEGER NOT NULL, reason TEXT NOT NULL, note TEXT, idDevice INTEGER NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
        if (!FenleviaDatabase.hasColumn(db, "bill", "idWorkShift")) {
            db.execSQL("ALTER TABLE bill ADD idWorkShift TEXT");
        }
    }
}
