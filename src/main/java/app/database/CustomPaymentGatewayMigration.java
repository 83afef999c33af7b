/*
 * Adds paymentSystem and paymentGateway fields to custom_payment and an idCustomPayment link to
 * payment_device_map. Each column has its own hasColumn check.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CustomPaymentGatewayMigration {

    public static final CustomPaymentGatewayMigration INSTANCE = new CustomPaymentGatewayMigration();

    public static final void migrate(SQLiteDatabase db) {
        if (!FenleviaDatabase.hasColumn(db, "custom_payment", "paymentSystem")) {
            db.execSQL("ALTER TABLE custom_payment ADD paymentSystem TEXT");
        }
        if (!FenleviaDatabase.hasColumn(db, "custom_payment", "paymentGateway")) {
            // The NOT NULL flag needs DEFAULT 0 on ALTER, and every existing custom payment takes
            // the value 0.
            db.execSQL("ALTER TABLE custom_payment ADD paymentGateway INTEGER NOT NULL DEFAULT 0");
        }
        if (!FenleviaDatabase.hasColumn(db, "payment_device_map", "idCustomPayment")) {
            db.execSQL("ALTER TABLE payment_device_map ADD idCustomPayment TEXT");
        }
    }
}
