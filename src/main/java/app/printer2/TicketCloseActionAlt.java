/*
 * No-argument callback that closes a printed ticket copy. With printDetails set, it prints the
 * captured ticketCopy's cover and then cuts the paper. With printDetails false, the call has no
 * effect beyond returning Unit.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TicketCloseActionAlt extends Lambda implements Function0 {

    public final boolean printDetails;
    public final ReceiptPrinter receiptPrinter;
    public final OrderTicket ticketCopy;

    public TicketCloseActionAlt(boolean printDetails, ReceiptPrinter receiptPrinter, OrderTicket ticketCopy) {
        super(0);
        this.printDetails = printDetails;
        this.receiptPrinter = receiptPrinter;
        this.ticketCopy = ticketCopy;
    }

    @Override
    public final Object invoke() {
        if (printDetails) {
            ReceiptPrinter receiptPrinter = this.receiptPrinter;
            // Cover first, cut second; swapping the two would leave the cover below the cut.
            receiptPrinter.printCover(ticketCopy);
            receiptPrinter.cutPaper(true);
        }
        return Unit.INSTANCE;
    }
}
