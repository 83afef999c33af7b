/*
 * Holds, in final fields, one card-terminal receipt: its id, the receipt text, whether the payment
 * succeeded, and the payment it belongs to. AlroVioProcedure adds these to the flow's
 * pendingSteps, and ReceiptsProcedure selects the failed ones. Equality and hashing cover all four
 * fields.
 */
package app.payment.procedure;

import androidx.lifecycle.h0_2;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentReceipt {

    public final String id;
    public final String receipt;
    public final boolean success;
    public final Payment payment;

    public PaymentReceipt(final String id, String receipt, boolean success, Payment payment) {
        this.id = id;
        this.receipt = receipt;
        this.success = success;
        this.payment = payment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }else if (!(o instanceof PaymentReceipt)) {
            return false;
        }else {
            PaymentReceipt other = (PaymentReceipt) o;
            // Intrinsics.areEqual counts two nulls as equal, so equals accepts null fields.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }else if (!Intrinsics.areEqual(this.receipt, other.receipt)) {
                return false;
            }else if (this.success != other.success) {
                return false;
            }else if (!Intrinsics.areEqual(this.payment, other.payment)) {
                return false;
            }else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on id and payment directly, so both must be non-null.
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((h0_2.hashStep(this.receipt, this.id.hashCode() * 31, 31) + (this.success ? 1231 : 1237)) * 31) + this.payment.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentReceipt(id=" + this.id + ", receipt=" + this.receipt + ", success=" + this.success + ", payment=" + this.payment + ")";
    }
}
