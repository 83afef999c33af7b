package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.database.SharedDatabase;
import app.helpers.LicenseUtils;

import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceLicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.self.commons.service.SyncService;
import com.torvifen.fenlevia.totem.ui.activity.FirstSyncActivity;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivity;

import java.util.Collections;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import standin.webservice.WebServiceStandIn;

/**
 * The first sync, as a device activated earlier meets it: the launcher hands on to
 * FirstSyncActivity, whose job (SyncService job 1, run as JobScheduler runs it) brings the
 * catalogue of the web-service stand-in into the database, and the home screen follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAuthenticatingAccountManager.class)
public class FirstSyncTest {

    private static WebServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        FreshApp.forgetSingletons(); // an earlier test class in this JVM may have left its App's managers behind
        service = WebServiceStandIn.start(0);
        System.setProperty(WebServiceStandIn.ADDRESS_PROPERTY, service.address());
    }

    @AfterClass
    public static void stopService() {
        System.clearProperty(WebServiceStandIn.ADDRESS_PROPERTY);
        service.close();
    }

    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    @Test
    public void theFirstSyncLeadsFromTheLauncherToTheHomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        activateWithLicence(application);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity launcher = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = await(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(FirstSyncActivity.class.getName(), next.getComponent().getClassName());

        FirstSyncActivity firstSync = Robolectric.buildActivity(FirstSyncActivity.class, next).setup().get();
        runJob(application, 1);

        Intent home = await(() -> shadowOf(firstSync).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(firstSync.isFinishing());
        assertEquals(2, count("department"));
        assertEquals(2, count("category"));
        assertEquals(3, count("item"));
        assertEquals(6, count("price"));
    }

    /** The activation and licence of this device, as a successful activation stores them. */
    private static void activateWithLicence(Context context) {
        AuthenticationManager.getInstance().saveCredentials(new CredentialsImpl("kiosk-demo", "kiosk-demo-pass"));
        Date now = new Date();
        LicenseActivationImpl paid = new LicenseActivationImpl();
        paid.setValidityEndDate(DateUtils.addDays(now, 300));
        DeviceLicenseImpl thisDevice = new DeviceLicenseImpl();
        thisDevice.setActivationDate(DateUtils.addDays(now, -1));
        thisDevice.setDevice(new DeviceImpl().setId(1L).setDeviceId(LicenseUtils.deviceIdentifier(context)).setIdSalesPoint(1L));
        LicenseImpl licence = new LicenseImpl();
        licence.setId(1L);
        licence.setActive(true);
        licence.setLicenseActivations(Collections.<LicenseActivation>singletonList(paid));
        licence.setDeviceLicenses(Collections.<DeviceLicense>singletonList(thisDevice));
        CurrencyImpl euro = new CurrencyImpl();
        euro.setCode("EUR");
        euro.setNumberOfDecimals(2);
        AccountImpl account = new AccountImpl();
        account.setCurrency(euro);
        SalesPointImpl salesPoint = new SalesPointImpl();
        salesPoint.setId(1L);
        salesPoint.setName("Demo kiosk");
        ActivationManager.getInstance().saveActivation(new ActivationImpl().setDemo(Boolean.FALSE).setAccount(account)
                .setLicenseEntity(licence).setLicenseId(1L).setSalesPoint(salesPoint).setSalesPointId(1L));
    }

    /** Runs the pending job as JobScheduler does: the service is created and told to start it. */
    private static void runJob(Context context, int id) throws Exception {
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        assertNotNull(job);
        assertEquals(SyncService.class.getName(), job.getService().getClassName());
        ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class).create();
        JobParameters parameters = new JobParameters(null, null, id, job.getExtras(), job.getTransientExtras(), null, 0,
                false, false, false, null, null, null);
        assertTrue(controller.get().onStartJob(parameters));
        await(() -> shadowOf(controller.get()).getIsJobFinished() ? Boolean.TRUE : null);
        controller.destroy();
    }

    private static int count(String table) {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    private static <T> T await(java.util.concurrent.Callable<T> value) throws Exception {
        T[] found = (T[]) new Object[1];
        FreshApp.await(() -> {
            try {
                found[0] = value.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
