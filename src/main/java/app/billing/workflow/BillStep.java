/*
 * The checks share the procedure's bill and context, and each gives null or an error with a
 * localized message. refreshBillData changes the bill itself, while validateBillAmounts works on a
 * sorted copy.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.bill.BillTotals;
import app.bill.ReceiptUtils;
import app.resources2.StringResources;
import com.torvifen.fenlevia.totem.R;
import sorting.PromoComparator;

/**
 * A step that checks the procedure's bill before it is printed. Each check gives null when the
 * bill passes it, or the error to fail the step with.
 */
public abstract class BillStep extends ProcedureStep {

    public BillStep(ProcedureFlow procedure, Context context) {
        super(procedure, context);
    }

    /**
     * A bill without items is refused unless allowEmpty. Rows are checked in bill order: an item
     * needs a price that is not negative, a positive quantity and a total that is not negative; the
     * amount up to a subtotal row must not turn negative; the bill total must not be negative unless
     * the bill refunds items.
     */
    public final StepErrorImpl validateBillAmounts(Boolean allowEmpty) {
        List<BillItem> items = bill.getItems();
        if (items == null || items.isEmpty()) {
            return Boolean.TRUE.equals(allowEmpty) ? null : error(StringResources.dialog_cant_print_empty_bill);
        }
        // The rows are copied, so sorting for the check leaves the bill's own list untouched. Only
        // refreshBillData reorders the bill.
        List<BillItem> rows = new ArrayList<>(items);
        // Sorting first lets each subtotal row check only the rows that come before it.
        Collections.sort(rows, new PromoComparator(6));
        boolean refunds = false;
        for (int i = 0; i < rows.size(); i++) {
            BillItem item = rows.get(i);
            if (Boolean.TRUE.equals(item.getSubtotal())) {
                // subList excludes its end index, so i + 1 covers everything from the first row up
                // to and including this subtotal row. For example, at i = 2 it sums rows 0, 1 and
                // 2.
                if (BillTotals.sumAmounts(ReceiptUtils.decimalPrecision, new ArrayList<>(rows.subList(0, i + 1)), false).signum() < 0) {
                    return error(StringResources.dialog_invalid_bill_subtotal);
                }
                // Subtotal rows skip the item checks and never count as refunds.
                continue;
            }
            // The flag is gathered across all rows so that the final total check can allow a
            // negative bill.
            refunds |= Boolean.TRUE.equals(item.getRefund());
            if (item.getPrice() == null || item.getPrice().signum() < 0) {
                return error(StringResources.dialog_invalid_bill_item_price);
            }
            // A quantity of zero is refused as well as a negative one.
            if (item.getQuantity() == null || item.getQuantity().signum() <= 0) {
                return error(StringResources.dialog_invalid_bill_item_quantity);
            }
            if (BillTotals.getItemTotal(item, ReceiptUtils.decimalPrecision).signum() < 0) {
                return error(StringResources.dialog_invalid_bill_item_total);
            }
        }
        BigDecimal total = ReceiptUtils.computeBillTotal(bill, false, false);
        // For example, a total of -2.00 passes when some row refunds an item and fails when none
        // does.
        if (total.signum() < 0 && !refunds) {
            return error(StringResources.dialog_invalid_bill_total);
        }
        return null;
    }

    /**
     * With checkRefunds, the refunded rows must form one run at the end of the bill, as the
     * printers print them.
     */
    public final StepErrorImpl validateReceipts(Boolean checkRefunds) {
        // A null or FALSE checkRefunds skips the check.
        if (Boolean.TRUE.equals(checkRefunds) && !BillTotals.isRefundSequence(bill)) {
            return error(StringResources.info_dialog_msg_printer_refund_sequence_wrong);
        }
        return null;
    }

    /**
     * Puts the rows in bill order, sets the bill amount to the total of its rows and dates the bill
     * now, as it is printed (the bill is stored with its date).
     */
    public final void refreshBillData() {
        if (bill.getItems() != null) {
            // This sorts the bill's own list in place, which changes the order the bill keeps.
            Collections.sort(bill.getItems(), new PromoComparator(6));
        }
        bill.setAmount(ReceiptUtils.computeBillTotal(bill, false, false));
        // One Date sets both fields, so date and datetime always agree.
        Date now = new Date();
        bill.setDate(now);
        bill.setDatetime(now);
    }

    /**
     * The receipt header needs the sales point's company data.
     */
    public final StepErrorImpl validateCompanyInfo() {
        // The company data is loaded again on every call.
        if (StorageHandle.getInstance().loadCompanyInfo() == null) {
            return error(R.string.dialog_invalid_company_info);
        }
        return null;
    }

    /**
     * Every error message is resolved through the step's context.
     */
    private StepErrorImpl error(int message) {
        return new StepErrorImpl(context.getString(message));
    }
}
