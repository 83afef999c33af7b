/*
 * Adds a nullable TEXT deliveryChannel column to document_order. DocumentOrderReadMigration runs
 * the same guarded step, so either one may run first.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class DeliveryChannelMigration {

    public static final DeliveryChannelMigration INSTANCE = new DeliveryChannelMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "document_order", "deliveryChannel")) {
            db.execSQL("ALTER TABLE document_order ADD deliveryChannel TEXT");
        }
    }
}
