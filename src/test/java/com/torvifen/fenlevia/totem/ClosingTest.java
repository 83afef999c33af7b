/*
 * Runs a day's closing end to end: two cash orders are paid, then the closing is created from the
 * settings page and checked in the database, on screen and in the printed report. licence and
 * catalogueAndDrawer prepare the licence, the catalogue rows, the cash drawer and the payment
 * preferences. payInCash then pays one order each call, and storedBills counts bills as each
 * payment is awaited. The printer and the drawer are opened once for the whole test, so printed
 * items and bills add up across calls: one, then two, then the report as the third.
 */
package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.database.SharedDatabase;
import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.repository.ReconciliationRepository;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivity;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationFragment;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import escpos.EscPosReceiptTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.CashDrawerStandIn;
import standin.EscPosPrinterStandIn;

/**
 * The day's closing from the settings page: two orders paid in cash on the kiosk's own screens
 * (the drawer at the cash machine stand-in, the receipts on the ESC/POS printer stand-in), then
 * Closing -> New reconciliation -> confirm stores a closing of both bills, shows it as the last
 * one and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosingTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    @After
    public void forgetApp() {
        // Dropping the managers after each test keeps this test's database and preferences from
        // reaching the next one.
        FreshApp.forgetSingletons();
    }

    /** This device's licence, with the cash machine's module, as a successful activation stores it. */
    private static void licence() {
        // Activation comes before the module licence, as a successful activation would store them.
        FreshApp.activate();
        FreshApp.licensed(ModuleName.quanenex);
    }

    /** The catalogue's tax and department as the sync stores them, and the cash machine as the payments page does. */
    private static void catalogueAndDrawer(int drawerPort) throws Exception {
        // The writes share one transaction, so the tax, department, drawer and mapping are
        // committed together or not at all; endTransaction runs before release in the finally
        // block.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        db.beginTransaction();
        try {
            // Rate "10" matches the BigDecimal.TEN that payInCash sets on the SKU's tax, so the
            // order's tax agrees with the stored row.
            db.execSQL("INSERT INTO tax(id, description, rate, local, live, clock, lastUpdate) VALUES (?, ?, ?, 0, 1, 0, 0)",
                    new Object[]{"t1", "IVA 10", "10"});
            // Department d1 uses tax t1, and the same id is passed to
            // EscPosReceiptTest.usePrinter, which ties the printer to this department.
            db.execSQL("INSERT INTO department(id, description, descriptionLabel, descriptionReceipt, idTax, starred, color, local, live, clock, lastUpdate)"
                    + " VALUES (?, ?, ?, ?, ?, 0, ?, 0, 1, 0, 0)", new Object[]{"d1", "Pizze", "Pizze", "Pizza", "t1", "#ff0000"});
            AlroVioImpl drawer = new AlroVioImpl();
            // The drawer's configuration points at the local address on the port that the caller's
            // CashDrawerStandIn reports.
            drawer.setDescription("Cassa automatica").setModel("QUANENEX")
                    .setConfig("{\"address\":\"127.0.0.1\",\"port\":" + drawerPort + "}");
            drawer.setId("drawer");
            drawer.setLive(true);
            drawer.setLastUpdate(new Date());
            AlroVioMapImpl cash = new AlroVioMapImpl();
            // Mapping the drawer to PaymentType.CASH is what makes a cash payment go to this
            // drawer.
            cash.setIdAlroVio("drawer").setPaymentType(PaymentType.CASH);
            cash.setId("drawer-cash");
            cash.setLive(true);
            cash.setLastUpdate(new Date());
            // The drawer holds its mapping in memory and both are also saved separately, each in
            // the same transaction's database.
            drawer.setAlroVioMap(Collections.<AlroVioMap>singletonList(cash));
            StorageManager.getInstance().saveAlroVio(false, drawer, db);
            StorageManager.getInstance().saveAlroVioMap(false, cash, db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            SharedDatabase.getInstance().release();
        }
        // The other payment options are turned off so the cash machine is the only way to pay;
        // commit writes synchronously, so the payment screen sees these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("payment_configuration", Context.MODE_PRIVATE).edit()
                .putBoolean("cash_register_pay", false)
                .putBoolean("fidelity_card_pay", false)
                .putBoolean("payment_configuration:KEY_SATISPAY_PAYMENT", false)
                .commit();
    }

    /**
     * An order of one pizza paid in cash from the payment screen, its receipt printed, then the
     * order summary's done button that clears the order and goes home.
     */
    private static void payInCash(String sku, String price, EscPosPrinterStandIn printer, int receipts) throws Exception {
        // The home screen supplies the MenuViewModel through its own factory, so the order is
        // added to the same view model the app uses.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        // Pending work from the home screen's setup finishes before the SKU is built and added.
        FreshApp.settle();
        SkuImpl pizza = FreshApp.sku(sku, price);
        ((TaxImpl) pizza.getItem().getDepartment().getTax()).setRate(BigDecimal.TEN);
        pizza.setDescriptionReceipt("Margherita");
        // The empty set means the pizza is added with no options.
        menu.addSkuToOrder(pizza, new HashSet<>());
        FreshApp.settle();

        // With cash as the only payment, setting up the screen starts the payment with no click.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class).setup();
        // the only way to pay, the cash machine, starts at once; the receipt follows and the
        // procedure ends: in the summary, or (as the local procedure still ends) the screen closes
        FreshApp.await(() -> storedBills() == receipts
                && (shadowOf(payment.get()).peekNextStartedActivity() != null || payment.get().isFinishing()));
        // receipts is the running total for the test, so the first call expects 1 and the second 2
        // for both bills and printed items.
        assertEquals(receipts, storedBills());
        assertEquals(receipts, printer.received().size());
        // The summary is built directly, not from an intent; onDone clears the order so the next
        // call starts from an empty one.
        ActivityController<OrderSummaryActivity> done = Robolectric.buildActivity(OrderSummaryActivity.class).setup();
        done.get().onDone();
        FreshApp.settle();
        // Destroying the three screens in reverse order leaves none alive for the next order.
        done.destroy();
        payment.destroy();
        home.destroy();
    }

    private static long storedBills() {
        // Counts the rows of the bill table and releases the shared database in the finally block,
        // even if the query fails.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return DatabaseUtils.queryNumEntries(db, "bill");
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    @Test
    public void twoPaidOrdersAreClosedStoredAndPrinted() throws Exception {
        licence();
        // The printer is an ESC/POS model on the local address with 42 characters per line, used
        // for department d1.
        EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");
        // Both devices stay open for the whole test and are closed by try-with-resources even if
        // an assertion fails.
        try (EscPosPrinterStandIn printer = EscPosReceiptTest.printerOnItsPort();
             CashDrawerStandIn drawer = new CashDrawerStandIn(0)) {
            // The drawer's actual port is read back with port() and written into the stored drawer
            // configuration.
            catalogueAndDrawer(drawer.port());
            // The prices 4.50 and 6.00 add up to the 10.50 checked on the closing and in its
            // report.
            payInCash("s1", "4.50", printer, 1);
            payInCash("s2", "6.00", printer, 2);
            // Bills are dated in whole seconds and the closing takes those before its own second
            // (one paid in that second goes to the next closing): close a second later.
            Thread.sleep(1000);

            ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
            // The selected settings entry must show SettingsReconciliationFragment, as the cast
            // below requires.
            settings.get().onItemSelected(7);
            // Executing pending transactions lets the fragment be found at once instead of after
            // the main looper runs.
            settings.get().getSupportFragmentManager().executePendingTransactions();
            SettingsReconciliationFragment closing = (SettingsReconciliationFragment) settings.get()
                    .getSupportFragmentManager().findFragmentById(R.id.fragContainer);
            FreshApp.settle();
            closing.newReconciliationButton.performClick();
            // The confirm dialog is a child fragment of the closing page, so its transaction is
            // executed before the lookup by tag.
            closing.getChildFragmentManager().executePendingTransactions();
            ConfirmDialog confirm = (ConfirmDialog) closing.getChildFragmentManager().findFragmentByTag("dialog_new_reconciliation_confirm");
            confirm.getView().findViewById(ResourceIds.btnConfirm).performClick();
            // The third printed item is the closing report, and the button shows again when the
            // closing is done, so both are awaited.
            FreshApp.await(() -> printer.received().size() == 3 && closing.newReconciliationButton.getVisibility() == View.VISIBLE);

            // Read back from the repository, so the assertions check what was stored and not only
            // what is shown.
            Reconciliation last = ReconciliationRepository.loadLastReconciliation();
            assertNotNull("no closing stored", last);
            assertEquals("u1", last.getIdUserApp()); // the kiosk's operator, the first active user
            // Two receipts, one for each payInCash call.
            assertEquals(Integer.valueOf(2), last.getOriginalReceiptsCount());
            // compareTo ignores scale, so 10.5 and 10.50 count as equal where equals would not.
            assertEquals(0, new BigDecimal("10.50").compareTo(last.getOriginalReceiptsAmount()));
            // The page shows the closing's date in the default date-time format, so both sides are
            // formatted the same way.
            assertEquals(DateFormat.getDateTimeInstance().format(last.getDate()), closing.lastReconciliationText.getText().toString());
            // ISO-8859-1 maps every byte to one character, so the printer's control bytes cannot
            // break the decoding of the report's text.
            String report = new String(printer.received().get(2), StandardCharsets.ISO_8859_1);
            // (?s) lets .* span lines, and the amount is printed with a comma, as in 10,50.
            assertTrue(report, report.matches("(?s).*RECEIPTS +2\n.*RECEIPTS AMOUNT +10,50\n.*"));
            settings.destroy();
        }
    }
}
