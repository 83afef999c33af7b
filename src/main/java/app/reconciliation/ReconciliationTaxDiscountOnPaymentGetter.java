/*
 * Zero-argument supplier tied to one ReconciliationTax that returns its original
 * discount-on-payment amount at call time.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTaxDiscountOnPaymentGetter extends Lambda<BigDecimal> implements Function0<BigDecimal> {
    public final ReconciliationTax tax;

    public ReconciliationTaxDiscountOnPaymentGetter(ReconciliationTax tax) {
        super(0);
        this.tax = tax;
    }

    /**
     * The value is read on each invoke, so updates made to the tax after construction are
     * reflected.
     */
    @Override
    public final BigDecimal invoke() {
        return tax.getOriginalDiscountOnPaymentAmount();
    }
}
