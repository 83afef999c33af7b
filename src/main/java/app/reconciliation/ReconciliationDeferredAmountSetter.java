/*
 * One-argument function that replaces the original deferred receipts amount of the captured
 * reconciliation with the BigDecimal it receives, returning Unit.
 */
package app.reconciliation;

import com.torvifen.fenlevia.bl.reconciliation.entity.Reconciliation;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;

public final class ReconciliationDeferredAmountSetter extends Lambda implements Function1 {
    public final Reconciliation reconciliation;

    public ReconciliationDeferredAmountSetter(ReconciliationImpl reconciliation) {
        super(1);
        this.reconciliation = reconciliation;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-BigDecimal argument fails on this cast and a null fails on the check below. The
        // reconciliation is therefore only changed by a valid, non-null amount.
        BigDecimal amount = (BigDecimal) value;
        Intrinsics.checkNotNullParameter(amount, "it");
        this.reconciliation.setOriginalDeferredReceiptsAmount(amount);
        return Unit.INSTANCE;
    }
}
