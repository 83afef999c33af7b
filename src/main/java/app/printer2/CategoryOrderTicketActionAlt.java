/*
 * Per-category callback that, when printDetails is set, prints header details for the captured
 * ticketCopy through the captured ReceiptPrinter, then the captured course header unless the
 * ticket type is TALLON. The category argument is null-checked and otherwise ignored. As a result,
 * repeated calls print identical output. With printDetails false, a call only returns Unit.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketType;

import app.ticket.OrderTicketConfiguration;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryOrderTicketActionAlt extends Lambda implements Function1 {

    public final boolean printDetails;
    public final ReceiptPrinter receiptPrinter;
    public final OrderTicket ticketCopy;
    public final Table table;
    public final Table party;
    public final boolean usePartyName;
    public final OrderTicketConfiguration orderTicketConfiguration;
    public final LinePerCourse linePerCourse;

    public CategoryOrderTicketActionAlt(boolean printDetails, ReceiptPrinter receiptPrinter, OrderTicket ticketCopy, Table table, Table party, boolean usePartyName, OrderTicketConfiguration orderTicketConfiguration, LinePerCourse linePerCourse) {
        super(1);
        this.printDetails = printDetails;
        this.receiptPrinter = receiptPrinter;
        this.ticketCopy = ticketCopy;
        this.table = table;
        this.party = party;
        this.usePartyName = usePartyName;
        this.orderTicketConfiguration = orderTicketConfiguration;
        this.linePerCourse = linePerCourse;
    }

    @Override
    public final Object invoke(Object invoke) {
        Category categoryKey = (Category) invoke;
        // A null argument throws at this point whatever printDetails holds, so nothing is printed
        // for it.
        Intrinsics.checkNotNullParameter(categoryKey, "it");
        if (printDetails) {
            ReceiptPrinter receiptPrinter = this.receiptPrinter;
            OrderTicket ticketCopy = this.ticketCopy;
            Table table = this.table;
            Table party = this.party;
            // usePartyName is passed as the flag argument of printOrderTicketDetails, next to the
            // party table.
            boolean flag = usePartyName;
            OrderTicketConfiguration orderTicketConfiguration = this.orderTicketConfiguration;
            // The configuration and, below, linePerCourse are null-checked only when they are
            // about to be used, so a null value fails only on the path that prints it.
            Intrinsics.checkNotNullExpressionValue(orderTicketConfiguration, "$orderTicketConfiguration");
            receiptPrinter.printOrderTicketDetails(ticketCopy, table, party, flag, orderTicketConfiguration);
            // The header must come after the details to print below them; for TALLON tickets the
            // course header is skipped entirely.
            if (ticketCopy.getOrderTicketType() != OrderTicketType.TALLON) {
                LinePerCourse linePerCourse = this.linePerCourse;
                Intrinsics.checkNotNullExpressionValue(linePerCourse, "$linePerCourse");
                receiptPrinter.printCourseHeader(linePerCourse);
            }
        }
        return Unit.INSTANCE;
    }
}
