package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SharedDatabase;
import app.printer.config.PrinterConfigs;
import app.printer2.ReceiptPrinting;
import app.res.ResourceIds;
import app.ticket.OrderTicketConfiguration;
import app.settings.adapters.WorkstationsAdapter;

import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;
import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.self.commons.repository.PaymentState;
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.CategoryItemFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsSynchFragment;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.repository.SalesModeRepository;
import com.torvifen.fenlevia.totem.repository.SalesModeRepositoryMembersInjector;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.activity.PlaceholderActivity;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivity;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsAlroVioFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsCategoriesFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsDocumentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsFidelityFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPaymentsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrinterFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPrintersFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsReconciliationFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsSalesModeFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationFragment;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragment;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragment;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import query.SortOrder;
import service.ServiceException;

/**
 * Settings sit behind the operator's password: a wrong one is refused on the dialog, the right one
 * opens them with the administrator's menu. A placeholder made MANDATORY there is asked for the
 * next reviewed order. Every page opens, and what each one's controls change is read where the app
 * uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * An earlier test class in this JVM may have left its App's managers behind. Spinners select
     * as on a device: Robolectric's stand-in setSelection otherwise calls onItemSelected on every
     * call, and the layout settings' sleep-timer spinner and its observer then feed each other.
     */
    @BeforeClass
    public static void startClean() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        FreshApp.forgetSingletons();
    }

    @AfterClass
    public static void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void anAdministrator() {
        FreshApp.activate();
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL("INSERT OR REPLACE INTO user(id, username, password, administrator, active, live, clock, lastUpdate)"
                    + " VALUES ('admin1', 'boss', 'secret', 1, 1, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    @Test
    public void onlyTheOperatorsPasswordOpensSettings() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        menu.get().onSettingsLongClick();
        menu.get().getSupportFragmentManager().executePendingTransactions();
        AuthorizationDialog dialog = (AuthorizationDialog) menu.get().getSupportFragmentManager()
                .findFragmentByTag("authorize_settings");
        FreshApp.await(() -> dialog.userSpinner.getCount() > 0);
        for (int i = 0; i < dialog.userSpinner.getCount(); i++) {
            if ("boss".equals(((User) dialog.userSpinner.getItemAtPosition(i)).getUsername())) {
                dialog.userSpinner.setSelection(i);
            }
        }
        assertEquals("boss", ((User) dialog.userSpinner.getSelectedItem()).getUsername());

        dialog.passwordField.setText("guess");
        dialog.getView().findViewById(ResourceIds.btnAuthorize).performClick();
        assertNotNull(dialog.passwordField.getError());
        assertNull(shadowOf(menu.get()).getNextStartedActivity());

        dialog.passwordField.setText("secret");
        dialog.getView().findViewById(ResourceIds.btnAuthorize).performClick();
        Intent next = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        settings.get().onItemSelected(0);
        settings.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(SettingsLayoutFragment.class, settings.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragContainer).getClass());
        settings.destroy();
        menu.destroy();
    }

    @Test
    public void aMandatoryPlaceholderIsAskedForTheNextOrder() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().onItemSelected(8);
        settings.get().getSupportFragmentManager().executePendingTransactions();
        SettingsPlaceholderFragment placeholder = (SettingsPlaceholderFragment) settings.get()
                .getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        shadowOf(Looper.getMainLooper()).idle();

        placeholder.getBinding().spiEatInPlaceholder.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, placeholder.getBinding().edtEatInQuestion.getVisibility());

        ActivityController<OrderReviewActivity> review = Robolectric.buildActivity(OrderReviewActivity.class).setup();
        OrderImpl order = new OrderImpl();
        order.setTakeAway(Boolean.FALSE);
        review.get().onOrderReady(order);
        Intent next = shadowOf(review.get()).getNextStartedActivity();
        assertEquals(PlaceholderActivity.class.getName(), next.getComponent().getClassName());
        review.destroy();
        settings.destroy();
    }

    /**
     * Each page keeps what its own controls change, and the screen that uses it reads it back:
     * hidden category (menu), retail switch (menu), an ESC/POS printer's line length (its form),
     * printer and courtesy sentence (receipt, via the
     * documents' receipt settings), payment device and cash-register switch (payment choice),
     * workstation (order tickets' query), take-away switch (review), manual identification (home
     * screen). Sync and closing open. On a kiosk's screen, tall enough for the settings menu and a page's rows.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void everyPageKeepsWhatTheAppReads() throws Exception {
        // A licence activation stores demo false; the operator allowed in, as the dialog stores it.
        ActivationManager.getInstance().saveActivation(ActivationManager.getInstance().getActivation().setDemo(Boolean.FALSE));
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("operator_manager", 0).edit().putString("idUser", "admin1").commit();
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL("INSERT INTO category(id, description, local, mobileCommercePosition, live, clock, lastUpdate)"
                    + " VALUES ('c1', 'Pizza', 0, 1, 1, 0, 0), ('c2', 'Drinks', 0, 2, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();

        RecyclerView categories = page(settings, 9, SettingsCategoriesFragment.class).getView().findViewById(R.id.categoriesRecyclerView);
        FreshApp.await(() -> categories.findViewHolderForAdapterPosition(1) != null);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        CategoryItemFragment menuCategories = find(menu.get().getSupportFragmentManager(), CategoryItemFragment.class);
        FreshApp.await(() -> menuCategories.getCategoryAdapter().items != null && menuCategories.getCategoryAdapter().items.size() == 1);
        assertEquals("c2", menuCategories.getCategoryAdapter().items.get(0).getId());

        SettingsLayoutFragment layout = page(settings, 0, SettingsLayoutFragment.class);
        layout.totemRetailModeSwitch.performClick();
        FreshApp.await(() -> menuContent(menu) instanceof TotemRetailFragment);
        assertEquals(TotemRetailFragment.class, menuContent(menu).getClass());

        page(settings, 1, SettingsSynchFragment.class);
        page(settings, 7, SettingsReconciliationFragment.class);

        SettingsPrintersFragment printers = page(settings, 2, SettingsPrintersFragment.class);
        printers.getView().findViewById(R.id.btnAdd).performClick();
        SettingsPrinterFragment printer = find(printers.getChildFragmentManager(), SettingsPrinterFragment.class);
        FreshApp.await(() -> printer.modelSpinner.getCount() > 1 && printer.printerState != null && printer.printerState.isPresent());
        printer.descriptionEdit.setText("Counter printer");
        select(printer.modelSpinner, m -> m instanceof PrinterModelDescription && ((PrinterModelDescription) m).getModel() == PrinterModel.ESC_POS);
        printer.ipAddressEdit.setText("127.0.0.1");
        quiet();
        assertEquals("42", printer.lineLengthEdit.getText().toString()); // no width stored: the model's own
        // the other ESC/POS model starts a config with no width (the field keeps its text): Save refuses
        select(printer.modelSpinner, m -> m instanceof PrinterModelDescription && ((PrinterModelDescription) m).getModel() == PrinterModel.CUSTOM_ESC_POS);
        printer.ipAddressEdit.setText("127.0.0.1");
        quiet();
        printer.getView().findViewById(R.id.btnAddUpdate).performClick();
        quiet();
        assertEquals(app.getString(R.string.settings_printer_line_length_invalid), String.valueOf(printer.lineLengthEdit.getError()));
        assertTrue(printers.printersAdapter.items == null || printers.printersAdapter.items.isEmpty());
        printer.descriptionEdit.setText("Receipts");
        select(printer.modelSpinner, m -> m instanceof PrinterModelDescription && ((PrinterModelDescription) m).getModel() == PrinterModel.EPSON_TMT20);
        printer.ipAddressEdit.setText("127.0.0.1");
        printer.getView().findViewById(R.id.btnAddUpdate).performClick();
        FreshApp.await(() -> printers.printersAdapter.items != null && !printers.printersAdapter.items.isEmpty());
        assertEquals("Receipts", printers.printersAdapter.items.get(0).getDescription());

        SettingsDocumentsFragment documents = page(settings, 5, SettingsDocumentsFragment.class);
        FreshApp.await(() -> documents.printerSpinner.getCount() > 1);
        select(documents.printerSpinner, p -> p instanceof Printer && "Receipts".equals(((Printer) p).getDescription()));
        FreshApp.await(() -> StorageHandle.getInstance().loadReceiptDocumentSettings().getIdPrinter() != null);
        String receiptPrinter = StorageHandle.getInstance().loadReceiptDocumentSettings().getIdPrinter();
        assertNotNull(ReceiptPrinting.createPrinterDriver(app, receiptPrinter));
        documents.courtesyEdit.setText("Thank you");
        quiet();
        assertEquals("Thank you", StorageHandle.getInstance().loadReceiptDocumentSettings().getCourtesySentence());

        SettingsPaymentsFragment payments = page(settings, 3, SettingsPaymentsFragment.class);
        payments.getView().findViewById(R.id.switchCashRegisterPay).performClick();
        payments.getView().findViewById(R.id.btnAdd).performClick();
        SettingsAlroVioFragment device = find(payments.getChildFragmentManager(), SettingsAlroVioFragment.class);
        FreshApp.await(() -> device.modelSpinner.getCount() > 1 && device.deviceOptional != null && device.deviceOptional.isPresent());
        device.descriptionEdit.setText("Card terminal");
        select(device.modelSpinner, m -> m instanceof AlroVioModelDescription && "SUMUP".equals(((AlroVioModelDescription) m).getModel()));
        device.getView().findViewById(R.id.chbCreditCard).performClick();
        device.getView().findViewById(R.id.btnAddUpdate).performClick();
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        FreshApp.await(() -> pay.getPaymentOptions() != null && pay.getPaymentOptions().size() == 2);
        assertEquals("Card terminal", ((PaymentState.DevicePaymentState) pay.getPaymentOptions().get(0)).alroVio.getDescription());
        assertEquals(PaymentState.Idle.INSTANCE, pay.getPaymentOptions().get(1));

        SettingsWorkstationsFragment workstations = page(settings, 4, SettingsWorkstationsFragment.class);
        workstations.getView().findViewById(R.id.btnAdd).performClick();
        SettingsWorkstationFragment workstation = find(workstations.getChildFragmentManager(), SettingsWorkstationFragment.class);
        FreshApp.await(() -> workstation.printerSpinner.getCount() > 1);
        workstation.descriptionEdit.setText("Kitchen");
        select(workstation.printerSpinner, p -> p instanceof Printer && "Receipts".equals(((Printer) p).getDescription()));
        workstation.getView().findViewById(R.id.btnAddUpdate).performClick();
        RecyclerView stations = workstations.getView().findViewById(R.id.recyclerView);
        FreshApp.await(() -> stations.findViewHolderForAdapterPosition(0) instanceof WorkstationsAdapter.WorkstationViewHolder
                && ((WorkstationsAdapter.WorkstationViewHolder) stations.findViewHolderForAdapterPosition(0)).description.getText().length() > 0);
        stations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chbActive).performClick(); // a new one starts inactive
        WorkstationFilterImpl live = new WorkstationFilterImpl();
        live.live = live.active = Boolean.TRUE;
        FreshApp.await(() -> workstationsFound(live) == 1);
        Workstation kitchen = (Workstation) StorageHandle.queryWorkstations(live).getRecords().iterator().next();
        assertEquals("Kitchen", kitchen.getName());
        assertEquals(receiptPrinter, kitchen.getIdPrinter());

        page(settings, 6, SettingsSalesModeFragment.class).getView().findViewById(R.id.swtTakeAwayEnabled).performClick();
        ActivityController<OrderReviewActivity> review = Robolectric.buildActivity(OrderReviewActivity.class).setup();
        assertEquals(View.VISIBLE, review.get().findViewById(R.id.btnTakeAway).getVisibility());

        page(settings, 10, SettingsFidelityFragment.class).getView().findViewById(R.id.switchEnableManualIdentification).performClick();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        FreshApp.await(() -> home.get().findViewById(R.id.btnCustomer).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.get().findViewById(R.id.btnCustomer).getVisibility());

        home.destroy();
        review.destroy();
        menu.destroy();
        settings.destroy();
    }

    /**
     * A line width typed with a decimal fraction, or past the int range, is not taken: the form
     * keeps the width stored.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void aDecimalLineWidthKeepsTheStoredWidth() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsPrintersFragment printers = page(settings, 2, SettingsPrintersFragment.class);
        printers.getView().findViewById(R.id.btnAdd).performClick();
        SettingsPrinterFragment printer = find(printers.getChildFragmentManager(), SettingsPrinterFragment.class);
        FreshApp.await(() -> printer.modelSpinner.getCount() > 1 && printer.printerState != null && printer.printerState.isPresent());
        select(printer.modelSpinner, m -> m instanceof PrinterModelDescription && ((PrinterModelDescription) m).getModel() == PrinterModel.ESC_POS);
        printer.lineLengthEdit.setText("48");
        quiet();
        printer.lineLengthEdit.setText("48.5");
        quiet();
        assertEquals(Integer.valueOf(48), PrinterConfigs.getLineWidth2(printer.printerState.get().printer).orNull());
        printer.lineLengthEdit.setText("99999999999");
        quiet();
        assertEquals(Integer.valueOf(48), PrinterConfigs.getLineWidth2(printer.printerState.get().printer).orNull());
        settings.destroy();
    }

    /**
     * The sales mode page's repository, built as the app builds it, keeps a request only while it
     * is observed: one whose observer has gone is not kept for the next change to run again.
     */
    @Test
    public void aSalesModeRequestNoLongerObservedIsNotKept() {
        SalesModeRepository modes = new SalesModeRepository();
        SalesModeRepositoryMembersInjector.injectMApplication(modes, RuntimeEnvironment.getApplication());
        modes.loadSalesModes(new SalesModeFilterImpl(), new SortOrder()).subscribe().dispose();
        Disposable observed = modes.loadSalesModes(new SalesModeFilterImpl(), new SortOrder()).subscribe();
        FreshApp.settle();
        assertEquals(1, modes.fetchTasks.size());
        observed.dispose();
        modes.stopListening();
    }

    /**
     * A sales mode read that fails (its table away for the moment) leaves the sales mode page
     * listening: the next sales mode change lists the modes.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void theSalesModePageListsModesAfterAFailedRead() {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL("INSERT INTO sales_mode(id, salesModeType, local, description, live, clock, lastUpdate)"
                    + " VALUES ('s1', 'EAT_IN', 0, 'Eat in', 1, 0, 0)");
            db.execSQL("ALTER TABLE sales_mode RENAME TO sales_mode_away");
        } finally {
            SharedDatabase.getInstance().release();
        }
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsSalesModeFragment salesModes = page(settings, 6, SettingsSalesModeFragment.class);
        assertNull(salesModes.salesModes);

        db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL("ALTER TABLE sales_mode_away RENAME TO sales_mode");
        } finally {
            SharedDatabase.getInstance().release();
        }
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.torvifen.fenlevia.action.SALES_MODE_CHANGE"));
        FreshApp.await(() -> salesModes.salesModes != null);
        assertNotNull(salesModes.salesModes);
        assertEquals("Eat in", salesModes.salesModes.get(0).getDescription());
        settings.destroy();
    }

    /**
     * A ticket number typed past the int range is taken as an empty field is, as 0, for the next
     * number and for the limit alike.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void aTicketNumberPastTheIntRangeCountsAsAnEmptyField() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsDocumentsFragment documents = page(settings, 5, SettingsDocumentsFragment.class);
        documents.nextNumberEdit.setText("12");
        documents.maxNumberEdit.setText("99");
        quiet();
        OrderTicketConfiguration numbering = AppConfigManager.getInstance().orderTicketConfiguration;
        assertEquals(12, numbering.nextNumber);
        assertEquals(99, numbering.maxNumber);
        documents.nextNumberEdit.setText("99999999999");
        documents.maxNumberEdit.setText("99999999999");
        quiet();
        numbering = AppConfigManager.getInstance().orderTicketConfiguration;
        assertEquals(0, numbering.nextNumber);
        assertEquals(0, numbering.maxNumber);
        settings.destroy();
    }

    /**
     * The documents page's switches keep their own settings: the page opens on the stored ones
     * (no VAT summary, double copy) without changing them, and its print-VAT switch turns on the
     * VAT summary that the receipt printer reads, leaving the double copy as it was.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void theDocumentsSwitchesKeepTheirOwnSettings() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsDocumentsFragment documents = page(settings, 5, SettingsDocumentsFragment.class);
        assertEquals(Boolean.FALSE, StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt());
        assertEquals(Boolean.TRUE, StorageHandle.getInstance().loadReceiptDocumentSettings().getDoubleCopy());
        documents.printVatSwitch.performClick();
        quiet();
        assertEquals(Boolean.TRUE, StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt());
        assertEquals(Boolean.TRUE, StorageHandle.getInstance().loadReceiptDocumentSettings().getDoubleCopy());
        assertTrue(documents.printVatSwitch.isChecked());
        assertTrue(documents.doubleCopySwitch.isChecked());
        settings.destroy();
    }

    /**
     * An order countdown typed past the int range is skipped as an empty field is: the layout page
     * keeps the countdown stored.
     */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void anOrderCountdownPastTheIntRangeKeepsTheStoredOne() {
        // the administrator allowed in, as the dialog stores it, gets the layout page
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("operator_manager", 0).edit().putString("idUser", "admin1").commit();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsLayoutFragment layout = page(settings, 0, SettingsLayoutFragment.class);
        layout.orderCountDownEdit.setText("30");
        quiet();
        assertEquals(30, app.getSharedPreferences("layout_manager", 0).getInt("order_count_down", 0));
        layout.orderCountDownEdit.setText("99999999999");
        quiet();
        assertEquals(30, app.getSharedPreferences("layout_manager", 0).getInt("order_count_down", 0));
        settings.destroy();
    }

    /** Clicks this row of the settings menu and returns the page it opened, once its work has settled. */
    private static <T extends Fragment> T page(ActivityController<SettingsActivity> settings, int row, Class<T> type) {
        RecyclerView menu = settings.get().findViewById(R.id.recyclerView);
        FreshApp.await(() -> menu.findViewHolderForAdapterPosition(row) != null);
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        settings.get().getSupportFragmentManager().executePendingTransactions();
        quiet();
        Fragment page = settings.get().getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        assertEquals(type, page.getClass());
        assertNotNull(page.getView());
        return type.cast(page);
    }

    /**
     * Runs the page's work until none is left, 50 rounds at most. A page binds each emission of its
     * sources into its views, and what its views write back on that (the documents page: courtesy
     * text, e-receipt type) is read again and comes round as one more emission, a few rounds deep. One
     * read before a pick and bound after it puts the spinner back on the stored item (no printer),
     * which the spinner then reports and stores.
     */
    private static void quiet() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // layouts report selections
            Single.just(0).subscribeOn(Schedulers.single()).blockingGet();
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    private static <T> T find(FragmentManager fragments, Class<T> type) {
        fragments.executePendingTransactions();
        for (Fragment fragment : fragments.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void select(Spinner spinner, Predicate<Object> item) {
        quiet(); // what was typed before reaches the form first, and the page's own rounds are over
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.test(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next layout reports it
                FreshApp.settle();
                return;
            }
        }
        throw new AssertionError("no such item");
    }

    private static Object menuContent(ActivityController<MenuActivity> menu) {
        menu.get().getSupportFragmentManager().executePendingTransactions();
        return menu.get().getSupportFragmentManager().findFragmentById(R.id.fragContent);
    }

    private static int workstationsFound(WorkstationFilterImpl filter) {
        try {
            return StorageHandle.queryWorkstations(filter).getRecords().size();
        } catch (ServiceException e) {
            throw new AssertionError(e);
        }
    }
}
