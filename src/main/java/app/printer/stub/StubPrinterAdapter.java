/*
 * Printer adapter that drives no device: it reports fixed layout sizes and an OK status, accepts
 * print calls without output, and answers receipt requests after a one-second pause with a
 * response built from the clock. onBillPrinted is the only method that hands off to the
 * BillValidatingPrinter superclass; every other method returns a constant, does nothing, or builds
 * its own response, so code built on it sees a printer whose status is always OK.
 */
package app.printer.stub;

import android.content.Context;

import app.bill.CrashReporter;
import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.printer.Status;

import java.util.List;
import java.util.Map;

public final class StubPrinterAdapter extends BillValidatingPrinter {
    public StubPrinterAdapter(
            Context context,
            PrinterModel model,
            PrinterConfig settings,
            CrashReporter errorHandler
    ) {
        super(context, model, settings, errorHandler);
    }

    /**
     * Line width, maximum label width and spacing all return the same fixed value, 30.
     */
    @Override
    public final int getLineWidth() {
        return 30;
    }

    @Override
    public final int getMaxLabelWidth() {
        return 30;
    }

    @Override
    public final int getSpacing() {
        return 30;
    }

    @Override
    public final void openDevice() {
    }

    /**
     * The status is always OK with null extras, so status checks never report an error.
     */
    @Override
    public final PrinterStatus getStatus() {
        return new PrinterStatus(Status.OK, null, null);
    }

    @Override
    public final void printTotalLine(String label, String price) {

    }

    @Override
    public final void writeText(String text) {

    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation) {
        return new PrinterReconciliationResponseImpl(null, null);
    }

    /**
     * Prints nothing and always returns false.
     */
    @Override
    public final boolean printTableTransfer(OrderTicket ticketNumber, Table tableFrom, Table tableTo, boolean removeExtras) {
        return false;
    }

    @Override
    public final void abort() {
    }

    @Override
    public final void finishPrint() {
    }

    @Override
    public final void printBillCopy(Bill bill) {
    }

    /**
     * Delegates unchanged to the superclass, so its bill handling stays in effect.
     */
    @Override
    public final void onBillPrinted(Bill bill, PrinterSettingImpl esclRequest) throws PrinterException {
        super.onBillPrinted(bill, esclRequest);
    }

    @Override
    public final PrinterReceiptResponseImpl printReceipt(
            CompanyInfo companyInfo,
            boolean showTotalBill,
            Bill bill,
            Map myOrderDataBills,
            List billList,
            String type,
            ReceiptData data
    ) {
        // Blocks the calling thread for about one second before answering. An interrupt is caught
        // and only logged, so the method still returns a response, and the thread's interrupted
        // flag, cleared by the exception, is not restored.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        PrinterReceiptResponseImpl receiptResponse = new PrinterReceiptResponseImpl();
        // The number is epoch milliseconds, so two receipts produced in the same millisecond get
        // the same number.
        receiptResponse.number = System.currentTimeMillis();
        // Every receipt gets the current time as its number and the same Z number 1, so Z numbers
        // are not unique across calls.
        receiptResponse.zNumber = 1L;
        // Only ANONYMOUS_TYPE_1 receipts get a url; for other types receiptUrl is left unset. A null data
        // or receiptType throws here.
        if (data.receiptType.compareTo(ReceiptType.ANONYMOUS_TYPE_1) == 0) {
            // The url is a fixed string, the same for every receipt of this type.
            receiptResponse.receiptUrl = "https://www.google.com";
        }

        return  receiptResponse;
    }

    /**
     * Invoices produce no output and no response.
     */
    @Override
    public final void printInvoice(Bill bill, CompanyInfo companyInfo, String type, boolean isBarcodeEnabled) {
    }
}
