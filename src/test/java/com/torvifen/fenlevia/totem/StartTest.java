/*
 * Drives the app's first start end to end under Robolectric. The manifest's application and
 * launcher are looked up rather than named, the splash screen's hand-off is caught, and the
 * activation activity is walked through login and the sales-point choice against a web service
 * started once for the class. Each step waits through await, which alternates idling the main
 * looper with sleeping until a probe returns non-null, so the screens' background calls can
 * finish. The account manager shadow lets the login reach the app's authenticator, and progress
 * lines are printed with a START prefix.
 */
package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationAuthenticationFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.ActivationSalesPointFragment;
import com.torvifen.fenlevia.totem.ui.activity.ActivationActivity;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import app.adapters.SalesPointAdapter;
import app.res.StringResources;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.webservice.WebServiceStandIn;

/**
 * The start, as Android does it: App from the manifest, its launcher on a fresh install, and the
 * activation against the web-service stand-in (login, sales point) up to the licence server's
 * refusal, which the user is shown. Run alone, it is the README's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAuthenticatingAccountManager.class)
public class StartTest {

    /**
     * Started before any activity is built, so the screens' first requests find it running;
     * stopped once after the class.
     */
    private static WebServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        service = FreshApp.startWebService();
    }

    @AfterClass
    public static void stopService() {
        FreshApp.stopWebService(service);
    }

    @Test
    public void activationEndsInTheLicenceRefusal() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Proves the manifest's application class was instantiated, not a default Application.
        assertTrue(application instanceof App);
        show("application " + application.getClass().getName());

        // The launch intent comes from the manifest's launcher entry, and its component class is
        // loaded by name, so the test follows whatever activity is declared there.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(launcher instanceof SplashActivity);
        // The splash starts its successor only after background work, so the next started intent
        // is polled; getNextStartedActivity also removes the intent it returns.
        Intent next = await(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        show("launcher " + launcher.getClass().getSimpleName() + " hands on to " + next.getComponent().getShortClassName());

        // The captured intent is replayed into a new controller, because Robolectric records the
        // next activity but does not start it.
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
        ActivationAuthenticationFragment login = await(() -> FreshApp.shown(activation, ActivationAuthenticationFragment.class));
        show("login form: user code, password, " + ((Button) login.getView().findViewById(R.id.btnLogin)).getText());
        login.usercodeField.setText("kiosk-demo");
        login.passwordField.setText("kiosk-demo-pass");
        login.getView().findViewById(R.id.btnLogin).performClick();

        ActivationSalesPointFragment salesPoints = await(() -> FreshApp.shown(activation, ActivationSalesPointFragment.class));
        // A row that is not yet bound gives null, or another holder type, and the wait continues.
        RecyclerView.ViewHolder row = await(() -> salesPoints.recyclerView.findViewHolderForAdapterPosition(0)
                instanceof SalesPointAdapter.SalesPointHolder ? salesPoints.recyclerView.findViewHolderForAdapterPosition(0) : null);
        assertEquals("Demo kiosk", ((SalesPointAdapter.SalesPointHolder) row).nameView.getText().toString());
        show("sales points of kiosk-demo: " + ((SalesPointAdapter.SalesPointHolder) row).nameView.getText() + " (picked)");
        row.itemView.performClick();

        // Resolved through the application, so it is the same localized text the app shows.
        String refusal = application.getString(StringResources.dialog_license_expired_activation_required);
        // String.valueOf turns a missing toast into "null", so polling goes on until the latest
        // toast has exactly this text.
        assertNotNull(await(() -> refusal.equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? refusal : null));
        // After the refusal the sales-point fragment is still shown and the activity is not
        // finishing.
        assertTrue(FreshApp.shown(activation, ActivationSalesPointFragment.class) != null);
        assertTrue(!activation.isFinishing());
        show("licence server refuses, the user sees: " + refusal);
    }

    private static void show(String screen) {
        System.out.println("START: " + screen);
    }

    /** The screens wait on background calls: runs the main looper until the value shows. */
    private static <T> T await(Callable<T> value) throws Exception {
        // Example: each round idles 20 ms of looper time, probes, then sleeps 20 ms of real time,
        // so at most about 750 rounds fit before the AssertionError.
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            // idleFor advances the paused main looper's clock and runs what is due, so results
            // that background threads posted reach the screens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The probe runs on the test thread, which Robolectric makes the main thread, so it
            // can read views directly.
            T result = value.call();
            if (result != null) {
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get there in 30 s");
    }
}
