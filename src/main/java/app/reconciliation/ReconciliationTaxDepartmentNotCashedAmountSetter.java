/*
 * One-argument function that writes a BigDecimal into the captured tax department's original
 * not-cashed amount and returns Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationTaxDepartmentNotCashedAmountSetter extends Lambda implements Function1 {
    public final ReconciliationTaxDepartment $this_with;

    public ReconciliationTaxDepartmentNotCashedAmountSetter(ReconciliationTaxDepartment $receiver) {
        super(1);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke(Object o) {
        BigDecimal it = (BigDecimal) o;
        // Null is rejected before the write, so this function never sets the department's field to
        // null.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_with.setOriginalNotCashedAmount(it);
        return Unit.INSTANCE;
    }
}
