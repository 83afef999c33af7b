/*
 * Clears price on every bill_item row with subtotal = 1, so subtotal rows hold no price; a rerun
 * matches no rows.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class BillItemSubtotalPriceMigration {

    public static final BillItemSubtotalPriceMigration INSTANCE = new BillItemSubtotalPriceMigration();

    public static final void migrate(SQLiteDatabase db) {
        db.execSQL("UPDATE bill_item SET price = null WHERE subtotal = 1 AND price IS NOT null");
    }
}
