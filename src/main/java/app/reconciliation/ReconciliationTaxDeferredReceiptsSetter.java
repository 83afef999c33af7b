/*
 * One-argument callback bound to a ReconciliationTax. It writes the amount it receives into the
 * tax's original deferred-receipts field.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTaxDeferredReceiptsSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final ReconciliationTax tax;

    public ReconciliationTaxDeferredReceiptsSetter(ReconciliationTax tax) {
        super(1);
        this.tax = tax;
    }

    /**
     * Returns Unit.INSTANCE because Function1 requires a value. The effect is the write to the
     * shared tax object.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        tax.setOriginalDeferredReceiptsAmount(it);
        return Unit.INSTANCE;
    }
}
