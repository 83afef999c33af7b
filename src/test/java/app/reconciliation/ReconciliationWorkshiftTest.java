/*
 * Robolectric tests that build a reconciliation through ReconciliationUtils against the shared app
 * database and check how workshift data reaches it. The first test builds once with no cash-flow
 * setting, then stores one through SyncEntityWriter.syncSettings and builds again. The second
 * seeds a tax, a department and three grid positions, then counts the department rows under the
 * first tax. The third seeds one workshift row and calls updateWorkShiftClocks twice, in the order
 * its comment gives. Each direct database use sits between SharedDatabase acquire and a release in
 * a finally block, and FreshApp's singletons are dropped after every test.
 */
package app.reconciliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.database.SharedDatabase;
import app.ticket.SettingKey;

import com.torvifen.fenlevia.app.db.settings.entity.impl.SettingImpl;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;
import com.torvifen.fenlevia.bl.documents.entity.impl.ReceiptDocumentSettingsImpl;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncSuccessResponseImpl;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.repository.SyncEntityWriter;
import com.torvifen.fenlevia.totem.FreshApp;

import java.util.Collections;
import java.util.Date;

import escpos.EscPosReceiptTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reconciliation of the day's documents as the close builds it reads the workshift type from
 * the CASH_FLOW setting: none stored leaves workshifts out, a synced one is carried with the
 * workshifts. A closing saved again before it is synced takes its workshifts on to its new clock.
 * Each live department gets one row under its tax, however many of its items have a position.
 */
@RunWith(RobolectricTestRunner.class)
public class ReconciliationWorkshiftTest {

    /**
     * Runs after every test so no test starts from singletons another test left set up.
     */
    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    private static ReconciliationImpl build() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The span runs from the epoch to now, so anything dated since 1970 falls inside it; the
        // last argument is passed as null.
        return ReconciliationUtils.buildReconciliation(app, new Date(0L), new Date(), null);
    }

    @Test
    public void theWorkshiftTypeComesFromTheCashFlowSetting() throws Exception {
        // A live ESC/POS printer is saved, and receipt settings naming its id "p-close" are
        // written, before the first build.
        PrinterImpl printer = new PrinterImpl();
        printer.setId("p-close");
        printer.setLive(true);
        printer.setLastUpdate(new Date());
        printer.setDescription("Cassa");
        printer.setModel(PrinterModel.ESC_POS);
        printer.setConfig("{\"address\":\"127.0.0.1\",\"lineWidth\":42}");
        StorageHandle.getInstance().savePrinter(printer, Collections.emptyList(), null);
        ReceiptDocumentSettingsImpl settings = new ReceiptDocumentSettingsImpl(false, false, false, "EMAIL");
        settings.setIdPrinter("p-close");
        StorageHandle.getInstance().writeFile("receipt_document_settings", settings);

        ReconciliationImpl reconciliation = build();
        // With no CASH_FLOW setting stored, both the type and the workshift list come back null
        // rather than an empty list.
        assertNull(reconciliation.getWorkshiftType());
        assertNull(reconciliation.getWorkshifts());

        SettingImpl cashFlow = new SettingImpl();
        cashFlow.setId("cash-flow");
        cashFlow.setKey(SettingKey.CashFlow.INSTANCE.key);
        // The "value" field holds the name of a WorkshiftType constant, which the second build
        // must parse; the threshold of 50 is not checked here.
        cashFlow.setValue("{\"value\":\"WITH_DEPOSIT_AND_MANUAL_READING\",\"threshold\":50}");
        cashFlow.setClock(40L);
        cashFlow.setLive(Boolean.TRUE);
        cashFlow.setLastUpdate(new Date(1_000L));
        // The setting arrives as the only news entry under settingsList, with a server clock of 40
        // that matches the setting's own clock.
        SyncSuccessResponseImpl response = new SyncSuccessResponseImpl();
        response.setServerClock(40L);
        response.setNews(Collections.singletonMap(SyncEntityList.settingsList, Collections.<SynchronizedEntity>singletonList(cashFlow)));
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // The writer gets the database already acquired, and release in the finally hands it
            // back even if the write throws.
            new SyncEntityWriter(null, StorageManager.getInstance(), null, null, false).syncSettings(db, response, 41L);
        } finally {
            SharedDatabase.getInstance().release();
        }

        reconciliation = build();
        // Once a type is set, the list is present but empty, because this test wrote no
        // table_work_shift rows.
        assertEquals(WorkshiftType.WITH_DEPOSIT_AND_MANUAL_READING, reconciliation.getWorkshiftType());
        assertEquals(0, reconciliation.getWorkshifts().size());
    }

    @Test
    public void aDepartmentWithItemPositionsGetsOneRowUnderItsTax() throws Exception {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // The rate is stored as the text '10'; the row is live with clock and lastUpdate at 0.
            db.execSQL("INSERT INTO tax(id, description, rate, local, live, clock, lastUpdate) VALUES ('t1', 'IVA 10', '10', 0, 1, 0, 0)");
            db.execSQL("INSERT INTO department(id, description, descriptionLabel, descriptionReceipt, idTax, starred, color, local, live, clock, lastUpdate)"
                    + " VALUES ('d1', 'Pizze', 'Pizze', 'Pizza', 't1', 0, '#ff0000', 0, 1, 0, 0)");
            // the department's own place in the grid, and the places of two of its items
            db.execSQL("INSERT INTO position(id, position, idDepartment, idItem, live, clock, lastUpdate) VALUES"
                    + " ('p1', 1, 'd1', NULL, 1, 0, 0), ('p2', 1, 'd1', 'i1', 1, 0, 0), ('p3', 2, 'd1', 'i2', 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        // The same ESC/POS configuration as the first test, passed here together with department
        // "d1".
        EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");

        // Unlike build(), this passes null for both dates.
        ReconciliationImpl reconciliation = ReconciliationUtils.buildReconciliation(RuntimeEnvironment.getApplication(), null, null, null);
        // Three positions point at d1, one for the department and two for items, yet exactly one
        // department row appears, so rows are counted per department and not per position.
        assertEquals(1, reconciliation.getReconciliationTaxes().get(0).getReconciliationTaxDepartments().size());
    }

    @Test
    public void aClosingSavedAgainBeforeItsSyncMovesItsWorkshiftToTheNewClock() throws Exception {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // The workshift starts live, at clock 0 and with no idReconciliation; the values are
            // bound through the ? placeholders.
            db.execSQL("INSERT INTO table_work_shift(id, startDate, startDatetime, computedStartCashAmount, idStartUser, idDevice, live, clock, lastUpdate)"
                    + " VALUES (?, 0, ?, 0, ?, 1, 1, 0, 0)", new Object[]{"ws1", "1970-01-01T00:00:00.000", "u1"});
            ReconciliationImpl closing = new ReconciliationImpl();
            closing.setId("r1");
            // As saveReconciliation calls it: first for the new closing (no clock yet), which
            // takes the live workshift, then for the closing saved at clock 1, not synced yet.
            ReconciliationUtils.updateWorkShiftClocks(db, 1L, closing);
            closing.setClock(1L);
            ReconciliationUtils.updateWorkShiftClocks(db, 2L, closing);

            // The lookup needs both the new clock and the link to r1. A row left at clock 1 would
            // fail the equality, and an unlinked row would make longForQuery throw, since it finds
            // no row.
            assertEquals(2L, DatabaseUtils.longForQuery(db, "SELECT clock FROM table_work_shift WHERE id = ? AND idReconciliation = ?",
                    new String[]{"ws1", "r1"}));
        } finally {
            SharedDatabase.getInstance().release();
        }
    }
}
