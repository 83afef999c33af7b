/*
 * Stateless Kotlin predicate that reads the Payment of a PaymentSumpUp and returns whether
 * PaymentHelpersKt.isVoucherOrUncollectedServices accepts it, exposed as the reusable INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpVoucherOrUncollectedServicesMapper2 extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpVoucherOrUncollectedServicesMapper2 INSTANCE = new PaymentSumUpVoucherOrUncollectedServicesMapper2();

    public PaymentSumUpVoucherOrUncollectedServicesMapper2() {
        super(1);
    }

    /**
     * The helper's Boolean is returned boxed, because Function1 yields an object. A null entry
     * fails at getPayment, before the helper is reached.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isVoucherOrUncollectedServices(payment);
    }
}
