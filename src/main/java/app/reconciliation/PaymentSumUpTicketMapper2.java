/*
 * Stateless Kotlin predicate that reads the Payment of a PaymentSumpUp and returns
 * PaymentHelpersKt.isTicket for that payment.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpTicketMapper2 extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpTicketMapper2 INSTANCE = new PaymentSumUpTicketMapper2();

    public PaymentSumUpTicketMapper2() {
        super(1);
    }

    /**
     * The Boolean is returned boxed, as Function1 requires. A null entry fails at getPayment
     * before the helper runs.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isTicket(payment);
    }
}
