/*
 * Creates table_order_tag, then adds idOrderTag to table_order_item, plus paymentEmail and
 * paymentDocumentType to table_order where hasColumn reports them absent.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TableOrderTagMigration {

    public static final TableOrderTagMigration INSTANCE = new TableOrderTagMigration();

    public static final void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_order_tag(id TEXT NOT NULL,description TEXT NOT NULL,position INTEGER NOT NULL,idOrder TEXT NOT NULL,seatsNumber INTEGER)");
        // Unlike the CREATE above, idOrderTag is checked separately and added only when missing.
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "idOrderTag")) {
            db.execSQL("ALTER TABLE table_order_item ADD idOrderTag TEXT");
        }
        // Both payment fields are nullable TEXT with no default, so existing table orders read
        // NULL.
        if (!FenleviaDatabase.hasColumn(db, "table_order", "paymentEmail")) {
            db.execSQL("ALTER TABLE table_order ADD paymentEmail TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "paymentDocumentType")) {
            db.execSQL("ALTER TABLE table_order ADD paymentDocumentType TEXT");
        }
    }
}
