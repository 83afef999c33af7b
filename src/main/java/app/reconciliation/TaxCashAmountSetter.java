/*
 * One-argument function that writes a BigDecimal into the original cash amount of the captured
 * ReconciliationTax, replacing any earlier value.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class TaxCashAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTax tax;

    public TaxCashAmountSetter(ReconciliationTax tax) {
        super(1);
        this.tax = tax;
    }

    @Override
    public final Object invoke(Object value) {
        BigDecimal amount = (BigDecimal) value;
        // A null value is rejected here, before setOriginalCashAmount is called, so the tax keeps
        // its amount.
        Intrinsics.checkNotNullParameter(amount, "it");
        this.tax.setOriginalCashAmount(amount);
        return Unit.INSTANCE;
    }
}
