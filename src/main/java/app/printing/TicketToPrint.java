/*
 * Pairs an order ticket with the id of its workstation; both fields are public and final, and the
 * constructor sets them once without checking either for null.
 */
package app.printing;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;

/**
 * One order ticket to print, with the id of the workstation it was built for (the key of the
 * ticket map that OrderTicketBuilder.buildTickets returns).
 */
public final class TicketToPrint {
    public final OrderTicket orderTicket;
    public final String workstationId;

    public TicketToPrint(OrderTicket orderTicket, String workstationId) {
        this.orderTicket = orderTicket;
        this.workstationId = workstationId;
    }
}
