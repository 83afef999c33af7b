// Stand-in for the Cashmatic cash drawer's payment state (a device; not rebuilt): the amounts of the
// payment the drawer is taking.
package paymentstate;

import java.math.BigDecimal;

import drawerstate.DrawerState;

public class PaymentState extends DrawerState {
    public BigDecimal requested = BigDecimal.ZERO;
    public BigDecimal inserted = BigDecimal.ZERO;
    public BigDecimal dispensed = BigDecimal.ZERO;
}
