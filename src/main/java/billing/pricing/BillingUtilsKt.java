/*
 * Picks a price for a sales mode from a list of item prices, and copies a bill filter into a
 * course/SKU query criteria object. A third function passes type-attribute annotation replacement
 * straight through to kotlin-reflect. findPriceBySalesMode first narrows the list through
 * StockHelpersKt.filterLivePrices. It then keeps only priced entries without a SKU, orders them
 * with a chain of selectors and returns the value of the first one. toQueryFilter builds a fresh
 * criteria object on each call, so callers can change it without affecting earlier results.
 */
package billing.pricing;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.items.entity.Price;

import app.db.filter.FenteMexItemCourseSkuCriteria;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import app.sales.support.StockHelpersKt;


public final class BillingUtilsKt {
    public static Object sharedValue;

    /**
     * Returns null when no entry survives the filters. A null idSalesMode turns off the sales-mode
     * test, so entries with any sales mode are accepted rather than only those without one.
     */
    public static final BigDecimal findPriceBySalesMode(String idSalesMode, List<Price> list) {
        // Only prices without a SKU, with a value and matching the sales mode (if one is given)
        ArrayList candidates = new ArrayList<>();
        // Only entries returned by filterLivePrices are considered; the raw list is never scanned
        // directly.
        for (Object item : StockHelpersKt.filterLivePrices(list)) {
            Price candidate = (Price) item;
            // Example: with idSalesMode "A", an entry with idSku "S1" is dropped and an entry with
            // sales mode "B" is dropped. An entry with no SKU, sales mode "A" and value 4.50 is
            // kept.
            if (candidate.getIdSku() == null && candidate.getPrice() != null
                    && (idSalesMode == null || Intrinsics.areEqual(idSalesMode, candidate.getIdSalesMode()))) {
                candidates.add(item);
            }
        }
        // compareBy applies the four selectors in order and only consults the next one on a tie.
        // sortedWith is stable, so candidates that tie on all four keep their order from
        // filterLivePrices, and the first one after sorting wins.
        Price price = (Price) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(candidates, ComparisonsKt.compareBy(NoCourseChoiceSelector.INSTANCE,
                new SalesModeSelector(idSalesMode), NoSkuPriceSelector.INSTANCE, NonLocalPriceSelector.INSTANCE)));
        if (price != null) {
            return price.getPrice();
        }
        return null;
    }

    public static final TypeAttributes replaceAnnotations(TypeAttributes attributes, Annotations newAnnotations) {
        // R8 had inlined kotlin-reflect's TypeAttributesKt.replaceAnnotations here, down to its
        // private attribute delegates; the library's own function does the same.
        return TypeAttributesKt.replaceAnnotations(attributes, newAnnotations);
    }

    /**
     * Copies each filter field into the criteria slot its readers (SqliteBillRepository,
     * BillSqliteDao) bind to that column; a null filter maps to a null criteria rather than an
     * empty one.
     */
    public static FenteMexItemCourseSkuCriteria toQueryFilter(BillFilter billFilter) {
        FenteMexItemCourseSkuCriteria fenteMexItemCourseSkuCriteria;
        if (billFilter != null) {
            // A new criteria object is created on each non-null call, so results are never shared
            // between callers.
            fenteMexItemCourseSkuCriteria = new FenteMexItemCourseSkuCriteria();
            fenteMexItemCourseSkuCriteria.fenteMexItemIds = billFilter.getId();
            fenteMexItemCourseSkuCriteria.courseIds = billFilter.getIdOrganization();
            fenteMexItemCourseSkuCriteria.clockFrom = billFilter.getDateFrom();
            fenteMexItemCourseSkuCriteria.clockTo = billFilter.getDateTo();
            fenteMexItemCourseSkuCriteria.quantityFrom = billFilter.getClock();
            fenteMexItemCourseSkuCriteria.quantityTo = billFilter.getClockFrom();
            fenteMexItemCourseSkuCriteria.priceFrom = billFilter.getClockTo();
            fenteMexItemCourseSkuCriteria.priceTo = billFilter.getZeroClock();
            fenteMexItemCourseSkuCriteria.lastUpdateFrom = billFilter.getDatetimeFrom();
            fenteMexItemCourseSkuCriteria.lastUpdateTo = billFilter.getDatetimeTo();
            fenteMexItemCourseSkuCriteria.createdFrom = billFilter.getLastUpdateFrom();
            fenteMexItemCourseSkuCriteria.createdTo = billFilter.getLastUpdateTo();
            fenteMexItemCourseSkuCriteria.live = billFilter.getDocument();
            fenteMexItemCourseSkuCriteria.skuIds = billFilter.getIdOrderSummary();
            fenteMexItemCourseSkuCriteria.itemIds = billFilter.getBillType();
            fenteMexItemCourseSkuCriteria.deleted = billFilter.getLive();
            fenteMexItemCourseSkuCriteria.limit = billFilter.getIdDevice();
            fenteMexItemCourseSkuCriteria.categoryIds = billFilter.getIdWorkShift();
        } else {
            fenteMexItemCourseSkuCriteria = null;
        }
        return fenteMexItemCourseSkuCriteria;
    }
}
