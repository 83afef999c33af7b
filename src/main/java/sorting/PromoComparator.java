/*
 * One Comparator whose id, fixed at construction, chooses which type of objects and which key to
 * compare. Each case casts both arguments to its expected type, so the wrong type fails with
 * ClassCastException, and an id without a case fails with IllegalStateException. Keys go through
 * compareValues, which uses natural order and puts null before non-null. The helpers read keys
 * through nullable links, such as a line promotion's bill promotion or a binding's option value,
 * and return null when the link is missing.
 */
package sorting;

import com.torvifen.fenlevia.app.bl.billutils.entity.TaxTmpAmountData;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The comparators of the app, merged by the shrinker into one class that the id selects. Missing
 * keys sort first.
 */
public final class PromoComparator implements Comparator<Object> {

    /**
     * Selects the case in compare; it is set once, in the constructor.
     */
    public final int id;

    public PromoComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (id) {
            case 5:
                // tax groups by tax rate
                return ComparisonsKt.compareValues(((TaxTmpAmountData) a).getTax().getRate(), ((TaxTmpAmountData) b).getTax().getRate());
            case 6:
                // bill lines in the order they were added
                return ComparisonsKt.compareValues(((BillItem) a).getRowNumber(), ((BillItem) b).getRowNumber());
            // Accepts a mix of BillPromo and BillItemPromo, taking the order either from the promo
            // itself or from its bill promotion.
            case 9:
                // the promotions of a bill, or of a line, in the order of their bill promotions
                // (ReceiptUtils.sortItems, before the printers print them)
                return ComparisonsKt.compareValues(billPromoOrder(a), billPromoOrder(b));
            // The arguments are swapped on purpose: Boolean.compare orders false before true, so
            // comparing b's flag with a's puts priced values first. Example: if a has a price and
            // b has none, compare(false, true) gives -1, so a comes first.
            case 7:
                // option values with a fixed price before the ones with a percentage
                return Boolean.compare(((BillItemOptionValue) b).getPrice() != null, ((BillItemOptionValue) a).getPrice() != null);
            case 8:
                // the promotions of a line in the order of their bill promotions
                return ComparisonsKt.compareValues(promoOrder((BillItemPromo) a), promoOrder((BillItemPromo) b));
            case 10:
                // points programs by priority
                return ComparisonsKt.compareValues(((FidelityPointsProgram) a).getPriority(), ((FidelityPointsProgram) b).getPriority());
            case 11:
                // menu entries by course
                return ComparisonsKt.compareValues(((OrderItem) a).getCourse(), ((OrderItem) b).getCourse());
            // Ids 12, 13 and 14 give identical comparisons.
            case 12:
            case 13:
            case 14:
                // option value bindings by the position of their value
                return ComparisonsKt.compareValues(valuePosition((OptionValueBinding) a), valuePosition((OptionValueBinding) b));
            case 15:
            case 16:
            case 17:
                // option bindings by position
                return ComparisonsKt.compareValues(((OptionBinding) a).getPosition(), ((OptionBinding) b).getPosition());
            case 18:
            case 19:
                // option values of an order item by option value, to compare two items
                return ComparisonsKt.compareValues(((OrderItemOptionValue) a).getIdOptionValue(), ((OrderItemOptionValue) b).getIdOptionValue());
            case 20:
            case 21:
                // menu entries by sku, to compare two items
                return ComparisonsKt.compareValues(((OrderItem) a).getIdSku(), ((OrderItem) b).getIdSku());
            // Any id without a case, including 0 to 4, throws here.
            default:
                throw new IllegalStateException("No comparator " + id);
        }
    }

    /**
     * A BillPromo gives its own order; anything else is cast to BillItemPromo, so a third type
     * fails with ClassCastException.
     */
    private static Integer billPromoOrder(Object promo) {
        return promo instanceof BillPromo ? ((BillPromo) promo).getOrder() : promoOrder((BillItemPromo) promo);
    }

    /**
     * Null when the line promotion has no bill promotion.
     */
    private static Integer promoOrder(BillItemPromo promo) {
        return promo.getBillPromo() != null ? promo.getBillPromo().getOrder() : null;
    }

    /**
     * Null when the binding has no option value, so such bindings compare as a null position.
     */
    private static Integer valuePosition(OptionValueBinding binding) {
        return binding.getOptionValue() != null ? binding.getOptionValue().getPosition() : null;
    }
}
