/*
 * Creates five tables for customer displays, their features, and slideshows of images, all with IF
 * NOT EXISTS, so repeated calls change nothing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public final class CustomerDisplayMigration {
	public static final CustomerDisplayMigration INSTANCE = new CustomerDisplayMigration();

	public static final void createTables(SQLiteDatabase db){
		db.execSQL("CREATE TABLE IF NOT EXISTS customer_display(id TEXT PRIMARY KEY, description TEXT NOT NULL, pairingCode TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		// Deleting a customer_display row removes its feature rows through ON DELETE CASCADE,
		// which SQLite enforces only while foreign keys are switched on for the connection.
		db.execSQL("CREATE TABLE IF NOT EXISTS customer_display_feature(id TEXT PRIMARY KEY, idCustomerDisplay TEXT NOT NULL, feature TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL,FOREIGN KEY(idCustomerDisplay) REFERENCES customer_display(id) ON DELETE CASCADE)");
		db.execSQL("CREATE TABLE IF NOT EXISTS slideshow(id TEXT PRIMARY KEY, description TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		db.execSQL("CREATE TABLE IF NOT EXISTS image(id TEXT PRIMARY KEY, imageUrl TEXT NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)");
		// Each slideshow_image row links one slideshow to one image with an integer position, and
		// deleting either parent row deletes the link row.
		db.execSQL("CREATE TABLE IF NOT EXISTS slideshow_image(id TEXT PRIMARY KEY, idSlideshow TEXT NOT NULL, idImage TEXT NOT NULL, position INTEGER NOT NULL, live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL, FOREIGN KEY(idImage) REFERENCES image(id) ON DELETE CASCADE,FOREIGN KEY(idSlideshow) REFERENCES slideshow(id) ON DELETE CASCADE)");
	}
}
