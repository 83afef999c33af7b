/*
 * Resolves an item's selling price and its option lists. getItemPrice picks the most specific live
 * price for a sales mode. For a generic fallback price, it may re-base the price on the tax of
 * that mode's department through adjustForTaxRate, reading the bill document settings and sales
 * mode manager singletons. The two merge methods join an item's category bindings with its own,
 * use OptionBindingFilter2 to drop redefined category entries, then filter and sort the result.
 * All methods are static and keep no state.
 */
package billing.pricing;

import app.sales.support.StockHelpersKt;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.OptionBinding;
import com.torvifen.fenlevia.bl.items.entity.OptionValueBinding;
import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.manager.SalesModeManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import query.QueryResult;
import service.ServiceException;
import sorting.PromoComparator;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

public final class ItemPricing {
    /**
     * Treats the price as including originalTax, strips that tax and adds destinationTax, with
     * intermediate divisions at scale 4 and legacy rounding mode 5 (half-down). Example: 12.20
     * moved from 22% to 10% gives 12.20 / 1.2200 = 10.0000, plus 10.0000 × 0.1000, so 11.00. Both
     * taxes must be non-null for a non-null, non-zero price.
     */
    public static BigDecimal adjustForTaxRate(BigDecimal price, Tax destinationTax, Tax originalTax) {
        if (price == null) {
            return null;
        }
        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return price;
        }
        // compareTo ignores scale, so rates of 22 and 22.00 match. These early returns keep the
        // input's scale, and only a converted price is set to two decimals.
        if (destinationTax.getRate().compareTo(originalTax.getRate()) == 0) {
            return price;
        }
        BigDecimal divide2 = price.divide(BigDecimal.ONE.add(originalTax.getRate().divide(new BigDecimal("100"), 4, 5)), 4, 5);
        BigDecimal add = divide2.add(divide2.multiply(destinationTax.getRate().divide(new BigDecimal("100"), 4, 5)));
        return add.setScale(2, RoundingMode.HALF_DOWN);
    }

    /**
     * The item must have a category. With no bindings on either side this returns null, unlike
     * mergeOptionValueBindings, which returns an empty list, so callers must handle both outcomes.
     */
    public static ImmutableList mergeOptionBindings(Item item) {
        List<OptionBinding> optionBindings = item.getCategory().getOptionBindings();
        List<OptionBinding> optionBindings2 = item.getOptionBindings();
        // With both lists present, OptionBindingFilter2 in mode 1 keeps a category binding only
        // when no item binding matches it. The combined list then passes through a second filter
        // and a comparator.
        if (optionBindings != null && optionBindings2 != null) {
            // category bindings the item does not redefine, followed by the item's own
            return FluentIterable.concat(FluentIterable.from(optionBindings).filter(new OptionBindingFilter2(optionBindings2, 1)), (List) optionBindings2).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(7)).toSortedList(new PromoComparator(15));
        }
        if (optionBindings != null) {
            return FluentIterable.from(optionBindings).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(8)).toSortedList(new PromoComparator(16));
        }
        if (optionBindings2 != null) {
            return FluentIterable.from(optionBindings2).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(9)).toSortedList(new PromoComparator(17));
        }
        return null;
    }

    /**
     * Does the same merge as mergeOptionBindings for option value bindings, which
     * OptionBindingFilter2 mode 0 matches by option value id. The item's category must be
     * non-null, and with no bindings on either side a new empty mutable list is returned.
     */
    public static List<OptionValueBinding> mergeOptionValueBindings(Item item) {
        List<OptionValueBinding> optionValueBindings = item.getCategory().getOptionValueBindings();
        List<OptionValueBinding> optionValueBindings2 = item.getOptionValueBindings();
        if (optionValueBindings != null && optionValueBindings2 != null) {
            // category bindings the item does not redefine, followed by the item's own
            return FluentIterable.concat(FluentIterable.from(optionValueBindings).filter(new OptionBindingFilter2(optionValueBindings2, 0)), (List) optionValueBindings2).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(4)).toSortedList(new PromoComparator(12));
        }
        if (optionValueBindings != null) {
            return FluentIterable.from(optionValueBindings).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(5)).toSortedList(new PromoComparator(13));
        }
        if (optionValueBindings2 != null) {
            return FluentIterable.from(optionValueBindings2).filter(new com.torvifen.fenlevia.self.commons.ui.fragment.OptionBindingFilter2(6)).toSortedList(new PromoComparator(14));
        }
        return new ArrayList();
    }

    /**
     * Uses prices for the given sales mode id, or only generic prices when id is null, and returns
     * zero when no live price applies. Example: live prices of base 10 and non-local 12 for mode X
     * give 12 for X, but for mode Y the result falls back to 10, which may then be tax-adjusted.
     */
    public static BigDecimal getItemPrice(Item item, String id) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        boolean genericPrice = false;
        BigDecimal localModePrice = null;
        BigDecimal modePrice = null;
        BigDecimal localPrice = null;
        BigDecimal basePrice = null;
        if (item.getPrice() != null) {
            // Within each category a later price overwrites an earlier one, so with duplicates the
            // last in iteration order wins.
            Iterator prices = StockHelpersKt.filterLivePrices(item.getPrice()).iterator();
            while (prices.hasNext()) {
                Price price = (Price) prices.next();
                if (price.getSalesMode() == null) {
                    if (price.getLocal()) {
                        localPrice = price.getPrice();
                    } else {
                        basePrice = price.getPrice();
                    }
                } else if (id != null && price.getSalesMode().getId().equals(id)) {
                    if (price.getLocal()) {
                        localModePrice = price.getPrice();
                        // A local price for the requested mode has top priority, so the scan stops
                        // at the first one found.
                        break;
                    } else {
                        modePrice = price.getPrice();
                    }
                }
            }
        }
        // a price of the sales mode wins over a generic one, a local price over a non-local one
        if (localModePrice != null) {
            bigDecimal = localModePrice;
        } else if (modePrice != null) {
            bigDecimal = modePrice;
        } else if (localPrice != null) {
            bigDecimal = localPrice;
            genericPrice = true;
        } else if (basePrice != null) {
            bigDecimal = basePrice;
            genericPrice = true;
        }
        if (genericPrice) {
            // generic prices are moved to the tax of the sales mode's department
            BillDocumentSettings settings = BillDocumentSettingsManager.getInstance().getSettings();
            // Conversion needs the changePrice flag to be explicitly true and a sales mode id. A
            // null settings object or a null flag leaves the price as it is.
            if (settings != null && settings.getChangePrice() != null && settings.getChangePrice() && id != null) {
                try {
                    SalesModeManager.getInstance();
                    SalesModeFilterImpl salesModeFilterImpl = new SalesModeFilterImpl();
                    salesModeFilterImpl.ids = new String[]{id};
                    QueryResult querySalesModes = SalesModeManager.querySalesModes(salesModeFilterImpl);
                    // The sales mode must resolve to exactly one record that has a department, and
                    // zero or several matches leave the price unchanged. The item's own department
                    // tax is taken as the tax already included in the price.
                    if (querySalesModes.getRecords().size() == 1) {
                        SalesMode salesMode = (SalesMode) querySalesModes.getRecords().iterator().next();
                        if (salesMode != null && salesMode.getDepartment() != null) {
                            bigDecimal = adjustForTaxRate(bigDecimal, salesMode.getDepartment().getTax(), item.getDepartment().getTax());
                        }
                    }
                } catch (ServiceException e) {
                    // the price is left unadjusted
                }
            }
        }
        return bigDecimal;
    }
}
