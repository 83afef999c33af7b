/*
 * Builds bills that fail validation, starts the receipt procedure on each under Robolectric, and
 * calls resume() once. For each bill it checks four things: exactly one error reaches onError, the
 * error text equals the expected string resource, the failing step is the first step, and that
 * step stays current. Only the bill and the context are real arguments; the other two constructor
 * arguments are passed as null.
 */
package app.billing.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.payment.fidelity.ReceiptProcedure;
import app.resources2.StringResources;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillImpl;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.async.AsyncCallback;

/**
 * The local receipt procedure (what the kiosk starts to print a paid bill) checks the bill in its
 * first step: a bill it cannot print stops there, and its listener gets the error of that step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiptProcedureValidationTest {

    /**
     * A plain sold row with every flag cleared; cases change only the field they test.
     */
    private static BillItem row(int number, String price, String quantity) {
        return new BillItemImpl().setRowNumber(number).setPrice(new BigDecimal(price)).setQuantity(new BigDecimal(quantity))
                .setSubtotal(false).setRefund(false).setMenu(false).setComposition(false);
    }

    private static Bill bill(BillItem... rows) {
        // With no arguments this gives a bill with an empty item list, the first case tested.
        return new BillImpl().setItems(new ArrayList<>(Arrays.asList(rows)));
    }

    /** Starts the procedure the way BillProcedureRepository.startLocalProcedure does. */
    private static void assertStopsWith(Bill bill, int message) {
        Context context = RuntimeEnvironment.getApplication();
        ProcedureFlow procedure = new ReceiptProcedure(bill, null, context, null);
        // The assertions right after resume() rely on the listener being called before resume()
        // returns. failedSteps and errors are filled together, so their indexes match.
        List<ProcedureStep> failedSteps = new ArrayList<>();
        List<StepError> errors = new ArrayList<>();
        procedure.addListener(new AsyncCallback() {
            @Override public void onCancelled() { }
            @Override public void onCompleted() { }
            @Override public void onError(ProcedureStep step, StepError error) {
                failedSteps.add(step);
                errors.add(error);
            }
            // Only onError is recorded; the other callbacks do nothing, so they may fire without
            // affecting the checks.
            @Override public void onFailed(ProcedureStep step, StepError error) { }
            @Override public void onResumed(ProcedureStep step) { }
            @Override public void onRestored(ProcedureStep step, Bundle out) { }
            @Override public void onStarted(ProcedureStep step) { }
        });
        // Taken before resume(), so the step that reports the error and the step that is current
        // afterwards can both be compared to it by identity.
        ProcedureStep first = procedure.getCurrentStep();

        procedure.resume();

        assertEquals(1, errors.size());
        // The error text is compared with the resolved string, so the check follows whatever
        // locale Robolectric runs with.
        assertEquals(context.getString(message), errors.get(0).getErrorInfo());
        assertSame(first, failedSteps.get(0));
        // The procedure does not move past the step that failed.
        assertSame(first, procedure.getCurrentStep());
    }

    @Test
    public void aBillThatCannotBePrintedStopsAtTheFirstStep() {
        assertStopsWith(bill(), StringResources.dialog_cant_print_empty_bill);
        // A negative unit price.
        assertStopsWith(bill(row(1, "-1.00", "1")), StringResources.dialog_invalid_bill_item_price);
        // The first row is valid, so the zero quantity of the second row is what stops the bill.
        assertStopsWith(bill(row(1, "5.00", "1"), row(2, "3.00", "0")), StringResources.dialog_invalid_bill_item_quantity);
        // A subtotal row whose 8.00 variation is larger than the 5.00 of the row before it; the
        // bill is expected to be refused with the subtotal message.
        BillItem discount = new BillItemImpl().setRowNumber(2).setSubtotal(true).setRefund(false).setVariation(new BigDecimal("8.00"));
        assertStopsWith(bill(row(1, "5.00", "1"), discount), StringResources.dialog_invalid_bill_subtotal);
        // Refunded rows must come after the sold ones.
        assertStopsWith(bill(row(1, "2.00", "1").setRefund(true), row(2, "5.00", "1")), StringResources.info_dialog_msg_printer_refund_sequence_wrong);
    }
}
