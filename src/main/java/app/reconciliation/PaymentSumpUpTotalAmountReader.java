/*
 * One-argument function that hands back the total amount of a PaymentSumpUp, reused through its
 * single stateless INSTANCE.
 */
package app.reconciliation;

import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class PaymentSumpUpTotalAmountReader extends Lambda implements Function1 {
    public static final PaymentSumpUpTotalAmountReader INSTANCE = new PaymentSumpUpTotalAmountReader();

    public PaymentSumpUpTotalAmountReader() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument fails on this dereference, with no named parameter check first. A null
        // total is stopped on the next line.
        BigDecimal totalAmount = ((PaymentSumpUp) o).getTotalAmount();
        Intrinsics.checkNotNullExpressionValue(totalAmount, "getTotalAmount(...)");
        return totalAmount;
    }
}
