/*
 * No-argument function that reads the original cash amount of the tax department captured at
 * construction, on every call.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationTaxDepartmentCashAmountGetter extends Lambda implements Function0 {
    public final ReconciliationTaxDepartment $this_with;

    public ReconciliationTaxDepartmentCashAmountGetter(ReconciliationTaxDepartment $receiver) {
        super(0);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke() {
        // The value is read at invoke time, so changes made to the department after construction
        // are seen. A null amount throws rather than being returned.
        BigDecimal originalCashAmount = this.$this_with.getOriginalCashAmount();
        Intrinsics.checkNotNullExpressionValue(originalCashAmount, "getOriginalCashAmount(...)");
        return originalCashAmount;
    }
}
