package com.torvifen.fenlevia.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.comandi.ComandiVersion;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioResult;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioMapImpl;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl.IngenicoEmvItConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;

import com.google.common.base.Optional;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderSummaryFragment;
import com.torvifen.fenlevia.self.commons.ui.view.PriceView;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.totem.ui.activity.MainActivity;
import com.torvifen.fenlevia.totem.ui.activity.OrderSummaryActivity;
import com.torvifen.fenlevia.totem.ui.activity.PaymentActivity;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentCardFailureFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;
import com.torvifen.fenlevia.totem.ui.fragment.PrintFailureFragment;
import com.torvifen.fenlevia.totem.viewmodel.PaymentViewModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.UUID;

import org.daltelin.framework.serialization.JSONSerializer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import escpos.EscPosReceiptTest;

import payment.ingenico.IngenicoAlroVio;

import standin.CashDrawerStandIn;
import standin.EscPosPrinterStandIn;
import standin.PaymentTerminalStandIn;
import standin.cashregister.CashRegisterStandIn;

/**
 * The payment screen follows the payment settings: with fidelity credit the only way to pay it
 * starts at once and, the order having no customer, asks for one (skipping leaves the screen);
 * with two ways the customer chooses, the order's total shown. Each way to pay ends in the order
 * summary, then a fresh order: at the cash desk once the cash register has kept the order; by card
 * on the terminal and in cash in the drawer (payment devices as the Payments settings page stores
 * them) once the receipt is printed. A terminal that can't be reached shows the card failure screen.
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
        // the order's total, shown once: nothing was discounted
        PriceView total = activity.findViewById(R.id.priceAmountDiscounted);
        assertEquals("2", total.integerText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.priceAmount).getVisibility());
    }

    @Test
    public void payingAtTheCashDeskEndsInTheSummaryAndAFreshOrder() throws Exception {
        Order order = paymentModel().mCurrentOrderRepository.getOrder().blockingFirst().get();
        ActivationManager.getInstance().saveActivation(ActivationManager.getInstance().getActivation().setLicenseId(2L));
        try (CashRegisterStandIn cashRegister = CashRegisterStandIn.start(0, 1L, 2L, ComandiVersion.SERVICE_VERSION,
                Collections.singletonMap("u1", "pw"))) {
            RuntimeEnvironment.getApplication().getSharedPreferences("connection", Context.MODE_PRIVATE).edit()
                    .putString("manual_address", cashRegister.address())
                    .putInt("manual_port", cashRegister.port())
                    .commit();
            PaymentActivity activity = pay(true, false);
            // the only way to pay starts at once; the order goes on an io thread
            FreshApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            assertEquals(order.getId(), cashRegister.orders().get(0).getString("id"));
            assertSummaryThenFreshOrder(activity, order);
        }
    }

    @Test
    public void aCardPaymentOnTheTerminalPrintsTheReceipt() throws Exception {
        Order order = paymentModel().mCurrentOrderRepository.getOrder().blockingFirst().get();
        FreshApp.licensed(ModuleName.ingenico_emv);
        try (PaymentTerminalStandIn terminal = new PaymentTerminalStandIn(0);
             EscPosPrinterStandIn printer = EscPosReceiptTest.printerOnItsPort()) {
            EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");
            storeDevice("INGENICO_EMV_IT", new IngenicoEmvItConfigImpl().setAddress("127.0.0.1").setPort(terminal.port()),
                    PaymentType.CREDITCARD);
            PaymentActivity activity = pay(false, false);
            // the payment, the receipt, then the summary
            FreshApp.await(() -> !printer.received().isEmpty());
            FreshApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            String request = new String(terminal.received(1).get(0), StandardCharsets.ISO_8859_1);
            assertTrue(request, request.contains("00000250 "));
            String receipt = new String(printer.received(1).get(0), StandardCharsets.ISO_8859_1);
            assertTrue(receipt, receipt.contains("Pizza s1") && receipt.contains("Total") && receipt.contains("2,50"));
            assertSummaryThenFreshOrder(activity, order);
        }
    }

    @Test
    public void aCashPaymentOnTheDrawerEndsInTheSummary() throws Exception {
        Order order = paymentModel().mCurrentOrderRepository.getOrder().blockingFirst().get();
        FreshApp.licensed(ModuleName.quanenex);
        try (CashDrawerStandIn drawer = new CashDrawerStandIn(0);
             EscPosPrinterStandIn printer = EscPosReceiptTest.printerOnItsPort()) {
            EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");
            storeDevice("QUANENEX", new QuanenexConfigImpl().setAddress("127.0.0.1").setPort(drawer.port()), PaymentType.CASH);
            PaymentActivity activity = pay(false, false);
            // the payment, the receipt, then the summary
            FreshApp.await(() -> !printer.received().isEmpty());
            FreshApp.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            String charge = new String(drawer.received(1).get(0), StandardCharsets.UTF_8);
            // on behalf of the kiosk's operator: with no settings login, the first active user
            assertTrue(charge, charge.startsWith("CHRG|") && charge.contains("\"amount\":\"250\"")
                    && charge.contains("\"operator\":\"cassa\""));
            String receipt = new String(printer.received(1).get(0), StandardCharsets.ISO_8859_1);
            // the drawer's paid amount as the bill's cash payment: the order's 2,50, not its cents
            assertTrue(receipt, receipt.contains("Pizza s1") && receipt.matches("(?s).*Cash +2,50.*"));
            assertSummaryThenFreshOrder(activity, order);
        }
    }

    @Test
    public void aTerminalThatCannotBeReachedShowsTheFailureScreen() throws Exception {
        FreshApp.licensed(ModuleName.ingenico_emv);
        // a port held by a socket that does not listen: nothing can answer on it
        try (Socket holder = new Socket();
             EscPosPrinterStandIn printer = EscPosReceiptTest.printerOnItsPort()) {
            holder.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.1\",\"lineWidth\":42}", "d1");
            storeDevice("INGENICO_EMV_IT", new IngenicoEmvItConfigImpl().setAddress("127.0.0.1").setPort(holder.getLocalPort()),
                    PaymentType.CREDITCARD);
            PaymentActivity activity = pay(false, false);
            FreshApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PaymentCardFailureFragment);

            assertEquals(PaymentCardFailureFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(printer.received().isEmpty());
        }
    }

    @Test
    public void aTypedReceiptNumberThatIsNoNumberIsAnErrorOnItsField() throws Exception {
        FreshApp.licensed(ModuleName.ingenico_emv);
        try (PaymentTerminalStandIn terminal = new PaymentTerminalStandIn(0)) {
            // nothing listens on this loopback address: the receipt can't be printed
            EscPosReceiptTest.usePrinter(PrinterModel.ESC_POS, "{\"address\":\"127.0.0.2\",\"lineWidth\":42}", "d1");
            storeDevice("INGENICO_EMV_IT", new IngenicoEmvItConfigImpl().setAddress("127.0.0.1").setPort(terminal.port()),
                    PaymentType.CREDITCARD);
            PaymentActivity activity = pay(false, false);
            FreshApp.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof PrintFailureFragment);
            PrintFailureFragment failure = (PrintFailureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            activity.onAuthorized("authorize_settings");

            failure.receiptNumberInput.setText("12a");
            failure.requireView().findViewById(R.id.btnContinue).performClick();
            assertNotNull(failure.receiptNumberInput.getError());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aCardApprovedBeforeTheReceiptBreaksOffIsPaid() throws Exception {
        // a terminal that approves the payment, then ends its stream inside the receipt it sends
        try (ServerSocket terminal = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket link = terminal.accept()) {
                    link.getOutputStream().write(("\u0006\u0003\u0000\u0006\u0003\u0000\u0002000000000E00\u0003\u0000"
                            + "\u0002000000000RPAGAMENTO").getBytes(StandardCharsets.ISO_8859_1));
                    link.shutdownOutput();
                    while (link.getInputStream().read() != -1) {
                    }
                } catch (IOException ignored) {
                }
            }).start();
            IngenicoAlroVio ingenico = new IngenicoAlroVio(new IngenicoEmvItConfigImpl().setAddress("127.0.0.1")
                    .setPort(terminal.getLocalPort()).setPrintTicketOnPOS(false), null);
            AlroVioResult result = ingenico.pay(new PaymentImpl().setAmount(new BigDecimal("2.50")).setPaymentType(PaymentType.CREDITCARD));

            assertTrue(result.getResult());
        }
    }

    /** A payment device as the Payments settings page stores it: its model's settings and the way to pay it takes. */
    private void storeDevice(String model, Object config, PaymentType paymentType) throws Exception {
        String id = UUID.randomUUID().toString();
        AlroVio device = (AlroVio) new AlroVioImpl().setAlroVioMap(new LinkedList<>())
                .setConfig(JSONSerializer.getInstance().getJSON(config).toString())
                .setDescription(model).setModel(model).setLive(true).setLastUpdate(new Date()).setId(id);
        device.getAlroVioMap().add((AlroVioMap) new AlroVioMapImpl().setIdAlroVio(id).setPaymentType(paymentType)
                .setLive(true).setLastUpdate(new Date()).setId(UUID.randomUUID().toString()));
        paymentModel().mAlroVioRepository.saveAlroVio(device);
    }

    /**
     * The summary that the payment screen opens shows the paid order; its button leads to the
     * home screen, where a new order is opened.
     */
    private void assertSummaryThenFreshOrder(PaymentActivity activity, Order paid) {
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        ActivityController<OrderSummaryActivity> controller = Robolectric.buildActivity(OrderSummaryActivity.class, summary).setup();
        FreshApp.settle();
        OrderSummaryFragment fragment = (OrderSummaryFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragContent);
        assertEquals(paid.getId(), fragment.order.getId());
        RecyclerView items = fragment.requireView().findViewById(R.id.recyclerView);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        assertEquals(paid.getOrderItems().size(), items.getAdapter().getItemCount());
        PriceView total = fragment.requireView().findViewById(R.id.priceAmount);
        assertEquals("2", total.integerText.getText().toString());
        assertEquals("50", total.decimalText.getText().toString());

        fragment.requireView().findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        FreshApp.settle();
        Order fresh = paymentModel().mCurrentOrderRepository.getOrder().blockingFirst().get();
        assertNotEquals(paid.getId(), fresh.getId());
        assertTrue(fresh.getOrderItems().isEmpty());
    }

    private PaymentViewModel paymentModel() {
        return new ViewModelProvider(home.get(), home.get().mViewModelFactory).get(PaymentViewModel.class);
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
