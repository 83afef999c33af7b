/*
 * Predicate over PaymentSumpUp entries. It extracts each entry's Payment and returns the answer of
 * PaymentHelpersKt.isVoucherOrUncollectedServices. It keeps no state, so the single INSTANCE is
 * shared by all callers.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpVoucherOrUncollectedServicesMapper extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpVoucherOrUncollectedServicesMapper INSTANCE = new PaymentSumUpVoucherOrUncollectedServicesMapper();

    public PaymentSumUpVoucherOrUncollectedServicesMapper() {
        super(1);
    }

    /**
     * A null entry throws NullPointerException at getPayment, before the helper decides anything
     * about the payment.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isVoucherOrUncollectedServices(payment);
    }
}
