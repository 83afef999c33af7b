/*
 * Checks that ActivationActivity's activationResult tracks what ActivationManager stores, using a
 * full Robolectric activity. Each save is followed by idling the main looper before the check, so
 * any update posted there has reached the activity. FreshApp.forgetSingletons runs before the
 * class and after each test, so managers left by other tests do not leak in.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.ui.activity.ActivationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The activation screen's view model follows the stored activation: absent on a new device, the
 * saved one as soon as ActivationManager stores it, absent again when it is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationStateTest {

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
    public void followsTheStoredActivation() {
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        ActivationActivity activity = controller.get();
        // Idles once after setup so the initial state has been delivered before checking that it
        // is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.activationResult.isPresent());

        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(42L);
        // Only the sales point id is set; it is the one value the check reads back.
        ActivationManager.getInstance().saveActivation(activation);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.activationResult.isPresent());
        assertEquals(Long.valueOf(42L), activity.activationResult.get().getSalesPointId());

        // Saving null clears the stored activation, and after idling the result is absent again.
        ActivationManager.getInstance().saveActivation(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.activationResult.isPresent());
        // The activity is destroyed before the teardown forgets the singletons.
        controller.destroy();
    }
}
