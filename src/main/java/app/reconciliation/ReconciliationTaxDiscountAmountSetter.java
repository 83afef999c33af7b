/*
 * Sets the original discount-on-payment amount of the tax captured at construction to the
 * argument, returning Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationTaxDiscountAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTax $this_with;

    public ReconciliationTaxDiscountAmountSetter(ReconciliationTax $receiver) {
        super(1);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke(Object o) {
        BigDecimal it = (BigDecimal) o;
        // A null amount throws here, before the setter is called, so no write is attempted.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_with.setOriginalDiscountOnPaymentAmount(it);
        return Unit.INSTANCE;
    }
}
