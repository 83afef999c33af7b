/*
 * Every test starts from the same state: a saved activation (sales point 1, licence 2, a currency
 * with two decimals), a cash-desk user row with id u1, and the main activity with one SKU in the
 * order. From there the test calls payWithTotemNetwork. A local cash register server is started
 * that accepts user u1 with password pw. It is reached either through the manual address written
 * into the "connection" preferences or through an NSD announcement that the discovery job picks
 * up. Singletons are cleared before the class and after each test. FreshApp.settle and await wait
 * for the background work, since the order is opened, filled and sent off the main thread.
 */
package app.comandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.risto.entity.ComandiError;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderService;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.ShadowAnnouncingNsdManager;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;

import app.database.SharedDatabase;

import java.net.InetAddress;
import java.util.Collections;
import java.util.HashSet;

import io.reactivex.observers.TestObserver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.cashregister.CashRegisterStandIn;

/**
 * Paying at the cash desk sends the order to the master cash register on the LAN (the stand-in,
 * set as the kiosk's manual connection): it is kept there with its rows numbered; a cash register
 * of another sales point refuses before any order goes; with no cash register known, the kiosk
 * asks for the job that discovers it, which keeps the address announced on the network for the
 * next order.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRegisterOrderTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    /**
     * Matches the activation saved in setup; a server started with another sales point is expected
     * to refuse the order.
     */
    private static final long SALES_POINT = 1L;
    private static final long LICENCE = 2L;

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private PaymentViewModel payment;
    private CashRegisterStandIn cashRegister;

    @Before
    public void orderOneSku() {
        CurrencyImpl euro = new CurrencyImpl();
        euro.setCode("EUR");
        euro.setNumberOfDecimals(2);
        AccountImpl account = new AccountImpl();
        account.setCurrency(euro);
        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(SALES_POINT);
        activation.setLicenseId(LICENCE);
        activation.setAccount(account);
        ActivationManager.getInstance().saveActivation(activation);
        // acquire and release are paired through finally, so the shared database is handed back
        // even if the insert throws.
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // INSERT OR REPLACE lets setup run again when a row with id u1 already exists. That id
            // is what the order's idUser and the server's credentials use.
            db.execSQL("INSERT OR REPLACE INTO user(id, username, password, administrator, active, live, clock, lastUpdate)"
                    + " VALUES ('u1', 'cassa', 'pw', 0, 1, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity's own factory gives the same view model instances the activity uses, so the
        // payment acts on the order the activity opened.
        ViewModelProvider models = new ViewModelProvider(controller.get(), controller.get().mViewModelFactory);
        MenuViewModel menu = models.get(MenuViewModel.class);
        payment = models.get(PaymentViewModel.class);
        FreshApp.settle(); // the home screen opens the order in the background
        // Adds one SKU priced at 2.50, with an empty set as the second argument; settle then waits
        // until the order reflects it.
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
    }

    @After
    public void close() throws Exception {
        controller.destroy();
        // cashRegister can still be null if a test fails before it starts one.
        if (cashRegister != null) {
            cashRegister.close();
        }
        FreshApp.forgetSingletons();
    }

    @Test
    public void theOrderIsKeptByTheCashRegister() throws Exception {
        startCashRegister(SALES_POINT);
        // The order is read before paying so its id can be compared with the one the server keeps.
        // blockingFirst waits for the first emission, and get unwraps the Optional.
        Order order = payment.mCurrentOrderRepository.getOrder().blockingFirst().get();

        payment.payWithTotemNetwork();
        FreshApp.await(() -> !cashRegister.orders().isEmpty()); // the order goes on an io thread

        // Exactly one order arrives; a second one would mean the payment was sent twice.
        assertEquals(1, cashRegister.orders().size());
        JSONObject kept = cashRegister.orders().get(0);
        assertEquals(order.getId(), kept.getString("id"));
        // The single SKU is numbered as row 1.
        assertEquals(1, kept.getJSONArray("orderItems").getJSONObject(0).getInt("rowNumber"));
        // The order carries the id of the user row inserted in setup.
        assertEquals("u1", kept.getString("idUser"));
    }

    @Test
    public void aCashRegisterOfAnotherSalesPointRefusesBeforeTheOrderGoes() throws Exception {
        startCashRegister(SALES_POINT + 1);
        // The observer is attached before paying, so an error emitted during the payment is
        // captured.
        TestObserver<Object> errors = payment.mTotemNetworkRepository.getBus().test();

        payment.payWithTotemNetwork();
        // Waits up to 10 seconds, checking every 10 ms, for the first item on the bus.
        errors.awaitCount(1, TestObserver.TestWaitStrategy.SLEEP_10MS, 10000);

        // Items on the bus are Optionals; the first one wraps the ComandiError.
        ComandiError error = (ComandiError) ((Optional<?>) errors.values().get(0)).get();
        assertEquals(Integer.valueOf(902), error.getErrorCode());
        // The server's order list is empty, so the refusal came before any order was sent.
        assertTrue(cashRegister.orders().isEmpty());
    }

    @Test
    @Config(shadows = ShadowAnnouncingNsdManager.class)
    public void withNoCashRegisterKnownTheDiscoveryJobFindsTheOneAnnouncedForTheNextOrder() throws Exception {
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // No address is in the "connection" preferences and no server is running, so the payment
        // is expected to schedule discovery instead of sending.
        payment.payWithTotemNetwork();
        // The home screen's sync job may be pending too: the discovery job is the one sought.
        FreshApp.await(() -> jobs.getAllPendingJobs().stream().anyMatch(CashRegisterOrderTest::discovers));
        assertTrue(jobs.getAllPendingJobs().stream().anyMatch(CashRegisterOrderTest::discovers));

        // the cash register announces itself on the network, then the system runs the job
        cashRegister = CashRegisterStandIn.start(0, SALES_POINT, LICENCE, ComandiVersion.SERVICE_VERSION,
                Collections.singletonMap("u1", "pw"));
        // The announcement carries the server's host and port under the service name and type that
        // the server class defines for discovery.
        NsdServiceInfo announcement = new NsdServiceInfo();
        announcement.setServiceName(CashRegisterStandIn.SERVICE_NAME);
        announcement.setServiceType(CashRegisterStandIn.SERVICE_TYPE);
        announcement.setHost(InetAddress.getByName(cashRegister.address()));
        announcement.setPort(cashRegister.port());
        ((NsdManager) app.getSystemService(Context.NSD_SERVICE)).registerService(announcement, NsdManager.PROTOCOL_DNS_SD,
                new NsdManager.RegistrationListener() {
                    @Override public void onRegistrationFailed(NsdServiceInfo info, int error) { }
                    @Override public void onUnregistrationFailed(NsdServiceInfo info, int error) { }
                    @Override public void onServiceRegistered(NsdServiceInfo info) { }
                    @Override public void onServiceUnregistered(NsdServiceInfo info) { }
                });
        // The job service is created directly and onStartJob is called with null, in place of the
        // system running the scheduled job. A true result means the work goes on in the
        // background.
        ServiceController<DispatchPendingOrderService> job = Robolectric.buildService(DispatchPendingOrderService.class).create();
        assertTrue(job.get().onStartJob(null));
        SharedPreferences connection = app.getSharedPreferences("connection", Context.MODE_PRIVATE);
        // Discovery is finished once the port has been written to the "connection" preferences.
        FreshApp.await(() -> connection.contains("discovery_port"));
        // The service is destroyed only after the await, once the address has been written.
        job.destroy();

        // The discovered address and port are kept under discovery_ keys, apart from the manual_
        // keys that startCashRegister writes.
        assertEquals(cashRegister.address(), connection.getString("discovery_address", null));
        assertEquals(cashRegister.port(), connection.getInt("discovery_port", 0));
        // A second payment now reaches the server through the stored address.
        payment.payWithTotemNetwork();
        FreshApp.await(() -> !cashRegister.orders().isEmpty());
        assertEquals(1, cashRegister.orders().size());
    }

    private static boolean discovers(JobInfo job) {
        // A job counts as discovery when its service component is DispatchPendingOrderService;
        // other pending jobs have another service.
        return DispatchPendingOrderService.class.getName().equals(job.getService().getClassName());
    }

    /**
     * Starts the server for the given sales point and makes it the kiosk's manual connection.
     * commit writes synchronously, so the address is in place before the test pays.
     */
    private void startCashRegister(long salesPoint) throws Exception {
        cashRegister = CashRegisterStandIn.start(0, salesPoint, LICENCE, ComandiVersion.SERVICE_VERSION,
                Collections.singletonMap("u1", "pw"));
        app.getSharedPreferences("connection", Context.MODE_PRIVATE).edit()
                .putString("manual_address", cashRegister.address())
                .putInt("manual_port", cashRegister.port())
                .commit();
    }
}
