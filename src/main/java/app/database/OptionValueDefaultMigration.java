/*
 * Replaces NULL isDefault values in option_value_binding with 0; rows already holding a value are
 * untouched, so reruns change nothing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class OptionValueDefaultMigration {

    public static final OptionValueDefaultMigration INSTANCE = new OptionValueDefaultMigration();

    public static final void migrate(SQLiteDatabase db) {
        db.execSQL("UPDATE option_value_binding SET isDefault = 0 WHERE isDefault IS NULL");
    }
}
