/*
 * Creates the localized_string table and adds fourteen nullable TEXT columns across eleven
 * existing tables. Each ALTER sits behind a hasColumn check, so a second run adds nothing and no
 * ALTER hits a duplicate column. Every altered table must already exist, or execSQL throws.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class LocalizedStringMigration {
	public static final LocalizedStringMigration INSTANCE = new LocalizedStringMigration();

	public static final void createTables(SQLiteDatabase db){
		// The key is the pair (id, locale), so one id holds one value per locale: rows (x, en) and
		// (x, it) both fit, while a second (x, en) breaks the key.
		db.execSQL("CREATE TABLE IF NOT EXISTS localized_string(id TEXT NOT NULL, locale TEXT NOT NULL, value TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL,PRIMARY KEY (id, locale))");
		if (!FenleviaDatabase.hasColumn(db, "category", "localizedDescription")) {
			db.execSQL("ALTER TABLE category ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "department", "localizedDescription")) {
			db.execSQL("ALTER TABLE department ADD localizedDescription TEXT");
		}
		// department and item get localizedDescriptionLabel beside localizedDescription, and item
		// also gets localizedDescriptionExtended, while sku gets only the label column.
		if (!FenleviaDatabase.hasColumn(db, "department", "localizedDescriptionLabel")) {
			db.execSQL("ALTER TABLE department ADD localizedDescriptionLabel TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "item", "localizedDescription")) {
			db.execSQL("ALTER TABLE item ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "item", "localizedDescriptionLabel")) {
			db.execSQL("ALTER TABLE item ADD localizedDescriptionLabel TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "item", "localizedDescriptionExtended")) {
			db.execSQL("ALTER TABLE item ADD localizedDescriptionExtended TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "sku", "localizedDescriptionLabel")) {
			db.execSQL("ALTER TABLE sku ADD localizedDescriptionLabel TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "course", "localizedDescription")) {
			db.execSQL("ALTER TABLE course ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "cover_charge", "localizedDescription")) {
			db.execSQL("ALTER TABLE cover_charge ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "shared_bill_reason", "localizedDescription")) {
			db.execSQL("ALTER TABLE shared_bill_reason ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "preset_variation", "localizedDescription")) {
			db.execSQL("ALTER TABLE preset_variation ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "custom_payment", "localizedDescription")) {
			db.execSQL("ALTER TABLE custom_payment ADD localizedDescription TEXT");
		}
		if (!FenleviaDatabase.hasColumn(db, "option", "localizedDescription")) {
			db.execSQL("ALTER TABLE option ADD localizedDescription TEXT");
		}
		// option_value gets localizedValue rather than localizedDescription, unlike the other
		// tables here.
		if (!FenleviaDatabase.hasColumn(db, "option_value", "localizedValue")) {
			db.execSQL("ALTER TABLE option_value ADD localizedValue TEXT");
		}
	}
}
