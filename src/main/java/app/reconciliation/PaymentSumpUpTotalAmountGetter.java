/*
 * Returns the total amount of a PaymentSumpUp unchanged, held as one stateless INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class PaymentSumpUpTotalAmountGetter extends Lambda implements Function1 {
    public static final PaymentSumpUpTotalAmountGetter INSTANCE = new PaymentSumpUpTotalAmountGetter();

    public PaymentSumpUpTotalAmountGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // There is no named check on the argument. A null input fails at this call, and a null
        // total fails at the check that follows.
        BigDecimal totalAmount = ((PaymentSumpUp) o).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
