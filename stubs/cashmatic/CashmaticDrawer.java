// Stand-in for the Cashmatic automatic cash drawer (a device; not rebuilt). Its client reaches no
// drawer, so payments and withdrawals report the drawer off line.
package cashmatic;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;

import java.math.BigDecimal;

import paymentstate.PaymentState;
import taltaren.AbstractDrawerDevice;

public final class CashmaticDrawer extends AbstractDrawerDevice {
    public final CashmaticClient client;

    public CashmaticDrawer(String address) {
        this.client = new CashmaticClient(address);
    }

    /** Copies a payment state's amounts into a drawer status. */
    public static void applyPaymentState(PaymentState state, AutomaticDrawerStatus status) {
        status.setAmount(state.requested);
        status.setPaid(state.inserted);
        status.setChange(state.dispensed);
        status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OK);
    }

    @Override
    public void open() {
        this.busy.set(true);
    }

    @Override
    public AutomaticDrawerStatus dispense(BigDecimal amount, Integer mode) {
        return offLine(amount, AutomaticDrawerOperation.PAYMENT);
    }

    @Override
    public AutomaticDrawerStatus collect(BigDecimal amount) {
        return offLine(amount, AutomaticDrawerOperation.WITHDRAWAL);
    }

    private static AutomaticDrawerStatus offLine(BigDecimal amount, AutomaticDrawerOperation operation) {
        AutomaticDrawerStatusImpl status = new AutomaticDrawerStatusImpl();
        status.setAmount(amount);
        status.setPaid(BigDecimal.ZERO);
        status.setChange(BigDecimal.ZERO);
        status.setMissingChange(BigDecimal.ZERO);
        status.setAutomaticDrawerOperation(operation);
        status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
        return status;
    }
}
