/*
 * Predicate over PaymentSumpUp entries. It extracts each entry's Payment and returns what
 * PaymentHelpersKt.isTicket answers. Keeps no state, so the single INSTANCE is reused.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class PaymentSumUpTicketMapper extends Lambda<Boolean> implements Function1<PaymentSumpUp, Boolean> {
    public static final PaymentSumUpTicketMapper INSTANCE = new PaymentSumUpTicketMapper();

    public PaymentSumUpTicketMapper() {
        super(1);
    }

    /**
     * A null entry throws NullPointerException at getPayment, before isTicket is called.
     */
    @Override
    public final Boolean invoke(PaymentSumpUp it) {
        Payment payment = it.getPayment();
        return PaymentHelpersKt.isTicket(payment);
    }
}
