/*
 * Stateless function from a PaymentSumpUp to the result of PaymentHelpersKt.isCashOrCheck on its
 * payment, shared through INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sales.support.PaymentHelpersKt;

public final class SumUpPaymentAuditFormatter extends Lambda implements Function1 {
    public static final SumUpPaymentAuditFormatter INSTANCE = new SumUpPaymentAuditFormatter();

    public SumUpPaymentAuditFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object sumUp) {
        // SumUpPaymentLedgerFormatter and SumUpPaymentRecordFormatter apply the same helper. A
        // null payment throws before the helper is reached.
        Payment payment = ((PaymentSumpUp) sumUp).getPayment();
        Intrinsics.checkNotNullExpressionValue(payment, "getPayment(...)");
        return PaymentHelpersKt.isCashOrCheck(payment);
    }
}
