/*
 * Creates table_map, which holds each table's size, position, shape and rotation on a room map,
 * and room_map, which holds map and default table dimensions per room. A table that already exists
 * is skipped.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TableMapMigration {

    public static final TableMapMigration INSTANCE = new TableMapMigration();

    public static final void migrate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table_map as it is, even if its columns differ.
        // seatsAvailable is the only column here, apart from id, without NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS table_map(id TEXT PRIMARY KEY, idTable TEXT NOT NULL, idRoomMap TEXT NOT NULL, tableWidth INTEGER NOT NULL, tableHeight INTEGER NOT NULL, positionX INTEGER NOT NULL, positionY INTEGER NOT NULL, tableShape TEXT NOT NULL, rotation INTEGER NOT NULL, seatsAvailable INTEGER, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
        // Every room_map column except id is NOT NULL, so inserts must supply each one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_map(id TEXT PRIMARY KEY, idRoom TEXT NOT NULL, name TEXT NOT NULL, mapWidth INTEGER NOT NULL, mapHeight INTEGER NOT NULL, defaultTableWidth INTEGER NOT NULL, defaultTableHeight INTEGER NOT NULL,position INTEGER NOT NULL, active INTEGER NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
    }
}
