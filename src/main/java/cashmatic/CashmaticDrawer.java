/*
 * runOperation runs one operation on the calling thread and blocks until it ends. It checks that
 * the drawer answers, starts the payment or withdrawal, then polls the drawer every POLL_DELAY_MS.
 * Each poll copies the counts into one status object and passes it to every listener. The
 * inherited busy flag serves as a cancel request: open sets it and the loop consumes it before
 * each poll. dispense starts a payment and collect a withdrawal.
 */
package cashmatic;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;

import java.math.BigDecimal;

import drawerstate.DrawerState;
import paymentstate.PaymentState;
import taltaren.AbstractDrawerDevice;
import taltaren.DrawerListener;

/**
 * Cashmatic automatic cash drawer: starts a payment or a withdrawal and polls the drawer until it
 * has finished counting, telling the listeners each count.
 */
public final class CashmaticDrawer extends AbstractDrawerDevice {
    public static final long POLL_DELAY_MS = 500L;
    /**
     * Unanswered polls in a row after which the drawer counts as off line.
     */
    public static final int MAX_MISSED_POLLS = 10;

    public final CashmaticClient client;

    public CashmaticDrawer(String address) {
        this.client = new CashmaticClient(address);
    }

    /**
     * Copies the drawer's counts into the status: the amount asked, what was put in, the change
     * given and the change that the drawer could not give.
     */
    public static void applyPaymentState(PaymentState state, AutomaticDrawerStatusImpl status) {
        status.setAmount(centsToAmount(state.requested));
        status.setPaid(centsToAmount(state.inserted));
        status.setChange(centsToAmount(state.dispensed));
        status.setMissingChange(centsToAmount(state.notDispensed));
        status.setOpen(!state.isFinished());
        status.setAutomaticDrawerResponse(state.code == DrawerState.CANCELED ? AutomaticDrawerResponse.CANCELED : AutomaticDrawerResponse.OK);
    }

    /**
     * Stops the operation in progress: the next poll cancels it on the drawer.
     */
    @Override
    public final void open() {
        this.busy.set(true);
    }

    @Override
    public final AutomaticDrawerStatus dispense(BigDecimal amount, Integer mode) {
        return runOperation(AutomaticDrawerOperation.PAYMENT, amount);
    }

    @Override
    public final AutomaticDrawerStatus collect(BigDecimal amount) {
        return runOperation(AutomaticDrawerOperation.WITHDRAWAL, amount);
    }

    public final AutomaticDrawerStatus runOperation(AutomaticDrawerOperation operation, BigDecimal amount) {
        // Clears any request left from before, so only an open made during this operation cancels
        // it.
        this.busy.set(false);
        AutomaticDrawerStatusImpl status = new AutomaticDrawerStatusImpl();
        status.setAutomaticDrawerOperation(operation);
        // This status call also stores the session token that the start command below carries.
        if (!client.getStatus().success) {
            status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
            return status;
        }
        int cents = amountToCents(amount);
        boolean started = operation == AutomaticDrawerOperation.PAYMENT ? client.startPayment(cents) : client.startWithdrawal(cents);
        if (!started) {
            status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
            return status;
        }
        boolean canceled = false;
        int missedPolls = 0;
        while (true) {
            // getAndSet consumes the request whether or not the drawer accepts the cancel, so a
            // refused cancel is not sent again unless open is called again.
            if (this.busy.getAndSet(false) && client.cancel()) {
                canceled = true;
            }
            // Each poll is a status request, which also renews the token.
            DrawerState state = client.currentState();
            if (state instanceof PaymentState) {
                missedPolls = 0;
                applyPaymentState((PaymentState) state, status);
                for (DrawerListener listener : this.listeners) {
                    // Listeners get the same status instance every time, so one that keeps it sees
                    // later counts too.
                    listener.onStatusChanged(status);
                }
                if (((PaymentState) state).isFinished()) {
                    break;
                }
            } else if (state == null) {
                // Only misses in a row count; with 500 ms between polls, ten misses span at least
                // 4.5 s of sleeping.
                if (++missedPolls >= MAX_MISSED_POLLS) {
                    status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
                    return status;
                }
            } else {
                // Back to idle without a count: the drawer dropped the operation.
                status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
                return status;
            }
            try {
                Thread.sleep(POLL_DELAY_MS);
            } catch (InterruptedException e) {
                // Interruption restores the thread's flag and ends the loop, returning the last
                // copied counts.
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (canceled) {
            // Once the drawer took a cancel, this overrides the response the last count set, OK
            // included.
            status.setAutomaticDrawerResponse(AutomaticDrawerResponse.CANCELED);
        }
        return status;
    }
}
