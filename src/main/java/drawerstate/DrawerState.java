/*
 * Wraps the numeric state code in an immutable object; the constants name codes 0 to 5, but the
 * constructor accepts any int, so a code outside them passes through unchanged.
 */
package drawerstate;

/**
 * State that a Cashmatic drawer reports on a status request (cashmatic.CashmaticClient): the state
 * code; a payment or a withdrawal in progress is reported as a paymentstate.PaymentState.
 */
public class DrawerState {
    public static final int IDLE = 0;
    public static final int PAYMENT = 1;
    public static final int PAYMENT_DONE = 2;
    public static final int CANCELED = 3;
    public static final int WITHDRAWAL = 4;
    public static final int WITHDRAWAL_DONE = 5;

    public final int code;

    public DrawerState(int code) {
        this.code = code;
    }
}
