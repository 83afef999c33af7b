/*
 * Robolectric test that starts the kiosk-mode screen the way the launcher does and watches a
 * MenuActivity built beforehand follow each button. Singletons are forgotten before the class and
 * after each test, and activate stores the activation the screens start from. Fragment changes go
 * through the paused main looper and pending transactions, so the test idles and executes them
 * before reading.
 */
package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.torvifen.fenlevia.self.commons.ui.fragment.MenuFragment;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.activity.SplashActivity;
import com.torvifen.fenlevia.totem.ui.activity.TotemModeActivity;
import com.torvifen.fenlevia.totem.ui.fragment.TotemRetailFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The kiosk mode chosen on its screen, which the launcher lists: retail shows the product search
 * without the category header, standard the menu with it; the menu screen follows each choice and
 * the home screen comes next, through the launcher's activation check.
 */
@RunWith(RobolectricTestRunner.class)
public class KioskModeTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    @Test
    public void theMenuFollowsTheChosenMode() {
        FreshApp.activate();
        // The menu is built first and kept alive so it can react to choices made later on the mode
        // screen.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        // Resolving the launcher intent inside this package proves TotemModeActivity is listed
        // there; if it isn't, start stays null and the assertion fails.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent start = null;
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (TotemModeActivity.class.getName().equals(entry.activityInfo.name)) {
                // Copies the launcher intent, action and category included, and points it at the
                // found activity.
                start = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        assertNotNull(start);
        ActivityController<TotemModeActivity> mode = Robolectric.buildActivity(TotemModeActivity.class, start).setup();

        mode.get().findViewById(R.id.btnTotemRetail).performClick();
        // The click's effects are posted to the paused main looper; idling runs them before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The retail choice goes on to SplashActivity, the launcher's activation check.
        Intent next = shadowOf(mode.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TotemRetailFragment.class, content(menu.get()).getClass());
        assertEquals(View.GONE, menu.get().findViewById(R.id.fragHeader).getVisibility());

        // Switching back to standard on the same screen must swap the menu's fragment and show the
        // header again.
        mode.get().findViewById(R.id.btnTotemStd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MenuFragment.class, content(menu.get()).getClass());
        assertEquals(View.VISIBLE, menu.get().findViewById(R.id.fragHeader).getVisibility());
        // Both activities are destroyed before forgetApp clears the singletons they used.
        mode.destroy();
        menu.destroy();
    }

    /**
     * Fragment transactions are committed asynchronously; executing the pending ones first lets
     * findFragmentById see the fragment the latest choice put in fragContent.
     */
    private static Object content(MenuActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragContent);
    }
}
