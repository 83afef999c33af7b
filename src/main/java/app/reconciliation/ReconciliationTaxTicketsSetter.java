/*
 * One-argument callback tied to one ReconciliationTax. It writes the received amount into the
 * original tickets field, the field ReconciliationTaxTicketsGetter reads.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReconciliationTaxTicketsSetter extends Lambda<Unit> implements Function1<BigDecimal, Unit> {
    public final ReconciliationTax tax;

    public ReconciliationTaxTicketsSetter(ReconciliationTax tax) {
        super(1);
        this.tax = tax;
    }

    /**
     * Returns Unit.INSTANCE because Function1 needs a value. The effect is the write to the tax.
     */
    @Override
    public final Unit invoke(BigDecimal it) {
        tax.setOriginalTicketsAmount(it);
        return Unit.INSTANCE;
    }
}
