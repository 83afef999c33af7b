/*
 * Drives one order from the home screen to the placeholder keypad, with the eat-in placeholder
 * preference forced to MANDATORY before any activity reads it. The home activity's view model adds
 * one SKU so the keypad has an open order to write into, and FreshApp.settle runs the background
 * work between steps. Singletons are dropped before the class and after each test, so the
 * activation and managers a test builds belong to it alone.
 */
package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.activity.PlaceholderActivity;
import com.torvifen.fenlevia.totem.ui.fragment.PlaceholderFragment;

import java.util.HashSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The placeholder (table number) keypad: with the eat-in placeholder set to MANDATORY, continuing
 * without one is refused on the field; the keypad takes at most three digits, they become the
 * order's placeholder, and then continuing leads to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    /**
     * Runs after every test, so the next test or class starts with no managers still tied to this
     * test's application and database.
     */
    @After
    public void forgetApp() {
        FreshApp.forgetSingletons();
    }

    @Test
    public void aMandatoryPlaceholderIsAskedBeforePayment() {
        FreshApp.activate();
        // commit rather than apply writes the value before returning, and it has to happen before
        // any activity is set up, or the screens start with the old setting.
        RuntimeEnvironment.getApplication().getSharedPreferences("placeholder", Context.MODE_PRIVATE).edit()
                .putString("eat_in_placeholder", "MANDATORY").commit();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Built with the home activity as owner and with its own factory, so this is the same
        // MenuViewModel the home screen holds, and the SKU lands in the order that screen opened.
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        FreshApp.settle(); // the home screen opens the order in the background
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
        ActivityController<PlaceholderActivity> controller = Robolectric.buildActivity(PlaceholderActivity.class).setup();
        PlaceholderActivity activity = controller.get();
        PlaceholderFragment fragment = (PlaceholderFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragContent);
        FreshApp.settle();

        // With no digits typed, continue must put an error on the field and start nothing; a null
        // next intent shows that no screen was launched.
        fragment.getBinding().btnContinue.performClick();
        assertNotNull(fragment.getBinding().txtPlaceholder.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        fragment.getBinding().btn1.performClick();
        fragment.getBinding().btn2.performClick();
        fragment.getBinding().btn3.performClick();
        // The fourth press checks the three-digit cap: after 1, 2, 3, 4 the field reads "123", so
        // the extra digit is dropped rather than shifting or replacing the others.
        fragment.getBinding().btn4.performClick();
        FreshApp.settle();
        assertEquals("123", fragment.getBinding().txtPlaceholder.getText().toString());
        // The fragment's order carries the same digits, so the placeholder travels with the order
        // into payment.
        assertEquals("123", fragment.order.getOrderPlaceholder());

        fragment.getBinding().btnContinue.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
        home.destroy();
    }
}
