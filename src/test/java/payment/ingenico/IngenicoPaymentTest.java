/*
 * Runs card payments through PaymentProcedureContext with an AlroVioImpl terminal device
 * configured by JSON. It checks the bytes the terminal received, the payment type afterwards and
 * the steps the procedure left. pay adds a listener that records errors and counts the latch down
 * once when the run completes, is cancelled or errors; it then sets the payment and device, calls
 * resume and waits. Since errors and done belong to the instance and the latch opens only once,
 * each further run needs a new IngenicoPaymentTest, as the test-mode run does.
 */
package payment.ingenico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.billing.workflow.ProcedureStep;
import app.payment.procedure.AlroVioProcedure;
import app.payment.procedure.PaymentProcedureContext;
import app.payment.procedure.PaymentReceipt;
import app.resources2.StringResources;

import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AlroVioImpl;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.PaymentImpl;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.PaymentTerminalStandIn;
import util.async.AsyncCallback;

/**
 * A card payment on the Ingenico terminal, run as ReceiptPaymentStep runs it: the device payment
 * procedure with the payment and the terminal (settings: address and port of the stand-in). The
 * terminal gets the amount in cents and its answer sets the card type; the receipt it sends back
 * is kept for the app to print when the terminal was told not to print it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IngenicoPaymentTest {

    private final List<StepError> errors = new ArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);

    private PaymentProcedureContext pay(Payment payment, String config) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        PaymentProcedureContext procedure = new PaymentProcedureContext(context, new BillImpl());
        procedure.addListener(new AsyncCallback() {
            @Override public void onCancelled() { done.countDown(); }
            @Override public void onCompleted() { done.countDown(); }
            @Override public void onError(ProcedureStep step, StepError error) {
                errors.add(error);
                done.countDown();
            }
            // onFailed does not release the latch, so only onCompleted, onCancelled or onError end
            // the wait below.
            @Override public void onFailed(ProcedureStep step, StepError error) { }
            @Override public void onResumed(ProcedureStep step) { }
            @Override public void onRestored(ProcedureStep step, Bundle out) { }
            @Override public void onStarted(ProcedureStep step) { }
        });
        procedure.payment = payment;
        // The JSON config carries the terminal's address and port, plus the options the two tests
        // vary: printTicketOnPOS and testMode.
        procedure.alroVio = new AlroVioImpl().setModel("INGENICO_EMV_IT").setConfig(config);
        procedure.resume();
        // Up to 20 seconds; if no listener call arrives, the assertion fails instead of the test
        // hanging.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return procedure;
    }

    private static Payment card(String amount) {
        return new PaymentImpl().setPaymentType(PaymentType.CREDITCARD).setAmount(new BigDecimal(amount));
    }

    @Test
    public void approvedPaymentTakesTheCardTypeAndKeepsTheTerminalReceipt() throws Exception {
        try (PaymentTerminalStandIn terminal = new PaymentTerminalStandIn(0)) {
            Payment payment = card("12.50");
            // Starting as CASHCARD lets the test see the terminal's answer set the type back to
            // CREDITCARD.
            payment.setPaymentType(PaymentType.CASHCARD);

            PaymentProcedureContext procedure = pay(payment,
                    "{\"address\":\"127.0.0.1\",\"port\":" + terminal.port() + ",\"printTicketOnPOS\":false}");

            assertEquals(new ArrayList<>(), errors);
            assertEquals(PaymentType.CREDITCARD, payment.getPaymentType());
            String request = new String(terminal.received(1).get(0), StandardCharsets.ISO_8859_1);
            assertTrue(request, request.contains("000000000E1"));
            // 12.50 appears as 1250 cents, zero-padded, in the payment request.
            assertTrue(request, request.contains("000000000P0000000000000" + "00001250 "));
            // the status request after the payment
            assertTrue(new String(terminal.received(2).get(1), StandardCharsets.ISO_8859_1).contains("000000000s"));
            // With printTicketOnPOS false, the terminal's receipt is queued as the first pending
            // step, marked successful, for the app to print.
            PaymentReceipt receipt = (PaymentReceipt) procedure.pendingSteps.get(0);
            assertTrue(receipt.success);
            assertEquals("PAGAMENTO\nEURO 12,50\n\n\n\n\n\n", receipt.receipt);
        }
    }

    @Test
    public void unreachableTerminalFailsTheStepUnlessInTestMode() throws Exception {
        // a port held by a socket that does not listen: nothing can answer on it
        try (Socket holder = new Socket()) {
            // Port 0 lets the system choose a free loopback port, which getLocalPort reads back.
            holder.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            int port = holder.getLocalPort();
            Payment payment = card("3.00");
            PaymentProcedureContext procedure = pay(payment, "{\"address\":\"127.0.0.1\",\"port\":" + port + "}");

            assertEquals(1, errors.size());
            assertEquals(RuntimeEnvironment.getApplication().getString(StringResources.payment_dialog_msg_pay_atm_error),
                    errors.get(0).getErrorInfo());
            // The procedure stays on the device step instead of moving on, and the payment type is
            // left as set.
            assertTrue(procedure.getCurrentStep() instanceof AlroVioProcedure);
            assertEquals(PaymentType.CREDITCARD, payment.getPaymentType());

            Payment tested = card("3.00");
            // With testMode true, the same unreachable port still ends the run, and the payment
            // comes out as CASHCARD rather than CREDITCARD.
            new IngenicoPaymentTest().pay(tested, "{\"address\":\"127.0.0.1\",\"port\":" + port + ",\"testMode\":true}");
            assertEquals(PaymentType.CASHCARD, tested.getPaymentType());
        }
    }
}
