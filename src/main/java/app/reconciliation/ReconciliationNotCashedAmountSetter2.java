/*
 * One-argument function bound to a reconciliation that writes the given BigDecimal as its original
 * not-cashed amount and returns Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationNotCashedAmountSetter2 extends Lambda implements Function1 {
    public final Reconciliation $this_with;

    public ReconciliationNotCashedAmountSetter2(ReconciliationImpl $receiver) {
        super(1);
        this.$this_with = $receiver;
    }

    @Override
    public final Object invoke(Object o) {
        BigDecimal it = (BigDecimal) o;
        // A null amount is rejected here, so the setter below is only ever called with a non-null
        // value.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$this_with.setOriginalNotCashedAmount(it);
        return Unit.INSTANCE;
    }
}
