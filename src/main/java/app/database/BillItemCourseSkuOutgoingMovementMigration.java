/*
 * Adds a nullable TEXT idOutgoingMovement column to bill_item_course_sku when hasColumn reports it
 * absent; the schema rebuilt in BillItemCourseSkuMigration already declares it.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class BillItemCourseSkuOutgoingMovementMigration {

    public static final BillItemCourseSkuOutgoingMovementMigration INSTANCE = new BillItemCourseSkuOutgoingMovementMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "bill_item_course_sku", "idOutgoingMovement")) {
            db.execSQL("ALTER TABLE bill_item_course_sku ADD idOutgoingMovement TEXT");
        }
    }
}
