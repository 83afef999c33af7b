/*
 * No-argument callback that finishes a printed order ticket. When printDetails is set, it prints
 * the cover of the captured ticket and then cuts the paper; otherwise it does nothing and returns
 * Unit.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TicketCloseAction extends Lambda implements Function0 {

    public final boolean printDetails;
    public final ReceiptPrinter receiptPrinter;
    public final OrderTicket ticket;

    public TicketCloseAction(boolean printDetails, ReceiptPrinter receiptPrinter, OrderTicket ticket) {
        super(0);
        this.printDetails = printDetails;
        this.receiptPrinter = receiptPrinter;
        this.ticket = ticket;
    }

    @Override
    public final Object invoke() {
        if (printDetails) {
            ReceiptPrinter receiptPrinter = this.receiptPrinter;
            // The cover is printed before the cut so it ends up above the cut, not on the next
            // slip.
            receiptPrinter.printCover(ticket);
            receiptPrinter.cutPaper(true);
        }
        return Unit.INSTANCE;
    }
}
