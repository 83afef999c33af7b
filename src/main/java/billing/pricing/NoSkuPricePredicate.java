package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import yl.l_2;

import zl.q_2;

/**
 * True for prices not tied to a SKU.
 */
public final class NoSkuPricePredicate extends q_2 implements l_2 {
    public static final NoSkuPricePredicate INSTANCE = new NoSkuPricePredicate();

    public NoSkuPricePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return p.getIdSku() == null;
    }
}
