/*
 * Tells refund bills from sales by looking at the refund flag of each row.
 */
package app.bill;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;

/**
 * What kind of bill the payment steps are given: a sale, or a refund that gives money back.
 */
public final class BillChecks {

    /**
     * Static methods only, so there are no instances.
     */
    private BillChecks() {
    }

    /** True when the bill holds refund rows, so that nothing is taken from the customer's wallet. */
    public static boolean isRefundSequence(Bill bill) {
        // A bill with a null item list counts as a sale.
        if (bill.getItems() != null) {
            for (BillItem item : bill.getItems()) {
                // A null refund flag counts as not a refund.
                if (Boolean.TRUE.equals(item.getRefund())) {
                    return true;
                }
            }
        }
        return false;
    }
}
