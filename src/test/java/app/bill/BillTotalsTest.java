package app.bill;

import static org.junit.Assert.assertEquals;

import com.torvifen.fenlevia.app.bl.billutils.entity.TmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.impl.BillItemTmpAmountDataImpl;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillItemImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.BillItemPromoImpl;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.impl.BillItemOptionValueImpl;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.impl.LinePerCourseImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.printer2.CourseComparator;

import org.junit.Test;

/**
 * The amounts of the bill rows as the receipt and the payment steps compute them: a row's options,
 * promos and variation, the rounding of the unit price, subtotal and refund rows in the bill
 * total, and a payment spread over the amounts still to pay. Also the order of the courses on an
 * order ticket.
 */
public class BillTotalsTest {

    private static BillItem row(int number, String price, String quantity) {
        return new BillItemImpl().setRowNumber(number).setPrice(new BigDecimal(price)).setQuantity(new BigDecimal(quantity))
                .setSubtotal(false).setRefund(false).setMenu(false).setComposition(false);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void rowTotalAddsOptionsThenTakesOffPromosAndVariation() {
        BillItemOptionValue percent = new BillItemOptionValueImpl().setPercentagePrice(new BigDecimal("10"));
        BillItemOptionValue extra = new BillItemOptionValueImpl().setPrice(new BigDecimal("0.50"));
        BillItemPromo promo = new BillItemPromoImpl().setVariation(new BigDecimal("1.00"));
        BillItem item = row(1, "4.50", "3").setBillItemOptionValue(new ArrayList<>(Arrays.asList(percent, extra)))
                .setBillItemPromo(new ArrayList<>(Arrays.asList(promo))).setPercentageVariation(new BigDecimal("10"));

        // 13.50 for the quantity; the fixed option first (0.50 x 3), then 10% of 15.00 for the
        // percentage option: 16.50; less the promo: 15.50; less 10%: 13.95.
        assertAmount("3.00", BillTotals.getOptionsAmount(item, 2, false));
        assertAmount("13.95", BillTotals.getItemTotal(item, 2));
        // The unit price is rounded before it is multiplied.
        assertAmount("0.99", BillTotals.getQuantityAmount(row(2, "0.333", "3"), 2));
    }

    @Test
    public void subtotalVariationCoversTheRowsBeforeItAndRefundsAreTakenOff() {
        BillItem subtotal = new BillItemImpl().setRowNumber(3).setSubtotal(true).setRefund(false)
                .setPercentageVariation(new BigDecimal("10"));
        BillItem refund = row(5, "2.00", "1").setRefund(true);
        List<BillItem> rows = new ArrayList<>(Arrays.asList(refund, row(4, "3.00", "1"), subtotal, row(2, "5.00", "1"), row(1, "10.00", "2")));

        // 25.00 before the subtotal less 10%, then 3.00 after it, less the refunded 2.00.
        assertAmount("23.50", BillTotals.sumAmounts(2, rows, false));
    }

    @Test
    public void paymentIsSpreadInProportionAndALaterPaymentSplitsWhatIsLeft() {
        List<TmpAmountData> toPay = Arrays.asList(
                new BillItemTmpAmountDataImpl(BigDecimal.ZERO, new BigDecimal("12.20")),
                new BillItemTmpAmountDataImpl(BigDecimal.ZERO, new BigDecimal("22.00")));

        BillTotals.distributeAmount(2, new BigDecimal("10.00"), toPay);
        // The shares add up to the payment to the cent.
        assertAmount("3.57", toPay.get(0).getAllocated());
        assertAmount("6.43", toPay.get(1).getAllocated());
        assertAmount("8.63", toPay.get(0).getAmount());
        assertAmount("15.57", toPay.get(1).getAmount());

        BillTotals.distributeAmount(2, new BigDecimal("24.20"), toPay);
        assertAmount("8.63", toPay.get(0).getAllocated());
        assertAmount("15.57", toPay.get(1).getAllocated());
        assertAmount("0", toPay.get(0).getAmount());
        assertAmount("0", toPay.get(1).getAmount());
    }

    @Test
    public void aCourseNotSetSortsAheadOfTheNumberedOnesOnTheTicket() {
        List<LinePerCourse> courses = new ArrayList<>(Arrays.asList(new LinePerCourseImpl(2, new LinkedList<>()),
                new LinePerCourseImpl(null, new LinkedList<>()), new LinePerCourseImpl(1, new LinkedList<>())));

        // As the ticket builder sorts them, then as the workstation printer sorts them again.
        Collections.sort(courses, new SelectorComparator(LinePerCourseComparator.INSTANCE, 0));
        assertEquals(Arrays.asList(null, 1, 2), Arrays.asList(courses.get(0).getCourse(), courses.get(1).getCourse(), courses.get(2).getCourse()));
        Collections.reverse(courses);
        Collections.sort(courses, new SelectorComparator(CourseComparator.INSTANCE, 1));
        assertEquals(Arrays.asList(null, 1, 2), Arrays.asList(courses.get(0).getCourse(), courses.get(1).getCourse(), courses.get(2).getCourse()));
    }
}
