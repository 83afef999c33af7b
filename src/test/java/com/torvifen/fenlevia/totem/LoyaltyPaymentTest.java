package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.res.StringResources;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCard;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCardFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelitySalesPointImpl;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.bl.service.entity.impl.CredentialsImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.manager.AuthenticationManager;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivity;
import com.torvifen.fenlevia.totem.entity.ProcedureStepStatus;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.fragment.FailureFragment;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import escpos.EscPosReceiptTest;

import service.ServiceApiHolder;
import standin.EscPosPrinterStandIn;
import standin.wallet.WalletStandIn;
import standin.webservice.WebServiceStandIn;
import state.PaymentStepState;

/**
 * The customer identifies at the payment screen (fidelity credit the only way to pay) by typing a
 * code into the identification dialog, then pays: with the prepaid credit on the web-service
 * stand-in (the loyalty app's code), or from the wallet on the wallet stand-in (a wallet card). An
 * unknown code is answered with its message. The device holds a licence with the fidelity and
 * wallet modules, stored as a successful activation stores it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAuthenticatingAccountManager.class)
public class LoyaltyPaymentTest {

    /**
     * The QR code that the seed's customer shows in the loyalty app: its app device, whose
     * fidelity identifier holds the card FID-0001 and its prepaid account.
     */
    private static final String APP_DEVICE = "{\"dev\":\"1\"}";

    private static WebServiceStandIn service;
    private static WalletStandIn wallet;

    private ActivityController<MainActivity> home;
    private EscPosPrinterStandIn printer;

    @BeforeClass
    public static void startStandIns() throws Exception {
        FreshApp.forgetSingletons();
        service = FreshApp.startWebService();
        wallet = WalletStandIn.start(0);
        System.setProperty(WalletStandIn.ADDRESS_PROPERTY, wallet.address());
    }

    @AfterClass
    public static void stopStandIns() {
        // The web-service property is cleared before its server closes, and the wallet's likewise.
        FreshApp.stopWebService(service);
        System.clearProperty(WalletStandIn.ADDRESS_PROPERTY);
        wallet.close();
    }

    @Before
    public void anOrderOfOneLine() throws Exception {
        // activate also inserts user u1; the licence stored next replaces only the activation, not
        // that row.
        FreshApp.activate();
        // the receipt procedure that takes the payment starts by checking the receipt printer
        printer = EscPosReceiptTest.printerOnItsPort();
        // "d1" is the department id FreshApp.sku gives every item.
        EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");
        licensedForFidelityAndWallet();
        AuthenticationManager.getInstance().saveCredentials(new CredentialsImpl("kiosk-demo", "kiosk-demo-pass"));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The view model is asked of the home activity with its own factory, so it is the instance
        // that screen uses rather than a new one.
        MenuViewModel menu = new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(MenuViewModel.class);
        // The home screen opens the order in the background; settling first means the line goes
        // into an open order.
        FreshApp.settle();
        menu.addSkuToOrder(FreshApp.sku("s1", "2.50"), new HashSet<>());
        FreshApp.settle();
    }

    @After
    public void forgetApp() throws Exception {
        // The printer is closed and home destroyed before the singletons they used are forgotten.
        printer.close();
        home.destroy();
        FreshApp.forgetSingletons();
    }

    @Test
    public void theLoyaltyAppIdentifiesTheCustomerWhoPaysWithTheCredit() throws Exception {
        // Cash register off, fidelity card on: fidelity credit is the only way to pay.
        PaymentActivity activity = PaymentFlowTest.pay(false, true);
        FidelityIdentificationDialog identification = askedForTheCustomer(activity);

        // FID-9999 is unknown, so the answer is the not-found dialog, whose message is checked and
        // then confirmed.
        DialogFragment notFound = type(identification, "FID-9999",
                FidelityIdentificationDialog.DIALOG_NOT_FOUND);
        assertEquals(activity.getString(StringResources.error_dialog_fidelity_retrieve_card_info_none),
                ((TextView) notFound.requireView().findViewById(R.id.txtMessage)).getText().toString());
        notFound.requireView().findViewById(R.id.btnConfirm).performClick();

        DialogFragment customer = type(identification, APP_DEVICE, FidelityIdentificationDialog.DIALOG_IDENTIFICATION);
        customer.requireView().findViewById(R.id.btnConfirm).performClick();
        // Identifying finishes this payment screen, so paying again needs a new one.
        assertTrue(activity.isFinishing());

        // Back at the payment screen, the identified customer's credit pays the order: the prepaid
        // account on the service goes down by its amount, and the receipt procedure goes on.
        PaymentActivity payment = PaymentFlowTest.pay(false, true);
        // compareTo instead of equals, so 17.5 and 17.50 both match whatever their scale; the
        // lambda returns null, so awaitValue keeps polling until the balance is there.
        FreshApp.awaitValue(() -> new BigDecimal("17.50").compareTo(prepaidBalance("FID-0001")) == 0 ? payment : null);
        assertPaidAndGoingOn(payment);
    }

    @Test
    public void aWalletCardPaysFromItsWallet() throws Exception {
        // the device's first sync, which the home screen started, brings the wallet's settings,
        // the card's binding and the kiosk's wallet on the circuit
        FirstSyncTest.runJob(RuntimeEnvironment.getApplication(), 1);
        PaymentActivity activity = PaymentFlowTest.pay(false, true);
        DialogFragment customer = type(askedForTheCustomer(activity), "WALLET-0001", FidelityIdentificationDialog.DIALOG_IDENTIFICATION);
        customer.requireView().findViewById(R.id.btnConfirm).performClick();

        PaymentActivity payment = PaymentFlowTest.pay(false, true);
        // Wallet balances are whole cents: the order's 2.50 leaves the customer's wallet at 1750
        // and puts 250 in the kiosk's.
        FreshApp.awaitValue(() -> wallet.balance("wallet-customer-1", "EUR") == 1750 ? payment : null);
        assertEquals(250, wallet.balance("wallet-kiosk-1", "EUR"));
        assertPaidAndGoingOn(payment);
    }

    /** The card's prepaid balance, as the service answers the app. */
    private static BigDecimal prepaidBalance(String code) throws Exception {
        FidelityCardFilterImpl filter = new FidelityCardFilterImpl();
        filter.setCode(new String[]{code});
        // The first card found for the code; get(0) throws when the service lists none.
        FidelityCard card = (FidelityCard) ServiceApiHolder.getInstance().listFidelityCards(filter).get(0);
        return ((FidelityPrepaidAccount) card.getFidelityIdentifier().getPrepaidAccounts().get(0)).getAmount();
    }

    /** None of the payment steps failed, no failure screen shows, and the order summary follows. */
    private static void assertPaidAndGoingOn(PaymentActivity payment) throws Exception {
        // Every step's status is checked, and a failure names its step in the message.
        for (PaymentStepState state : payment.getProcedureState().asSet()) {
            assertTrue(String.valueOf(state.step), state.status != ProcedureStepStatus.STEPFAILURE);
        }
        assertFalse(payment.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FailureFragment);
        // getNextStartedActivity returns null until the summary is started, which is why
        // awaitValue polls it.
        assertEquals(OrderSummaryActivity.class.getName(),
                FreshApp.awaitValue(() -> shadowOf(payment).getNextStartedActivity()).getComponent().getClassName());
    }

    /** The payment screen asks for the customer; confirming opens the identification dialog. */
    private static FidelityIdentificationDialog askedForTheCustomer(PaymentActivity activity) {
        // The payment screen adds this dialog under its tag when the order has no customer;
        // confirming it should open the identification dialog.
        DialogFragment missing = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_MISSING_CUSTOMER");
        missing.requireView().findViewById(R.id.btnConfirm).performClick();
        // Confirming only schedules the transaction; executing it lets the lookup by tag find the
        // dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        return (FidelityIdentificationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(FidelityIdentificationDialog.TAG);
    }

    /** Types the code into the dialog's field, as a keyboard's Done sends it, and waits for the answer. */
    private static DialogFragment type(FidelityIdentificationDialog identification, String code, String answer) throws Exception {
        EditText field = identification.requireView().findViewById(R.id.edtManual);
        field.setText(code);
        // The editor action with IME_ACTION_DONE is what a keyboard's Done key sends.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return FreshApp.awaitValue(() -> {
            // The answers are dialogs on the identification dialog's child manager, so its pending
            // transactions are executed on each poll.
            identification.getChildFragmentManager().executePendingTransactions();
            Fragment shown = identification.getChildFragmentManager().findFragmentByTag(answer);
            // A found dialog still waits for its view, since requireView throws while it has none.
            return shown != null && shown.getView() != null ? (DialogFragment) shown : null;
        });
    }

    /**
     * This device's licence with the fidelity and wallet modules, its sales point on the seed's
     * fidelity account; the wallet module also needs its settings, which the sync stores.
     */
    private static void licensedForFidelityAndWallet() {
        // Replaces the activation activate stored with a licence carrying these three modules.
        FreshApp.licensed(ModuleName.fidelity_classic, ModuleName.fidelity_app, ModuleName.wallet);
        // Fidelity sales point 1 on fidelity account 1.
        FidelitySalesPointImpl fidelitySalesPoint = new FidelitySalesPointImpl();
        fidelitySalesPoint.setId(1L);
        fidelitySalesPoint.setIdFidelityAccount(1L);
        // the licence's sales point, which is also the activation's
        Activation activation = ActivationManager.getInstance().getActivation();
        ((SalesPointImpl) activation.getLicenseEntity().getSalesPoint())
                .setFidelitySalesPoints(Collections.<FidelitySalesPoint>singletonList(fidelitySalesPoint));
        ActivationManager.getInstance().saveActivation(activation);
    }
}
