/*
 * Maps a Payment to the negation of PaymentHelpersKt.isNotCollectedCustom; it is the first sort
 * key in buildPaymentsForPrint.
 */
package app.bill;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import app.sales.support.PaymentHelpersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentNotFilteredPredicate extends Lambda implements Function1 {
    public static final PaymentNotFilteredPredicate INSTANCE = new PaymentNotFilteredPredicate();

    public PaymentNotFilteredPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Payment payment = (Payment) obj;
        // Because false sorts before true, payments for which isNotCollectedCustom holds end up
        // first in the sorted list.
        return Boolean.valueOf(!PaymentHelpersKt.isNotCollectedCustom(payment));
    }
}
