/*
 * Zero-argument supplier bound to a ReconciliationTax that returns its original deferred-receipts
 * amount, read afresh on each invoke.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTaxDeferredReceiptsGetter extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    public final ReconciliationTax tax;

    public ReconciliationTaxDeferredReceiptsGetter(ReconciliationTax tax) {
        super(0);
        this.tax = tax;
    }

    /**
     * Nothing is cached, so the latest value stored on the tax entity is what comes back.
     */
    @Override
    public final BigDecimal invoke() {
        return tax.getOriginalDeferredReceiptsAmount();
    }
}
