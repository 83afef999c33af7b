package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.database.SharedDatabase;
import app.helpers.LicenseUtils;

import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivationModule;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceLicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationModuleImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ModuleImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;

import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.manager.CurrencyManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.manager.SalesModeManager;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.sync.bl.ClockManager;
import com.torvifen.fenlevia.sync.bl.SyncStatusManager;

import io.reactivex.Single;
import service.ServiceApiHolder;
import talrotix.TalrotixClient;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.commons.lang3.time.DateUtils;
import org.robolectric.RuntimeEnvironment;

import standin.webservice.WebServiceStandIn;

/**
 * App.onCreate fills static holders that keep the first instance they get: the next test's App
 * (new files, new database) would run on the previous one's. App-based tests call this in @After.
 * Also the fixtures they share: a device activated earlier (with or without its licence, as
 * stored), a sku as the catalogue loads it (with its item, department and tax), the web-service
 * stand-in and the waits for background work.
 */
public final class FreshApp {

    /**
     * Only static helpers; no instance is ever made.
     */
    private FreshApp() {
    }

    public static void forgetSingletons() {
        // Receivers the App's managers registered stay on the static LocalBroadcastManager.
        try {
            // LocalBroadcastManager keeps its singleton in the private static field mInstance,
            // reached here by reflection; dropping it drops every receiver registered on it.
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            // The first argument is null because the field is static; the second is the new value.
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once rather than letting it run on
            // the previous App's receivers.
            throw new AssertionError(e);
        }
        // Each holder is reset by assigning null to its static field, so the next App can fill it
        // with its own instance.
        ClockManager.instance = null;
        StorageManager.instance = null;
        ActivationManager.instance = null;
        SyncStatusManager.instance = null;
        CurrentOperatorManager.instance = null;
        CurrencyManager.instance = null;
        AppConfigManager.instance = null;
        SalesModeManager.instance = null;
        BillDocumentSettingsManager.instance = null;
        StorageHandle.instance = null;
        AuthenticationManager.instance = null;
        // Both the instance and its helper are cleared, so the next database is opened anew rather
        // than reused.
        SharedDatabase.instance = null;
        SharedDatabase.helper = null;
        // The service clients App registers keep the first server address they were given.
        ServiceApiHolder.instance = null;
        // TalrotixClient is reached through INSTANCE and cleared with its setter rather than a
        // field.
        TalrotixClient.INSTANCE.setInstance(null);
    }

    /**
     * The activation a device activated earlier holds (sales point 1, an account paying in euro)
     * and the operator the home screen opens the order for, the first active user.
     */
    public static void activate() {
        // The handle is released in finally, so an SQL error in execSQL still gives it back.
        android.database.sqlite.SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // INSERT OR REPLACE makes repeated calls on one database overwrite the row rather than
            // fail on a uniqueness conflict; active is 1 so 'cassa' is an active user.
            db.execSQL("INSERT OR REPLACE INTO user(id, username, password, administrator, active, live, clock, lastUpdate)"
                    + " VALUES ('u1', 'cassa', 'pw', 0, 1, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        // This activation has only the sales point id and the account, no licence entity;
        // licensed() stores one that replaces it.
        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(1L);
        activation.setAccount(euroAccount());
        ActivationManager.getInstance().saveActivation(activation);
    }

    /**
     * The activation as ActivateLicenseTask stores a successful one: not a demo, the account,
     * sales point 1 "Demo kiosk" (whose data the receipt prints) and licence 1 with this device
     * (id 1, which bills and closings take) on it, paid for with these modules from yesterday for
     * 30 days. It replaces the activation that activate() stores.
     */
    public static void licensed(ModuleName... modules) {
        // A single clock reading dates everything: run at noon, validity spans noon yesterday to
        // noon thirty days on, so the current moment falls inside it.
        Date now = new Date();
        List<LicenseActivationModule> paid = new ArrayList<>();
        // Each module is named by ModuleName.toString(); no arguments give an empty list, a
        // licence with nothing paid for, and a repeated module gives repeated entries.
        for (ModuleName module : modules) {
            paid.add(new LicenseActivationModuleImpl().setModule(new ModuleImpl().setName(module.toString())));
        }
        LicenseActivationImpl activation = new LicenseActivationImpl();
        activation.setValidityStartDate(DateUtils.addDays(now, -1));
        activation.setValidityEndDate(DateUtils.addDays(now, 30));
        activation.setLicenseActivationModules(paid);
        // Device id 1 on sales point 1, its identifier taken from the same LicenseUtils call on
        // the running Application.
        DeviceLicenseImpl thisDevice = new DeviceLicenseImpl();
        thisDevice.setIdDevice(1L);
        thisDevice.setActivationDate(DateUtils.addDays(now, -1));
        thisDevice.setDevice(new DeviceImpl().setId(1L)
                .setDeviceId(LicenseUtils.deviceIdentifier(RuntimeEnvironment.getApplication())).setIdSalesPoint(1L));
        SalesPointImpl salesPoint = new SalesPointImpl();
        salesPoint.setId(1L);
        salesPoint.setName("Demo kiosk");
        LicenseImpl licence = new LicenseImpl();
        licence.setId(1L);
        licence.setActive(true);
        licence.setSalesPoint(salesPoint);
        // The activations list is immutable, while the device licences go into an ArrayList that
        // can be changed.
        licence.setLicenseActivations(Collections.<LicenseActivation>singletonList(activation));
        licence.setDeviceLicenses(new ArrayList<DeviceLicense>(Collections.singletonList(thisDevice)));
        // Licence and activation both point at the same salesPoint object and at id 1, and the
        // demo flag is an explicit FALSE.
        ActivationManager.getInstance().saveActivation(new ActivationImpl().setDemo(Boolean.FALSE).setAccount(euroAccount())
                .setLicenseEntity(licence).setLicenseId(1L).setSalesPoint(salesPoint).setSalesPointId(1L));
    }

    /**
     * A new account and currency per call, euro at two decimals.
     */
    private static AccountImpl euroAccount() {
        CurrencyImpl euro = new CurrencyImpl();
        euro.setCode("EUR");
        euro.setNumberOfDecimals(2);
        AccountImpl account = new AccountImpl();
        account.setCurrency(euro);
        return account;
    }

    /**
     * Builds sku → item "i-" + id → department d1 → tax t1 at rate 10, plus one live, non-local
     * list price. sku("s1", "2.50") gives item i-s1, receipt text "Pizza s1" and price 2.50. A
     * price that is no decimal makes new BigDecimal throw NumberFormatException.
     */
    public static SkuImpl sku(String id, String price) {
        TaxImpl tax = new TaxImpl();
        tax.setId("t1");
        tax.setRate(BigDecimal.TEN);
        DepartmentImpl department = new DepartmentImpl();
        department.setId("d1");
        department.setTax(tax);
        ItemImpl item = new ItemImpl();
        item.setId("i-" + id);
        // The department is set both by id and as an object, both d1, so code reading either finds
        // the same one.
        item.setIdDepartment("d1");
        item.setDepartment(department);
        item.setMultivariant(false);
        PriceImpl listPrice = new PriceImpl();
        // Parsed from the string, the price keeps its scale: "2.50" stays 2.50 with two decimals.
        listPrice.setPrice(new BigDecimal(price));
        listPrice.setLocal(false);
        listPrice.setLive(true);
        SkuImpl sku = new SkuImpl();
        sku.setId(id);
        sku.setDescriptionReceipt("Pizza " + id);
        sku.setItem(item);
        sku.setPrice(Collections.<Price>singletonList(listPrice));
        return sku;
    }

    /** Order changes run one after another on the single scheduler, then reach the main thread. */
    public static void settle() {
        // Schedulers.single() runs tasks one at a time in submission order, so this task completes
        // only after all work queued before it. The main looper is idled afterwards, so it also
        // runs what that work posted.
        Single.just(0).subscribeOn(Schedulers.single()).blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, 10 s at most, for work on background threads, running what they post to the main thread. */
    public static void await(BooleanSupplier condition) {
        // Deadline on nanoTime, which wall-clock changes don't move. On timeout the method just
        // returns; the caller's next assertion is what fails.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // The condition is checked before any sleep, so one already true costs no waiting.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Background work may post to the main looper what the condition depends on; idling
            // each round lets it run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs what was posted between the final check and the return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, 20 s at most, for the value that background work and the main thread bring about. */
    public static <T> T awaitValue(Callable<T> value) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // A value already there comes back at once; null means not yet, and an exception from call
        // stops the wait immediately.
        T result = value.call();
        while (result == null && System.nanoTime() < end) {
            // Main-thread work is run before each sleep, since the value may depend on it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            result = value.call();
        }
        // After 20 s of nulls this fails with the message, so callers never get null back.
        assertNotNull("the screen did not get there", result);
        return result;
    }

    /** The fragment shown in the activity's fragment container, if it is of that type. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // findFragmentById gives null when the container is empty, and isInstance(null) is false,
        // so an empty container and a different type both return null.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    /** The web-service stand-in on a free port, the app's service address pointed at it. */
    public static WebServiceStandIn startWebService() throws Exception {
        WebServiceStandIn service = WebServiceStandIn.start(0);
        // The property has to be set before an App creates its service clients, since they keep
        // the first address they get.
        System.setProperty(WebServiceStandIn.ADDRESS_PROPERTY, service.address());
        return service;
    }

    public static void stopWebService(WebServiceStandIn service) {
        // The property is cleared before the server closes, so no later App is pointed at a dead
        // address.
        System.clearProperty(WebServiceStandIn.ADDRESS_PROPERTY);
        service.close();
    }
}
