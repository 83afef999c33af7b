/*
 * Rebuilds bill_item_course_sku_option_value on every call through FenleviaDatabase.recreateTable.
 * It passes the names id, idBillItemCourseSku, idOptionValue and price in that order.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.bugsnag.android.v2_2;
import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;

import java.util.ArrayList;

public final class BillItemCourseSkuOptionValueMigration {

    public static final BillItemCourseSkuOptionValueMigration INSTANCE = new BillItemCourseSkuOptionValueMigration();

    public static final void migrate(SQLiteDatabase db) {
        ArrayList columns = new ArrayList<>();
        MigrationColumnImpl idColumn = new MigrationColumnImpl();
        idColumn.name = "id";
        MigrationColumnImpl idBillItemCourseSkuColumn = v2_2.addColumn(columns, idColumn);
        idBillItemCourseSkuColumn.name = "idBillItemCourseSku";
        MigrationColumnImpl idOptionValueColumn = v2_2.addColumn(columns, idBillItemCourseSkuColumn);
        idOptionValueColumn.name = "idOptionValue";
        MigrationColumnImpl priceColumn = v2_2.addColumn(columns, idOptionValueColumn);
        priceColumn.name = "price";
        columns.add(priceColumn);
        // The column list and the CREATE statement name the same four columns. The foreign key
        // with ON DELETE CASCADE links each option value to a bill_item_course_sku row.
        FenleviaDatabase.recreateTable("bill_item_course_sku_option_value", "CREATE TABLE bill_item_course_sku_option_value(id TEXT PRIMARY KEY,idBillItemCourseSku TEXT NOT NULL,idOptionValue TEXT NOT NULL,price TEXT NOT NULL,FOREIGN KEY(idBillItemCourseSku) REFERENCES bill_item_course_sku(id) ON DELETE CASCADE)", columns, db);
    }
}
