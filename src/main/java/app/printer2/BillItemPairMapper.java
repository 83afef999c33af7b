/*
 * Turns one order item into a pair of its order tag and a signed amount taken from the bill
 * captured at construction. It looks up the bill item with the same id and passes it to
 * ReceiptUtils.computeSignedAmount. Each resulting pair has the order tag first, the slot
 * OrderTagPositionComparator reads.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import app.bill.ReceiptUtils;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillItemPairMapper extends Lambda implements Function1 {

    public final Bill bill;

    public BillItemPairMapper(Bill bill) {
        super(1);
        this.bill = bill;
    }

    @Override
    public final Object invoke(Object invoke) {
        Object billItem;
        OrderItem orderItem = (OrderItem) invoke;
        OrderTag orderTag = orderItem.getOrderTag();
        List<BillItem> items = bill.getItems();
        Intrinsics.checkNotNullExpressionValue(items, "getItems(...)");
        Iterator it = ((Iterable) items).iterator();
        // Linear search that stops at the first item with an equal id, so duplicate ids resolve to
        // the earliest one; if none matches, billItem stays null and that null is passed on.
        while (true) {
            if (!it.hasNext()) {
                billItem = null;
                break;
            }
            billItem = it.next();
            if (Intrinsics.areEqual(((BillItem) billItem).getId(), orderItem.getId())) {
                break;
            }
        }
        BigDecimal decimal = ReceiptUtils.computeSignedAmount((BillItem) billItem);
        return new Pair<>(orderTag, decimal);
    }
}
