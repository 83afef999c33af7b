/*
 * Creates table_order_tag and adds idOrderTag to table_order_item together, and only when
 * idOrderTag is missing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TableOrderItemTagMigration {

    public static final TableOrderItemTagMigration INSTANCE = new TableOrderItemTagMigration();

    public static final void migrate(SQLiteDatabase db) {
        // The table creation depends on the column check, so table_order_tag is not created here
        // when idOrderTag already exists.
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "idOrderTag")) {
            db.execSQL("CREATE TABLE table_order_tag(id TEXT NOT NULL,description TEXT NOT NULL,position INTEGER NOT NULL,idOrder TEXT NOT NULL,seatsNumber INTEGER)");
            db.execSQL("ALTER TABLE table_order_item ADD idOrderTag TEXT");
        }
    }
}
