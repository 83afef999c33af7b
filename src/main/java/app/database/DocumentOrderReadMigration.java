/*
 * Adds a read flag to document_order, with existing orders set to 0, a code column to table_order,
 * and deliveryChannel.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DocumentOrderReadMigration {

    public static final DocumentOrderReadMigration INSTANCE = new DocumentOrderReadMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "document_order", "read")) {
            db.execSQL("ALTER TABLE document_order ADD read INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "code")) {
            db.execSQL("ALTER TABLE table_order ADD code TEXT");
        }
        // Same guarded step as DeliveryChannelMigration, so running both adds the column at most
        // once.
        if (!FenleviaDatabase.hasColumn(db, "document_order", "deliveryChannel")) {
            db.execSQL("ALTER TABLE document_order ADD deliveryChannel TEXT");
        }
    }
}
