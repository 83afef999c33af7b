package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import app.database.SharedDatabase;
import app.res.ResourceIds;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl;
import com.torvifen.fenlevia.self.commons.ui.dialog.AuthorizationDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.SettingsLayoutFragment;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderReviewActivity;
import com.torvifen.fenlevia.totem.ui.activity.PlaceholderActivity;
import com.torvifen.fenlevia.totem.ui.activity.SettingsActivity;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsPlaceholderFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings sit behind the operator's password: a wrong one is refused on the dialog, the right one
 * opens them with the administrator's menu. A placeholder made MANDATORY there is asked for the
 * next reviewed order.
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
}
