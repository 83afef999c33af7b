/*
 * Adds a nullable TEXT componentPrice column to table_order_item, bill_item_course_sku and
 * parked_bill_item_course_sku. Each table has its own hasColumn check, so tables that already have
 * the column are skipped.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class ComponentPriceMigration {

    public static final ComponentPriceMigration INSTANCE = new ComponentPriceMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "componentPrice")) {
            db.execSQL("ALTER TABLE table_order_item ADD componentPrice TEXT");
        }
        // Both rebuilt schemas in BillItemCourseSkuMigration already declare componentPrice; when
        // hasColumn reports it, the step is skipped.
        if (!FenleviaDatabase.hasColumn(db, "bill_item_course_sku", "componentPrice")) {
            db.execSQL("ALTER TABLE bill_item_course_sku ADD componentPrice TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "parked_bill_item_course_sku", "componentPrice")) {
            db.execSQL("ALTER TABLE parked_bill_item_course_sku ADD componentPrice TEXT");
        }
    }
}
