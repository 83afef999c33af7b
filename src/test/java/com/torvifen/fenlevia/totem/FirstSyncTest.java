/*
 * Checks the first sync of a device activated earlier, from the launcher to the data it stores.
 * Each test saves the account's credentials and licence, then follows the intents from
 * SplashActivity to FirstSyncActivity. runJob then runs sync job 1 the way JobScheduler would, and
 * count reads table sizes from the shared database. The first test goes on to the home screen, the
 * current operator and the menu grid. The second restarts the class's WebServiceStandIn on the
 * same port with a changed seed and restores the default seed afterwards, because the static
 * service is shared by both tests.
 */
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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SharedDatabase;

import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.manager.CurrentOperatorManager;
import com.torvifen.fenlevia.self.commons.service.SyncService;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.totem.ui.activity.FirstSyncActivity;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.webservice.WebServiceStandIn;

/**
 * The first sync, as a device activated earlier meets it: the launcher hands on to
 * FirstSyncActivity, whose job (SyncService job 1, run as JobScheduler runs it) brings the
 * catalogue of the web-service stand-in into the database, and the home screen follows; its menu
 * lists the synced items before any sales mode is chosen. A synced user that replaces the operator
 * (same username) becomes the operator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAuthenticatingAccountManager.class)
public class FirstSyncTest {

    private static WebServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        FreshApp.forgetSingletons(); // an earlier test class in this JVM may have left its App's managers behind
        service = FreshApp.startWebService();
    }

    @AfterClass
    public static void stopService() {
        FreshApp.stopWebService(service);
    }

    @After
    public void forgetApp() {
        // The managers hold the credentials, licence and operator of the test that ran; dropping
        // them lets the next test start clean.
        FreshApp.forgetSingletons();
    }

    @Test
    public void theFirstSyncLeadsFromTheLauncherToTheHomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // a device activated earlier: the account's login and the licence, as the activation stores them
        AuthenticationManager.getInstance().saveCredentials(new CredentialsImpl("kiosk-demo", "kiosk-demo-pass"));
        // Saving the credentials first and then the licence leaves the device looking activated,
        // so the launcher goes to the first sync.
        FreshApp.licensed();
        // the operator chosen earlier, a user that the sync's own "kiosk" (same username) replaces
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        // Two active users; the second shares its username with the user that the sync brings.
        try {
            db.execSQL("INSERT INTO user(id, username, password, administrator, active, live, clock, lastUpdate)"
                    + " VALUES ('a-anna', 'anna', 'pw', 0, 1, 1, 0, 0), ('old-kiosk', 'kiosk', 'pw', 1, 1, 1, 0, 0)");
        } finally {
            SharedDatabase.getInstance().release();
        }
        // commit writes synchronously, so the operator is already chosen when the launcher starts.
        application.getSharedPreferences("operator_manager", 0).edit().putString("idUser", "old-kiosk").commit();

        // The package's launch intent starts the splash screen the same way the system launcher
        // would.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity launcher = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The next screen is started asynchronously, so the test waits until an intent is
        // recorded.
        Intent next = FreshApp.awaitValue(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(FirstSyncActivity.class.getName(), next.getComponent().getClassName());

        FirstSyncActivity firstSync = Robolectric.buildActivity(FirstSyncActivity.class, next).setup().get();
        // The first sync schedules job 1 instead of running it, so the test runs it here.
        runJob(application, 1);

        Intent home = FreshApp.awaitValue(() -> shadowOf(firstSync).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(firstSync.isFinishing());
        // These counts are those of the service's default seed.
        assertEquals(2, count("department"));
        assertEquals(2, count("category"));
        assertEquals(3, count("item"));
        assertEquals(6, count("price"));
        // The synced user with the same username replaced the earlier operator, so the operator id
        // is now the synced one.
        assertEquals("user-kiosk", CurrentOperatorManager.getInstance().getCurrentUser().getId());

        // the menu, no sales mode chosen yet: the first category's synced items, priced as the item
        // list falls back with no sales mode (the stand-in's prices all belong to one)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // The menu button starts two screens; the first intent taken is the home screen and the
        // second the menu.
        main.findViewById(R.id.btnMenu).performClick();
        shadowOf(main).getNextStartedActivity(); // the home screen, under the menu
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The item grid sits in the child fragment manager of the fragment in fragContent, so it
        // is looked up through both managers.
        Fragment grid = menu.getSupportFragmentManager().findFragmentById(R.id.fragContent)
                .getChildFragmentManager().findFragmentById(R.id.categoryItemsFragment);
        RecyclerView items = grid.getView().findViewById(R.id.recyclerViewCategoryItem);
        // Waits until both items are in the adapter and the second row is bound, so both holders
        // below are non-null.
        FreshApp.await(() -> items.getAdapter().getItemCount() == 2 && items.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < 2; i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(i == 0 ? "Cheeseburger" : "Veggie burger", ((TextView) row.findViewById(R.id.txtDescription)).getText().toString());
            assertEquals("0", ((PriceView) row.findViewById(R.id.priceItem)).integerText.getText().toString());
        }
    }

    @Test
    public void theFirstSyncStoresTheRowsOfABillParkedOnAnotherTill() throws Exception {
        // the stand-in's seed with a bill that another till of the sales point parked, its row and the row's option
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(WebServiceStandIn.DEFAULT_SEED), StandardCharsets.UTF_8));
        // Only the first account's entities are changed, adding a parked bill, one row for it and
        // one option for that row.
        JSONObject entities = seed.getJSONArray("accounts").getJSONObject(0).getJSONObject("entities");
        entities.put("parkedBillsList", new JSONArray().put(new JSONObject().put("id", "parked-1").put("description", "Table 4")));
        // The row points to its bill through idFenteMex and to a synced SKU through idSku; the
        // option points back to the row.
        entities.put("fenteMexItemsList", new JSONArray().put(new JSONObject().put("id", "parked-1-row-1").put("idFenteMex", "parked-1")
                .put("idSku", "sku-cheeseburger").put("rowNumber", 1).put("quantity", 2).put("subtotal", false).put("menu", false)));
        entities.put("fenteMexItemOptionValuesList", new JSONArray().put(new JSONObject().put("id", "parked-1-row-1-option")
                .put("idFenteMexItem", "parked-1-row-1").put("idOptionValue", "no-onions")));
        // The changed seed is written to a temporary file so the restarted service can be started
        // from it.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        int port = service.port(); // the app took the service's address when it was created
        // Restarted on the same port, so the app's stored address reaches the service with the new
        // seed.
        service.close();
        service = WebServiceStandIn.start(port, file);
        Files.delete(file);
        try {
            Application application = RuntimeEnvironment.getApplication();
            AuthenticationManager.getInstance().saveCredentials(new CredentialsImpl("kiosk-demo", "kiosk-demo-pass"));
            FreshApp.licensed();
            Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity launcher = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Robolectric.buildActivity(FirstSyncActivity.class, FreshApp.awaitValue(() -> shadowOf(launcher).getNextStartedActivity())).setup();
            runJob(application, 1);

            // One row in each parked table shows that the bill, its row and the option were all
            // stored.
            assertEquals(1, count("parked_bill"));
            assertEquals(1, count("parked_bill_item"));
            assertEquals(1, count("parked_bill_item_option_value"));
            // The item count matches the first test's, so the parked bill adds no items.
            assertEquals(3, count("item"));
        } finally {
            // Runs even if an assertion fails, restarting the default-seed service on the same
            // port for the tests that follow.
            service.close();
            service = WebServiceStandIn.start(port);
        }
    }

    /** Runs the pending job as JobScheduler does: the service is created and told to start it. */
    static void runJob(Context context, int id) throws Exception {
        // The job must already be scheduled; the assertions stop the test if it is missing or aims
        // at another service.
        JobInfo job = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        assertNotNull(job);
        assertEquals(SyncService.class.getName(), job.getService().getClassName());
        // Only create runs, because JobScheduler starts a job service through onStartJob and not
        // through onStartCommand.
        ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class).create();
        JobParameters parameters = new JobParameters(null, null, id, job.getExtras(), job.getTransientExtras(), null, 0,
                false, false, false, null, null, null);
        // onStartJob returning true means the work goes on after the call returns, so the test
        // waits for the job to finish.
        assertTrue(controller.get().onStartJob(parameters));
        // awaitValue waits for a non-null value, so false is turned into null until the shadow
        // reports the job finished.
        FreshApp.awaitValue(() -> shadowOf(controller.get()).getIsJobFinished() ? Boolean.TRUE : null);
        controller.destroy();
    }

    private static int count(String table) {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        // The cursor is closed by try-with-resources before the finally block releases the shared
        // database.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }
}
