/*
 * Checks ActivationManager and CurrencyManager together under Robolectric, with the default locale
 * set to Italy so the fallback currency is EUR with two decimals. The setup clears both static
 * instances and initialises them again, activation manager first. The teardown clears them once
 * more and restores the locale. The test saves an activation with a CHF account, reads it back
 * through a fresh ActivationManager on the same context, removes it, and counts the update
 * broadcasts.
 */
package com.torvifen.fenlevia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.CurrencyImpl;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The activation that App.onCreate and the screens read through ActivationManager, and the
 * official currency CurrencyManager derives from it: stored in the app's files so that the next
 * start finds it, announced on every change, and the device locale's currency until an account
 * with its own currency is activated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivationCurrencyTest {

    /**
     * Holds the JVM default locale so the teardown can put it back for later tests.
     */
    private Locale previousLocale;

    @Before
    public void startManagers() {
        previousLocale = Locale.getDefault();
        // Without an activation the expected currency comes from this locale, so the EUR and
        // two-decimal checks depend on it.
        Locale.setDefault(Locale.ITALY);
        // An App started by an earlier test in this JVM leaves its managers behind: start afresh.
        ActivationManager.instance = null;
        CurrencyManager.instance = null;
        // Both managers are set up against the Robolectric application, whose files hold the
        // stored activation.
        ActivationManager.init(RuntimeEnvironment.getApplication());
        CurrencyManager.init();
    }

    @After
    public void forgetManagers() {
        ActivationManager.instance = null;
        CurrencyManager.instance = null;
        Locale.setDefault(previousLocale);
    }

    @Test
    public void theStoredActivationSurvivesARestartAndSetsTheCurrency() {
        Application context = RuntimeEnvironment.getApplication();
        AtomicInteger updates = new AtomicInteger();
        // Counts ON_UPDATE broadcasts sent through LocalBroadcastManager, so the test can check
        // how many changes were announced.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                updates.incrementAndGet();
            }
        }, new IntentFilter(ActivationManager.Events.ON_UPDATE));

        assertNull(ActivationManager.getInstance().getActivation());
        assertEquals("EUR", CurrencyManager.getInstance().getCurrencyCode());
        assertEquals(Integer.valueOf(2), CurrencyManager.getInstance().getCurrency().getNumberOfDecimals());

        CurrencyImpl francs = new CurrencyImpl();
        francs.code = "CHF";
        francs.numberOfDecimals = 2;
        ActivationImpl activation = new ActivationImpl();
        activation.setSalesPointId(42L);
        activation.setDemo(Boolean.FALSE);
        AccountImpl account = new AccountImpl();
        account.setCurrency(francs);
        activation.setAccount(account);
        ActivationManager.getInstance().saveActivation(activation);
        // The currency code changes right after saving, before any looper idle, so the currency
        // manager sees the new activation without waiting for the broadcast.
        assertEquals("CHF", CurrencyManager.getInstance().getCurrencyCode());

        // A new start reads the activation back from the file.
        ActivationManager restarted = new ActivationManager(context);
        // The fresh manager is built directly on the same context and has no other way to get the
        // activation, so these values prove the file was written.
        assertEquals(Long.valueOf(42L), restarted.getActivation().getSalesPointId());
        assertEquals("CHF", restarted.getActivation().getAccount().getCurrency().getCode());

        // Saving null removes the stored activation: a fresh manager then reads none, and the
        // currency falls back to EUR.
        ActivationManager.getInstance().saveActivation(null);
        assertNull(new ActivationManager(context).getActivation());
        assertEquals("EUR", CurrencyManager.getInstance().getCurrencyCode());

        // Broadcasts are delivered on the main looper, so they are counted only after idling it.
        // One for the save and one for the removal give 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, updates.get());
    }
}
