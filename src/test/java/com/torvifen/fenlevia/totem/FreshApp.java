package com.torvifen.fenlevia.totem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.database.SharedDatabase;

import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.PriceImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;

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
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * App.onCreate fills static holders that keep the first instance they get: the next test's App
 * (new files, new database) would run on the previous one's. App-based tests call this in @After.
 * Also the fixtures they share: a device activated earlier (its licence as stored) and a sku as
 * the catalogue loads it (with its item, department and tax).
 */
public final class FreshApp {

    private FreshApp() {
    }

    public static void forgetSingletons() {
        // Receivers the App's managers registered stay on the static LocalBroadcastManager.
        try {
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        SharedDatabase.instance = null;
        SharedDatabase.helper = null;
        // The service clients App registers keep the first server address they were given.
        ServiceApiHolder.instance = null;
        TalrotixClient.INSTANCE.setInstance(null);
    }

    /**
     * The activation a device activated earlier holds (sales point 1, an account paying in euro)
     * and the operator the home screen opens the order for, the first active user.
     */
    public static void activate() {
        android.database.sqlite.SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            db.execSQL("INSERT OR REPLACE INTO user(id, username, password, administrator, active, live, clock, lastUpdate)"
                    + " VALUES ('u1', 'cassa', 'pw', 0, 1, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        CurrencyImpl euro = new CurrencyImpl();
        euro.setCode("EUR");
        euro.setNumberOfDecimals(2);
        AccountImpl account = new AccountImpl();
        account.setCurrency(euro);
        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(1L);
        activation.setAccount(account);
        ActivationManager.getInstance().saveActivation(activation);
    }

    public static SkuImpl sku(String id, String price) {
        TaxImpl tax = new TaxImpl();
        tax.setId("t1");
        tax.setRate(BigDecimal.TEN);
        DepartmentImpl department = new DepartmentImpl();
        department.setId("d1");
        department.setTax(tax);
        ItemImpl item = new ItemImpl();
        item.setId("i-" + id);
        item.setIdDepartment("d1");
        item.setDepartment(department);
        item.setMultivariant(false);
        PriceImpl listPrice = new PriceImpl();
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
        Single.just(0).subscribeOn(Schedulers.single()).blockingGet();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, 10 s at most, for work on background threads, running what they post to the main thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
