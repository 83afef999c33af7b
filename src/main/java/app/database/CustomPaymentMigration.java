/*
 * Rebuilds custom_payment by renaming it, creating the new schema, copying rows across and
 * dropping the old table, which turns the old collectable flag into the collectableType text
 * column.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CustomPaymentMigration {
    public static final CustomPaymentMigration INSTANCE = new CustomPaymentMigration();

    public static final void recreateCustomPaymentTable(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
        // Expects custom_payment to still have its old collectable column and no
        // custom_payment_old table to exist; nothing here checks either.
        db.execSQL("ALTER TABLE custom_payment RENAME TO custom_payment_old;");
        db.execSQL("CREATE TABLE custom_payment(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "changeEnabled INTEGER NOT NULL," +
                "collectableType TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "externalId TEXT, " +
                "paymentSystem TEXT, " +
                "paymentGateway INTEGER NOT NULL DEFAULT 0," +
                "localizedDescription TEXT," +
                "live INTEGER NOT NULL DEFAULT 1," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // A collectable of 0 maps to 'UNCOLLECTED_SERVICES' and any other value, NULL included,
        // maps to 'COLLECTED'; paymentSystem and localizedDescription start as NULL and
        // paymentGateway starts as 0.
        db.execSQL("INSERT INTO custom_payment (id, description, changeEnabled, collectableType, local, externalId, live, clock, lastUpdate ) SELECT id, description, changeEnabled, CASE collectable WHEN 0 THEN 'UNCOLLECTED_SERVICES' ELSE 'COLLECTED' END, local, externalId, live, clock, lastUpdate FROM custom_payment_old;");
        db.execSQL("DROP TABLE custom_payment_old;");
    }
}
