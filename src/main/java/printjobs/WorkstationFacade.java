/*
 * Builds a print operation that creates a printer driver for a printer id and prints a table
 * transfer, then hands the tickets and the operation to BackgroundCallTask, which produces the
 * responses. The lambda captures the three fields, so every ticket in one call prints with the
 * same tables and reprint flag.
 */
package printjobs;

import android.content.Context;

import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponse;

import java.util.List;

import app.printer2.ReceiptPrinting;
import app.printing.TicketToPrint;
import app.task.BackgroundCallTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Prints order tickets on the workstation printers: each ticket goes to the printer it names, as
 * the printer driver's order ticket (printTableTransfer) with this facade's tables and reprint flag.
 */
public final class WorkstationFacade {
    public final Table fromTable;
    public final Table toTable;
    public final boolean reprint;

    public WorkstationFacade(Table fromTable, Table toTable, boolean reprint) {
        this.fromTable = fromTable;
        this.toTable = toTable;
        this.reprint = reprint;
    }

    public static WorkstationFacade getPrinterByTypology(Context context, Table fromTable, Table toTable, boolean reprint) {
        return new WorkstationFacade(fromTable, toTable, reprint);
    }

    /**
     * One response per ticket, in the given order: a failure for a ticket with a production line
     * whose printer failed (BackgroundCallTask, any type past 1).
     */
    public List<WorkstationPrintResponse> print(List<TicketToPrint> tickets, Context context) {
        // Called with the printer id and the order ticket of each ticket; it returns Unit.INSTANCE
        // because Function2 must return a value.
        Function2<String, OrderTicket, Unit> printOperation = (idPrinter, orderTicket) -> {
            ReceiptPrinting.createPrinterDriver(context, idPrinter).printTableTransfer(orderTicket, fromTable, toTable, reprint);
            return Unit.INSTANCE;
        };
        // The 2 is the type argument the method comment refers to; the unchecked cast relies on
        // call() returning a list of WorkstationPrintResponse.
        return (List<WorkstationPrintResponse>) new BackgroundCallTask(tickets, printOperation, context, 2).call();
    }
}
