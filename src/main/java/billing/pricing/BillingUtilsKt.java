package billing.pricing;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.items.entity.Price;

import app.db.filter.FenteMexItemCourseSkuCriteria;

import fo.c1_2;
import fo.e1_2;
import fo.n_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ml.a0_2;
import ml.p_2;

import app.sales.support.StockHelpersKt;


public final class BillingUtilsKt {
    public static Object sharedValue;

    /**
     * Returns the first price after filtering and ordering, or null when no price qualifies; a
     * null sales mode skips the sales-mode match entirely.
     */
    public static final BigDecimal findPriceBySalesMode(String str, List<Price> list) {
        // Only prices without a SKU, with a value and matching the sales mode (if one is given)
        ArrayList candidates = new ArrayList<>();
        // Only prices kept by the live filter are considered, so an empty or fully filtered list
        // yields null.
        for (Object item : StockHelpersKt.filterLivePrices(list)) {
            Price candidate = (Price) item;
            // Prices tied to a SKU or without a value are skipped, so the returned BigDecimal is
            // never taken from a SKU-specific entry.
            if (candidate.getIdSku() == null && candidate.getPrice() != null
                    && (str == null || Intrinsics.areEqual(str, candidate.getIdSalesMode()))) {
                candidates.add(item);
            }
        }
        // Candidates are sorted by the combined selectors and the first element is taken;
        // reordering the selectors changes which price wins when several qualify.
        Price price = (Price) a0_2.B(a0_2.U(candidates, ol.a_2.a(NoCourseChoiceSelector.INSTANCE,
                new SalesModeSelector(str), NoSkuPriceSelector.INSTANCE, NonLocalPriceSelector.INSTANCE)));
        if (price != null) {
            return price.getPrice();
        }
        return null;
    }

    /**
     * Returns the same instance when the annotations already match, otherwise a copy with the
     * annotation attribute replaced.
     */
    public static final e1_2 replaceAnnotations(e1_2 attributes, qm.h_2 newAnnotations) {
        Intrinsics.checkNotNullParameter(attributes, "<this>");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // Identity comparison: an equal but distinct annotations object still goes through the
        // rebuild path.
        if (fo.o_2.a(attributes) == newAnnotations) {
            return attributes;
        }
        gm.j_2<Object> property = fo.o_2.a[0];
        lo.a_2.a_3 delegate = fo.o_2.b;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(property, "property");
        // Drop the existing annotations attribute before adding the new one
        n_2 existing = (n_2) attributes.d().get(delegate.b);
        if (existing != null) {
            e1_2 withoutExisting = attributes;
            if (!attributes.isEmpty()) {
                Iterable entries = attributes.a;
                ArrayList remaining = new ArrayList();
                for (Object entry : entries) {
                    if (!Intrinsics.areEqual((c1_2) entry, existing)) {
                        remaining.add(entry);
                    }
                }
                // A new attribute set is built only when filtering actually removed an entry,
                // keeping the original instance otherwise.
                if (remaining.size() != attributes.a.getSize()) {
                    e1_2.Companion.getClass();
                    withoutExisting = e1_2.a_2.c(remaining);
                }
            }
            if (withoutExisting != null) {
                attributes = withoutExisting;
            }
        }
        // Empty new annotations leave the attributes with the old annotation removed and nothing
        // added.
        if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
            n_2 newAnnotation = new n_2(newAnnotations);
            int index = e1_2.Companion.b(newAnnotation.b());
            // The new attribute is added only if its slot is empty, so an existing entry at that
            // index is kept.
            if (attributes.a.get(index) == null) {
                if (attributes.isEmpty()) {
                    attributes = new e1_2(p_2.a(newAnnotation));
                } else {
                    attributes = e1_2.a_2.c(a0_2.N(newAnnotation, (Collection) a0_2.a0(attributes)));
                }
            }
        }
        return attributes;
    }

    /**
     * Copies each filter field one to one; a null filter maps to a null criteria rather than an
     * empty one.
     */
    public static FenteMexItemCourseSkuCriteria toQueryFilter(BillFilter billFilter) {
        FenteMexItemCourseSkuCriteria fenteMexItemCourseSkuCriteria;
        if (billFilter != null) {
            fenteMexItemCourseSkuCriteria = new FenteMexItemCourseSkuCriteria();
            fenteMexItemCourseSkuCriteria.id = billFilter.getId();
            fenteMexItemCourseSkuCriteria.idOrganization = billFilter.getIdOrganization();
            fenteMexItemCourseSkuCriteria.dateFrom = billFilter.getDateFrom();
            fenteMexItemCourseSkuCriteria.dateTo = billFilter.getDateTo();
            fenteMexItemCourseSkuCriteria.clock = billFilter.getClock();
            fenteMexItemCourseSkuCriteria.clockFrom = billFilter.getClockFrom();
            fenteMexItemCourseSkuCriteria.clockTo = billFilter.getClockTo();
            fenteMexItemCourseSkuCriteria.zeroClock = billFilter.getZeroClock();
            fenteMexItemCourseSkuCriteria.datetimeFrom = billFilter.getDatetimeFrom();
            fenteMexItemCourseSkuCriteria.datetimeTo = billFilter.getDatetimeTo();
            fenteMexItemCourseSkuCriteria.lastUpdateFrom = billFilter.getLastUpdateFrom();
            fenteMexItemCourseSkuCriteria.lastUpdateTo = billFilter.getLastUpdateTo();
            fenteMexItemCourseSkuCriteria.document = billFilter.getDocument();
            fenteMexItemCourseSkuCriteria.idOrderSummary = billFilter.getIdOrderSummary();
            fenteMexItemCourseSkuCriteria.billType = billFilter.getBillType();
            fenteMexItemCourseSkuCriteria.live = billFilter.getLive();
            fenteMexItemCourseSkuCriteria.idDevice = billFilter.getIdDevice();
            fenteMexItemCourseSkuCriteria.idWorkShift = billFilter.getIdWorkShift();
        } else {
            fenteMexItemCourseSkuCriteria = null;
        }
        return fenteMexItemCourseSkuCriteria;
    }
}
