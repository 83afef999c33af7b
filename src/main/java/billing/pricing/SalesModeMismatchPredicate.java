package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import yl.l_2;

import zl.o_2;
import zl.q_2;

/**
 * True for prices whose sales mode id differs from the given one; a null id on both sides counts
 * as equal.
 */
public final class SalesModeMismatchPredicate extends q_2 implements l_2 {
    public final String salesModeId;

    public SalesModeMismatchPredicate(final String str) {
        super(1);
        this.salesModeId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return !o_2.a(p.getIdSalesMode(), this.salesModeId);
    }
}
