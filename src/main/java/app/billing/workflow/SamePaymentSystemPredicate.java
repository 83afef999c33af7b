/*
 * Compares two payments for PaymentStep, which uses it to skip payments already processed. It
 * first requires identical payment types, then compares their custom payments' payment systems
 * with Intrinsics.areEqual. A missing custom payment counts as a null system, so two payments of
 * one type that both lack a system also match.
 */
package app.billing.workflow;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// True when both payments have the same type and the same payment system.
public final class SamePaymentSystemPredicate extends Lambda implements Function2 {
    /**
     * Single shared instance; the predicate keeps no state.
     */
    public static final SamePaymentSystemPredicate INSTANCE = new SamePaymentSystemPredicate();

    public SamePaymentSystemPredicate() {
        // Arity 2 for the Kotlin Lambda base class.
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Payment payment = (Payment) first;
        Payment payment2 = (Payment) second;
        boolean same;
        if (payment.getPaymentType() == payment2.getPaymentType()) {
            CustomPayment customPayment = payment.getCustomPayment();
            String paymentSystem = customPayment != null ? customPayment.getPaymentSystem() : null;
            CustomPayment customPayment2 = payment2.getCustomPayment();
            if (Intrinsics.areEqual(paymentSystem, customPayment2 != null ? customPayment2.getPaymentSystem() : null)) {
                same = true;
            } else {
                same = false;
            }
        } else {
            same = false;
        }
        return same;
    }
}
