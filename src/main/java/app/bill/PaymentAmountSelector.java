/*
 * Extracts a Payment's amount; buildPaymentsForPrint uses it as the second sort key, after the
 * not-collected flag and before the payment type.
 */
package app.bill;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentAmountSelector extends Lambda implements Function1 {
    public static final PaymentAmountSelector INSTANCE = new PaymentAmountSelector();

    public PaymentAmountSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Payment payment = (Payment) obj;
        // The amount is returned as is; a null amount is passed on to the comparator unchanged.
        return payment.getAmount();
    }
}
