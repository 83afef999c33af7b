/*
 * Checks how the home screen reacts to the licence inside a stored activation: an activation is
 * saved through ActivationManager, and MainActivity is then built on it. The first activation has
 * no licence entity. The second carries an active licence whose only paid period ended three days
 * ago and whose device entry matches this device's identifier, so the expected snackbar date is
 * derived from that end. Singletons are dropped after each test and the static snackbar queue
 * before each activity, so the two screens within one test share no snackbar state.
 */
package com.torvifen.fenlevia.totem.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.helpers.LicenseUtils;

import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;
import com.torvifen.fenlevia.bl.service.entity.LicenseActivation;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceLicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.totem.FreshApp;
import com.torvifen.fenlevia.totem.R;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen's licence check on the stored activation: with no licence the menu button is
 * hidden and the activation is asked for; with this device's licence expired the snackbar names
 * the day the kiosk stops.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLicenceTest {

    @After
    public void forgetApp() {
        // The stored activation and other singletons are app-wide; without this, a later test
        // would start from this test's activation.
        FreshApp.forgetSingletons();
    }

    /** The home screen opened on the stored activation, with no snackbar of an earlier one queued. */
    private static ActivityController<MainActivity> open(Activation activation) throws Exception {
        // Material's SnackbarManager is static: an indefinite snackbar of an earlier activity
        // would keep the new one queued behind it.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        // The library's singleton field is not public, so access is forced before it is
        // overwritten.
        manager.setAccessible(true);
        // With the field null, the library creates a fresh manager for the next snackbar.
        manager.set(null, null);
        // Saved before the activity is built, so its setup reads this activation.
        ActivationManager.getInstance().saveActivation(activation);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work posted during setup, such as showing the snackbar, before the caller reads
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String snackbarText(MainActivity activity) {
        // Reads the text view inside the library's snackbar; if no snackbar is shown, the lookup
        // gives null and this throws.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void anActivationWithoutAValidLicenceIsRefused() throws Exception {
        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(1L);
        ActivityController<MainActivity> controller = open(activation);
        MainActivity activity = controller.get();

        assertEquals(activity.getString(R.string.dialog_license_expired_activation_required), snackbarText(activity));
        // A sales point alone, with no licence, leaves the secondary menu button hidden.
        assertEquals(View.GONE, activity.binding.secondaryButton.getVisibility());
        // Destroyed before the next open, so only one home screen is alive at a time.
        controller.destroy();

        Date end = DateUtils.addDays(new Date(), -3);
        LicenseActivationImpl paid = new LicenseActivationImpl();
        paid.setValidityEndDate(end);
        DeviceLicenseImpl thisDevice = new DeviceLicenseImpl();
        // The device licence started 30 days before the paid end, that is 33 days ago.
        thisDevice.setActivationDate(DateUtils.addDays(end, -30));
        // The identifier comes from the same helper the app uses, so this entry counts as the
        // current device's.
        thisDevice.setDevice(new DeviceImpl().setDeviceId(LicenseUtils.deviceIdentifier(RuntimeEnvironment.getApplication())));
        LicenseImpl licence = new LicenseImpl();
        licence.setActive(true);
        licence.setLicenseActivations(Collections.<LicenseActivation>singletonList(paid));
        licence.setDeviceLicenses(Collections.<DeviceLicense>singletonList(thisDevice));
        ActivationImpl expired = new ActivationImpl();
        expired.setSalesPointId(1L);
        expired.setLicenseEntity(licence);
        controller = open(expired);
        activity = controller.get();

        // Expected date is the paid end plus 7 days: with the end 3 days ago, the snackbar names
        // the day 4 days from now, in the default locale's medium format.
        assertEquals(activity.getString(R.string.dialog_license_expired, DateFormat.getDateInstance(DateFormat.MEDIUM).format(DateUtils.addDays(end, 7))),
                snackbarText(activity));
        controller.destroy();
    }
}
