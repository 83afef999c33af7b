package mapping

import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTicketLineImpl

/**
 * The order item as a line of the order tickets (OrderTicketBuilder.buildTickets sets its global
 * and production flags per workstation binding). A composition carries its entries as component
 * lines; a menu entry keeps its menu item, whose description the printer prints above it.
 */
fun OrderItem.toTicketItem(): OrderTicketLine = OrderTicketLineImpl(
    id,
    sku,
    course,
    quantity,
    orderItemOptionValues,
    note,
    false,
    false,
    menuOrderItem,
    null,
    weight,
    if (composition == true) menuEntriesOrderItems?.map { it.toTicketItem() } else null,
    multiplier,
    rowNumber
)
