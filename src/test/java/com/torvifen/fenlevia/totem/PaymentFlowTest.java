package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;

import java.util.HashSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The payment screen follows the payment settings: with fidelity credit the only way to pay it
 * starts at once and, the order having no customer, asks for one (skipping leaves the screen);
 * with two ways the customer chooses.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    /** An earlier test class in this JVM may have left its App's managers behind. */
    @BeforeClass
    public static void startClean() {
        FreshApp.forgetSingletons();
    }

    private ActivityController<MainActivity> home;

    @Before
    public void anOrderOfOneLine() {
        FreshApp.activate();
        // A licence activation always says whether it is a demo (ActivateLicenseTask stores false);
        // ReceiptUtils.isModuleEnabled, which the payment devices' query asks, reads it unboxed.
        ActivationManager.getInstance().saveActivation(ActivationManager.getInstance().getActivation().setDemo(Boolean.FALSE));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        FreshApp.settle(); // the home screen opens the order in the background
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
    }

    @After
    public void forgetApp() {
        home.destroy();
        FreshApp.forgetSingletons();
    }

    @Test
    public void fidelityCreditAloneAsksForTheCustomer() {
        PaymentActivity activity = pay(false, true);
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertNotNull(fragments.findFragmentByTag("DIALOG_MISSING_CUSTOMER"));

        activity.onConfirm("DIALOG_MISSING_CUSTOMER", Optional.<Bundle>absent());
        fragments.executePendingTransactions();
        FidelityIdentificationDialog identification = (FidelityIdentificationDialog) fragments
                .findFragmentByTag("fidelity_identification_dialog_tag");
        assertFalse(identification.isCancelable());

        activity.onIdentificationSkipped();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoWaysToPayAreOffered() {
        PaymentActivity activity = pay(true, true);
        assertEquals(PaymentSelectionFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertFalse(activity.getProcedureState().isPresent());
    }

    static PaymentActivity pay(boolean cashRegister, boolean fidelityCard) {
        RuntimeEnvironment.getApplication().getSharedPreferences("payment_configuration", Context.MODE_PRIVATE).edit()
                .putBoolean("cash_register_pay", cashRegister)
                .putBoolean("fidelity_card_pay", fidelityCard)
                .putBoolean("payment_configuration:KEY_SATISPAY_PAYMENT", false)
                .commit();
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // The payment options arrive from the device query on Schedulers.io().
        FreshApp.await(() -> activity.getPaymentOptions() != null);
        FreshApp.settle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }
}
