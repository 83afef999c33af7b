package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import yl.l_2;

import zl.o_2;
import zl.q_2;

/**
 * True only when the local flag is exactly false; a null flag does not match.
 */
public final class NonLocalPricePredicate extends q_2 implements l_2 {
    public static final NonLocalPricePredicate INSTANCE = new NonLocalPricePredicate();

    public NonLocalPricePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return o_2.a(p.getLocal(), Boolean.FALSE);
    }
}
