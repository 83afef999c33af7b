/*
 * Bridges an asynchronous automatic-drawer withdrawal to a DrawerPaymentStep through the
 * ValueHolder contract. getValue resets the step's shared drawerStatus to a fresh withdrawal
 * record and returns the drawer controller's collect result for the amount. setValue then takes
 * the drawer's reported status, stores it on the same step and, when checkChange is on, fails the
 * step unless the drawer answered OK with the full amount paid.
 */
package app.billing.workflow;

import app.bill.ReceiptUtils;
import app.resources2.StringResources;

import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;
import com.torvifen.fenlevia.manager.CurrencyManager;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;

import util.async.ValueHolder;

public final class DrawerWithdrawalCallback implements ValueHolder {
    public final BigDecimal amount;
    public final Boolean checkChange;

    @Override
    public final Object getValue() {
        drawerProcedure.drawerStatus = new AutomaticDrawerStatusImpl();
        drawerProcedure.drawerStatus.setAmount(amount);
        BigDecimal zero = BigDecimal.ZERO;
        // Change, missing change and paid start at zero scaled to the receipt precision; a
        // precision of 2 gives 0.00, and HALF_DOWN has no effect on an exact zero.
        drawerProcedure.drawerStatus.setChange(zero.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
        drawerProcedure.drawerStatus.setMissingChange(zero.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
        drawerProcedure.drawerStatus.setPaid(zero.setScale(ReceiptUtils.decimalPrecision.intValue(), RoundingMode.HALF_DOWN));
        drawerProcedure.drawerStatus.setAutomaticDrawerOperation(AutomaticDrawerOperation.WITHDRAWAL);
        drawerProcedure.drawerStatus.setOpen(Boolean.TRUE);
        // The status fields are all written before collect is invoked, and its return value is
        // passed back unchanged.
        return drawerProcedure.drawerController.collect(amount);
    }

    @Override
    public final void setValue(Object value) {
        AutomaticDrawerStatus status = (AutomaticDrawerStatus) value;
        drawerProcedure.drawerStatus = status;
        // A null checkChange throws on unboxing. With the check on, the step fails here unless
        // the drawer reports OK and the paid total equals the requested amount.
        if (checkChange) {
            StepErrorImpl impl = new StepErrorImpl();
            boolean isOk = drawerProcedure.drawerStatus.getAutomaticDrawerResponse().compareTo(AutomaticDrawerResponse.OK) == 0;
            // compareTo ignores scale, so an amount of 10.0 and a paid total of 10.00 count as
            // equal and the step succeeds with no further action.
            if (isOk && drawerProcedure.drawerStatus.getAmount().compareTo(drawerProcedure.drawerStatus.getPaid()) == 0) {
                return;
            }
            String description;
            // Past the early return, isOk alone already means the paid total differs; the response
            // is downgraded to FAILURE and the message quotes the missing change in money format
            // followed by the currency symbol.
            if (isOk && drawerProcedure.drawerStatus.getAmount().compareTo(drawerProcedure.drawerStatus.getPaid()) != 0) {
                drawerProcedure.drawerStatus.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);

                description = drawerProcedure.context.getString(StringResources.drawer_withdrawal_failure_amount,
                        ReceiptUtils.formatMoney(status.getMissingChange()) +
                                " " +
                                CurrencyManager.getInstance()
                                        .getCurrencySymbol());
                impl.message = description;
            } else {
                description = drawerProcedure.context.getString(StringResources.drawer_withdrawal_failure);
                impl.message = description;
            }
            drawerProcedure.fail(impl);
        }
    }

    public final DrawerPaymentStep drawerProcedure;

    public DrawerWithdrawalCallback(DrawerPaymentStep procedure, BigDecimal amount, Boolean checkChange) {
        this.drawerProcedure = procedure;
        this.amount = amount;
        this.checkChange = checkChange;
    }
}
