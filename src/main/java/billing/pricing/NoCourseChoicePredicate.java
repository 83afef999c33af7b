package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;

import yl.l_2;

import zl.q_2;

/**
 * True for prices not tied to a course choice.
 */
public final class NoCourseChoicePredicate extends q_2 implements l_2 {
    public static final NoCourseChoicePredicate INSTANCE = new NoCourseChoicePredicate();

    public NoCourseChoicePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Price p = (Price) obj;
        return p.getIdCourseChoice() == null;
    }
}
