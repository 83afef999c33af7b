/*
 * A predicate that is true when a PaymentReceipt has the same id as the owner step's current
 * receipt, compared with null-safe equality.
 */
package app.billing.workflow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.payment.procedure.PaymentReceipt;

public final class ReceiptMatchFilter extends Lambda implements Function1 {
    public final CardReceiptStep owner;

    public ReceiptMatchFilter(CardReceiptStep cardReceiptStep) {
        super(1);
        this.owner = cardReceiptStep;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String id = ((PaymentReceipt) o).id;
        PaymentReceipt currentReceipt = this.owner.currentReceipt;
        // Throws if the owner has no current receipt yet, so it is usable only after the owner's
        // markNotHandled has found one.
        if (currentReceipt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCurrentPaymentReceipt");
            throw null;
        }
        return Boolean.valueOf(Intrinsics.areEqual(id, currentReceipt.id));
    }
}
