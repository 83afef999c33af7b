/*
 * An immutable snapshot of one cash operation: the status code held by DrawerState plus four
 * amounts.
 */
package paymentstate;

import drawerstate.DrawerState;

/**
 * A cash operation of a Cashmatic drawer: amounts in cents as the drawer counts them.
 */
public final class PaymentState extends DrawerState {
    public final int requested;
    public final int inserted;
    public final int dispensed;
    /**
     * All fields are final, so each new reading from the drawer needs a new PaymentState.
     */
    public final int notDispensed;

    public PaymentState(int code, int requested, int inserted, int dispensed, int notDispensed) {
        super(code);
        this.requested = requested;
        this.inserted = inserted;
        this.dispensed = dispensed;
        this.notDispensed = notDispensed;
    }

    /**
     * The drawer has stopped counting: the operation was completed or canceled.
     */
    public final boolean isFinished() {
        // Every other code returns false; the three constants come from DrawerState.
        return code == PAYMENT_DONE || code == WITHDRAWAL_DONE || code == CANCELED;
    }
}
