/*
 * Creates the database through the helper, then rolls two tables back to their older shape and
 * drops a third. It inserts a row using only the old columns, sets the version to 85, and reopens
 * the helper so that onUpgrade runs. It then checks the version, the columns and table the upgrade
 * adds back, and that the old row reads through CustomPaymentReader with defaults in the new
 * columns.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import app.db.payment.CustomPaymentReader;
import paging.PagedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The schema as a new install creates it, and an install of version 85 brought up to date by
 * onUpgrade: its rows stay and the later columns and tables are added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FenleviaDatabaseTest {

    @Test
    public void upgradesAVersion85DatabaseKeepingItsRows() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        FenleviaDatabase fresh = new FenleviaDatabase(context, null);
        SQLiteDatabase db = fresh.getWritableDatabase();
        // A new install is created directly at the current version.
        assertEquals(FenleviaDatabase.DATABASE_VERSION, db.getVersion());
        // hasColumn is checked on a column that exists here, later on the same column after it is
        // removed, and on one that never existed.
        assertTrue(FenleviaDatabase.hasColumn(db, "custom_payment", "paymentGateway"));

        // Back to what version 85 had: no gateway columns (86), no reservation tables (88), no
        // localized description (89). The tables are created again in their old form.
        db.execSQL("DROP TABLE custom_payment");
        // The older custom_payment has neither the gateway columns nor the localized description;
        // live defaults to 1.
        db.execSQL("CREATE TABLE custom_payment(id TEXT PRIMARY KEY, description TEXT NOT NULL,"
                + " changeEnabled INTEGER NOT NULL, collectableType TEXT NOT NULL, local INTEGER NOT NULL,"
                + " externalId TEXT, live INTEGER NOT NULL DEFAULT 1, clock INTEGER NOT NULL, lastUpdate INTEGER NOT NULL)");
        // payment_device_map is recreated without idCustomPayment, which the upgrade has to add
        // back.
        db.execSQL("DROP TABLE payment_device_map");
        db.execSQL("CREATE TABLE payment_device_map(id TEXT PRIMARY KEY, idAlroVio TEXT NOT NULL,"
                + " paymentType TEXT NOT NULL, live INTEGER NOT NULL, clock INTEGER NOT NULL, lastUpdate INTEGER NOT NULL)");
        // With reservation dropped, the upgrade has to create it; this is checked later through
        // its idCustomer column.
        db.execSQL("DROP TABLE reservation");
        assertFalse(FenleviaDatabase.hasColumn(db, "custom_payment", "paymentGateway"));
        // The row fills only the old columns, and the upgrade has to keep it.
        db.execSQL("INSERT INTO custom_payment(id, description, changeEnabled, collectableType, local, live, clock, lastUpdate)"
                + " VALUES ('old', 'Buono pasto', 1, 'COLLECTED', 0, 1, 7, 1600000000)");
        // With the stored version at 85, the next open runs the upgrade from 85 to
        // DATABASE_VERSION.
        db.setVersion(85);
        // Closing the first helper lets the second one open the database again and see the older
        // version.
        fresh.close();

        FenleviaDatabase upgraded = new FenleviaDatabase(context, null);
        db = upgraded.getWritableDatabase();
        try {
            assertEquals(FenleviaDatabase.DATABASE_VERSION, db.getVersion());
            assertTrue(FenleviaDatabase.hasColumn(db, "payment_device_map", "idCustomPayment"));
            assertTrue(FenleviaDatabase.hasColumn(db, "custom_payment", "localizedDescription"));
            assertTrue(FenleviaDatabase.hasColumn(db, "reservation", "idCustomer"));
            assertFalse(FenleviaDatabase.hasColumn(db, "custom_payment", "noSuchColumn"));

            // Every argument is null, so there is no window, sort or filter and every row counts.
            PagedResult rows = new CustomPaymentReader(db).fetchPage(null, null, null, null, null);
            assertEquals(Integer.valueOf(1), rows.totalCount);
            DAOCustomPayment old = (DAOCustomPayment) rows.records.iterator().next();
            assertEquals("Buono pasto", old.getDescription());
            // changeEnabled was stored as 1 and reads back as Boolean.TRUE.
            assertEquals(Boolean.TRUE, old.getChangeEnabled());
            // The column added by the upgrade takes its default on existing rows.
            assertEquals(Boolean.FALSE, old.getPaymentGateway());
            // paymentSystem gets no default and stays null on the old row.
            assertNull(old.getPaymentSystem());
        } finally {
            // Closed in finally so a failed assertion does not leave the database open.
            upgraded.close();
        }
    }
}
