/*
 * Adds four variation columns to both table_order and table_order_item, then phoneNumber and
 * movedToTable to document_order. Every added column is nullable TEXT except movedToTable. Each is
 * added only when hasColumn reports it absent, so a rerun skips columns already present.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class TableOrderVariationMigration {

    public static final TableOrderVariationMigration INSTANCE = new TableOrderVariationMigration();

    public static final void migrate(SQLiteDatabase db) {
        // variation, percentageVariation, idPresetVariation and variationType are each checked on
        // their own, so a table that has only some of them gets just the missing ones.
        if (!FenleviaDatabase.hasColumn(db, "table_order", "variation")) {
            db.execSQL("ALTER TABLE table_order ADD variation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "percentageVariation")) {
            db.execSQL("ALTER TABLE table_order ADD percentageVariation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "idPresetVariation")) {
            db.execSQL("ALTER TABLE table_order ADD idPresetVariation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order", "variationType")) {
            db.execSQL("ALTER TABLE table_order ADD variationType TEXT");
        }
        // The item table gets the same four columns, in the same order, as table_order.
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "variation")) {
            db.execSQL("ALTER TABLE table_order_item ADD variation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "percentageVariation")) {
            db.execSQL("ALTER TABLE table_order_item ADD percentageVariation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "idPresetVariation")) {
            db.execSQL("ALTER TABLE table_order_item ADD idPresetVariation TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "variationType")) {
            db.execSQL("ALTER TABLE table_order_item ADD variationType TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "document_order", "phoneNumber")) {
            db.execSQL("ALTER TABLE document_order ADD phoneNumber TEXT");
        }
        // This step inverts the guard with an early return, to the same effect as the blocks
        // above: movedToTable is added only when missing.
        if (FenleviaDatabase.hasColumn(db, "document_order", "movedToTable")) {
            return;
        }
        // Without NOT NULL the column still takes DEFAULT 0, so existing orders read 0, while an
        // insert may still store NULL explicitly.
        db.execSQL("ALTER TABLE document_order ADD movedToTable INTEGER DEFAULT 0");
    }
}
