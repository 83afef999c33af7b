/*
 * Adds code columns to document_order and table_order_summary and a postponedProduction flag to
 * table_order. Each column is added behind its own hasColumn check.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DocumentOrderCodeMigration {

    public static final DocumentOrderCodeMigration INSTANCE = new DocumentOrderCodeMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "document_order", "code")) {
            db.execSQL("ALTER TABLE document_order ADD code TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "postponedProduction")) {
            // Existing table orders take 0 through the default, which SQLite needs in order to add
            // a NOT NULL column.
            db.execSQL("ALTER TABLE table_order ADD postponedProduction INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order_summary", "code")) {
            db.execSQL("ALTER TABLE table_order_summary ADD code TEXT");
        }
    }
}
