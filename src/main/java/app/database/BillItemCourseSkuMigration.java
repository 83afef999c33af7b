/*
 * Extends several order and bill tables with composition flags and related columns, then rebuilds
 * bill_item_course_sku and parked_bill_item_course_sku through FenleviaDatabase.recreateTable.
 * Each ALTER runs only when hasColumn reports its column absent, so a rerun skips columns that
 * already exist. The two rebuilds have no guard and run on every call. Each rebuild passes the
 * table name, its full CREATE statement, a list of MigrationColumnImpl names and the database. The
 * name lists are built by chaining v2_2.addColumn from an initial id column.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.bugsnag.android.v2_2;
import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;

import java.util.ArrayList;

public final class BillItemCourseSkuMigration {

    public static final BillItemCourseSkuMigration INSTANCE = new BillItemCourseSkuMigration();

    public static final void migrate(SQLiteDatabase db) {
        // Both item columns are added together only when neither exists; if exactly one is already
        // present, neither ALTER runs.
        if (!FenleviaDatabase.hasColumn(db, "item", "composition") && !FenleviaDatabase.hasColumn(db, "item", "soldOnlyInComposition")) {
            // SQLite accepts a NOT NULL column on ALTER only with a non-null default, and existing
            // items then read 0.
            db.execSQL("ALTER TABLE item ADD composition INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE item ADD soldOnlyInComposition INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "table_order_item", "composition")) {
            db.execSQL("ALTER TABLE table_order_item ADD composition INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "bill_item", "composition")) {
            db.execSQL("ALTER TABLE bill_item ADD composition INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "parked_bill_item", "composition")) {
            db.execSQL("ALTER TABLE parked_bill_item ADD composition INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "price", "idCourseChoice")) {
            db.execSQL("ALTER TABLE price ADD idCourseChoice TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "course", "orderTicketCourseNumber")) {
            db.execSQL("ALTER TABLE course ADD orderTicketCourseNumber INTEGER");
            // The backfill runs only right after the column is created, so reruns keep later
            // values. For example, a course at position 0 gets number 1, and one at position 2
            // gets 3.
            db.execSQL("UPDATE course SET orderTicketCourseNumber = position+1");
        }
        if (!FenleviaDatabase.hasColumn(db, "document_order", "idTable")) {
            db.execSQL("ALTER TABLE document_order ADD idTable TEXT");
        }
        // Names passed to recreateTable for the rebuilt table. Each MigrationColumnImpl gets its
        // name after v2_2.addColumn returns it, with the previous column passed in.
        ArrayList columns = new ArrayList<>();
        MigrationColumnImpl idColumn = new MigrationColumnImpl();
        idColumn.name = "id";
        MigrationColumnImpl idBillItemColumn = v2_2.addColumn(columns, idColumn);
        idBillItemColumn.name = "idBillItem";
        MigrationColumnImpl idCourseColumn = v2_2.addColumn(columns, idBillItemColumn);
        idCourseColumn.name = "idCourse";
        MigrationColumnImpl idSkuColumn = v2_2.addColumn(columns, idCourseColumn);
        idSkuColumn.name = "idSku";
        MigrationColumnImpl idItemColumn = v2_2.addColumn(columns, idSkuColumn);
        idItemColumn.name = "idItem";
        MigrationColumnImpl idCategoryColumn = v2_2.addColumn(columns, idItemColumn);
        idCategoryColumn.name = "idCategory";
        MigrationColumnImpl idDepartmentColumn = v2_2.addColumn(columns, idCategoryColumn);
        idDepartmentColumn.name = "idDepartment";
        MigrationColumnImpl idTaxColumn = v2_2.addColumn(columns, idDepartmentColumn);
        idTaxColumn.name = "idTax";
        MigrationColumnImpl idStockMovementColumn = v2_2.addColumn(columns, idTaxColumn);
        idStockMovementColumn.name = "idStockMovement";
        MigrationColumnImpl quantityColumn = v2_2.addColumn(columns, idStockMovementColumn);
        quantityColumn.name = "quantity";
        MigrationColumnImpl priceColumn = v2_2.addColumn(columns, quantityColumn);
        priceColumn.name = "price";
        MigrationColumnImpl multiplierColumn = v2_2.addColumn(columns, priceColumn);
        multiplierColumn.name = "multiplier";
        // The final column goes to columns.add itself rather than to another v2_2.addColumn call.
        columns.add(multiplierColumn);
        // The new schema also declares idOutgoingMovement and componentPrice, which are not among
        // the listed names. The foreign key with ON DELETE CASCADE ties each row to a bill_item
        // id.
        FenleviaDatabase.recreateTable("bill_item_course_sku", "CREATE TABLE bill_item_course_sku(id TEXT PRIMARY KEY,idBillItem TEXT NOT NULL,idCourse TEXT NOT NULL,idSku TEXT NOT NULL,idItem TEXT NOT NULL,idCategory TEXT NOT NULL,idDepartment TEXT NOT NULL,idTax TEXT NOT NULL,idStockMovement TEXT,idOutgoingMovement TEXT,quantity TEXT NOT NULL,price TEXT NOT NULL,multiplier TEXT,componentPrice TEXT,FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)", columns, db);
        // Same pattern for the parked table. Its parent key is idFenteMexItem, and it lists live,
        // clock and lastUpdate in place of idStockMovement.
        ArrayList parkedColumns = new ArrayList<>();
        MigrationColumnImpl parkedIdColumn = new MigrationColumnImpl();
        parkedIdColumn.name = "id";
        MigrationColumnImpl idFenteMexItemColumn = v2_2.addColumn(parkedColumns, parkedIdColumn);
        idFenteMexItemColumn.name = "idFenteMexItem";
        MigrationColumnImpl parkedIdCourseColumn = v2_2.addColumn(parkedColumns, idFenteMexItemColumn);
        parkedIdCourseColumn.name = "idCourse";
        MigrationColumnImpl parkedIdSkuColumn = v2_2.addColumn(parkedColumns, parkedIdCourseColumn);
        parkedIdSkuColumn.name = "idSku";
        MigrationColumnImpl parkedIdItemColumn = v2_2.addColumn(parkedColumns, parkedIdSkuColumn);
        parkedIdItemColumn.name = "idItem";
        MigrationColumnImpl parkedIdCategoryColumn = v2_2.addColumn(parkedColumns, parkedIdItemColumn);
        parkedIdCategoryColumn.name = "idCategory";
        MigrationColumnImpl parkedIdDepartmentColumn = v2_2.addColumn(parkedColumns, parkedIdCategoryColumn);
        parkedIdDepartmentColumn.name = "idDepartment";
        MigrationColumnImpl parkedIdTaxColumn = v2_2.addColumn(parkedColumns, parkedIdDepartmentColumn);
        parkedIdTaxColumn.name = "idTax";
        MigrationColumnImpl parkedQuantityColumn = v2_2.addColumn(parkedColumns, parkedIdTaxColumn);
        parkedQuantityColumn.name = "quantity";
        MigrationColumnImpl parkedPriceColumn = v2_2.addColumn(parkedColumns, parkedQuantityColumn);
        parkedPriceColumn.name = "price";
        MigrationColumnImpl parkedMultiplierColumn = v2_2.addColumn(parkedColumns, parkedPriceColumn);
        parkedMultiplierColumn.name = "multiplier";
        MigrationColumnImpl liveColumn = v2_2.addColumn(parkedColumns, parkedMultiplierColumn);
        liveColumn.name = "live";
        MigrationColumnImpl clockColumn = v2_2.addColumn(parkedColumns, liveColumn);
        clockColumn.name = "clock";
        MigrationColumnImpl lastUpdateColumn = v2_2.addColumn(parkedColumns, clockColumn);
        lastUpdateColumn.name = "lastUpdate";
        parkedColumns.add(lastUpdateColumn);
        // Unlike the bill table, this schema has no foreign key, and componentPrice comes before
        // multiplier. componentPrice is again absent from the name list.
        FenleviaDatabase.recreateTable("parked_bill_item_course_sku", "CREATE TABLE parked_bill_item_course_sku(id TEXT PRIMARY KEY,idFenteMexItem TEXT NOT NULL,idCourse TEXT NOT NULL,idSku TEXT NOT NULL,idItem TEXT NOT NULL,idCategory TEXT NOT NULL,idDepartment TEXT NOT NULL,idTax TEXT NOT NULL,quantity TEXT NOT NULL,price TEXT NOT NULL,componentPrice TEXT,multiplier TEXT,live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)", parkedColumns, db);
    }
}
