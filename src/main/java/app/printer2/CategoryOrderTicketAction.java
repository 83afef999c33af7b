/*
 * Per-category callback that, when printDetails is set, prints the captured ticket's details
 * through the captured ReceiptPrinter, then the captured course header for tickets that are not
 * TALLON. The category argument is only null-checked. All printed data comes from values fixed at
 * construction, so every call prints the same thing. With printDetails false, each call only
 * returns Unit.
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

public final class CategoryOrderTicketAction extends Lambda implements Function1 {

    public final boolean printDetails;
    public final ReceiptPrinter receiptPrinter;
    public final OrderTicket ticket;
    public final Table table;
    public final Table otherTable;
    public final boolean flag;
    public final OrderTicketConfiguration orderTicketConfiguration;
    public final LinePerCourse linePerCourse;

    public CategoryOrderTicketAction(boolean printDetails, ReceiptPrinter receiptPrinter, OrderTicket ticket, Table table, Table otherTable, boolean flag, OrderTicketConfiguration orderTicketConfiguration, LinePerCourse linePerCourse) {
        super(1);
        this.printDetails = printDetails;
        this.receiptPrinter = receiptPrinter;
        this.ticket = ticket;
        this.table = table;
        this.otherTable = otherTable;
        this.flag = flag;
        this.orderTicketConfiguration = orderTicketConfiguration;
        this.linePerCourse = linePerCourse;
    }

    @Override
    public final Object invoke(Object invoke) {
        Category category = (Category) invoke;
        // A null category throws here before anything is printed, even when printDetails is false.
        Intrinsics.checkNotNullParameter(category, "it");
        if (printDetails) {
            ReceiptPrinter receiptPrinter = this.receiptPrinter;
            OrderTicket ticket = this.ticket;
            Table table = this.table;
            Table otherTable = this.otherTable;
            boolean flag = this.flag;
            OrderTicketConfiguration orderTicketConfiguration = this.orderTicketConfiguration;
            // The configuration is null-checked only inside this branch, so a null configuration
            // fails only when printing is on.
            Intrinsics.checkNotNullExpressionValue(orderTicketConfiguration, "$orderTicketConfiguration");
            receiptPrinter.printOrderTicketDetails(ticket, table, otherTable, flag, orderTicketConfiguration);
            // The course header follows the details, so it prints beneath them; TALLON tickets get
            // details only, and linePerCourse is then never checked.
            if (ticket.getOrderTicketType() != OrderTicketType.TALLON) {
                LinePerCourse linePerCourse = this.linePerCourse;
                Intrinsics.checkNotNullExpressionValue(linePerCourse, "$linePerCourse");
                receiptPrinter.printCourseHeader(linePerCourse);
            }
        }
        return Unit.INSTANCE;
    }
}
