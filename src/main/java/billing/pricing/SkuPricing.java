/*
 * Resolves a SKU's price for an optional sales mode by ranking the SKU's own price entries. When
 * none of them applies, it falls back to the item-level price from ItemPricing. It also reports
 * whether the SKU's item is sold by weight.
 */
package billing.pricing;

import com.torvifen.fenlevia.bl.items.entity.Price;
import com.torvifen.fenlevia.bl.items.entity.Sku;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public final class SkuPricing {
    /**
     * Priority runs from the local price for the sales mode, to the non-local price for the sales
     * mode, to the local price without a sales mode, to the price without a sales mode. Example:
     * for idSalesMode "A" and entries [no mode 5.00, mode A non-local 7.00, no mode local 6.00],
     * the result is 7.00. sku must not be null.
     */
    public static BigDecimal findSkuPrice(Sku sku, String idSalesMode) {
        List<Price> prices = sku.getPrice();
        BigDecimal localSalesModePrice;
        BigDecimal salesModePrice;
        BigDecimal localDefaultPrice;
        BigDecimal defaultPrice;
        BigDecimal result = null;
        if (prices == null) {
            localSalesModePrice = null;
            salesModePrice = null;
            localDefaultPrice = null;
            defaultPrice = null;
        } else {
            Iterator<Price> it = sku.getPrice().iterator();
            localSalesModePrice = null;
            salesModePrice = null;
            localDefaultPrice = null;
            defaultPrice = null;
            // The loop stops at the first local entry for the requested mode, since nothing
            // outranks it; for the other three slots, a later match overwrites an earlier one.
            // Entries for a different sales mode are skipped, and so is every sales-mode entry
            // when idSalesMode is null.
            while (true) {
                if (!it.hasNext()) break;
                Price next = it.next();
                if (next.getSalesMode() != null) {
                    if (idSalesMode != null && next.getSalesMode().getId().equals(idSalesMode)) {
                        if (next.getLocal()) {
                            localSalesModePrice = next.getPrice();
                            break;
                        }
                        salesModePrice = next.getPrice();
                    }
                } else if (next.getLocal()) {
                    localDefaultPrice = next.getPrice();
                } else {
                    defaultPrice = next.getPrice();
                }
            }
        }
        if (localSalesModePrice != null) {
            result = localSalesModePrice;
        } else if (salesModePrice != null) {
            result = salesModePrice;
        } else if (localDefaultPrice != null) {
            result = localDefaultPrice;
        } else if (defaultPrice != null) {
            result = defaultPrice;
        }
        // A null result, including one caused by a null price list, defers to the item-level
        // lookup with the same sales mode.
        return result == null ? ItemPricing.getItemPrice(sku.getItem(), idSalesMode) : result;
    }

    public static Boolean isSoldByWeight(Sku sku) {
        // Yields false rather than null when the SKU, its item or the item's flag is null.
        return Boolean.valueOf(sku != null && sku.getItem() != null && sku.getItem().getSoldByWeight() != null && sku.getItem().getSoldByWeight().booleanValue());
    }
}
