/*
 * Extracts a Payment's type as the third and last sort key used by buildPaymentsForPrint.
 */
package app.bill;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentTypeSelector extends Lambda implements Function1 {
    public static final PaymentTypeSelector INSTANCE = new PaymentTypeSelector();

    public PaymentTypeSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Payment payment = (Payment) obj;
        // PaymentType is an enum, so ties on the earlier keys are broken by enum declaration
        // order.
        return payment.getPaymentType();
    }
}
