/*
 * Lists the operations for driving a receipt printer: sending raw text, status and capability
 * queries, and connection setup. It also covers printing receipts, invoices, bill copies,
 * previews, reconciliations, reconciliation copies and table transfers, plus a hook run after a
 * bill is printed. A bill and the printer's setting flow in through these calls, and printReceipt
 * and the reconciliation methods return response objects. PrinterHandle pairs an instance of this
 * interface with a stored printer setting.
 */
package app.printer2;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.Table;

import java.util.List;
import java.util.Map;

/**
 * A receipt printer.
 */
public interface PrinterDriver {

    /**
     * sendRawText, getStatusMessage, printInvoice, both reconciliation methods, onBillPrinted and
     * configureConnection declare PrinterException; the remaining methods declare no exceptions.
     */
    public void sendRawText(String precut, String text, String postcut) throws PrinterException;

    public String getStatusMessage() throws PrinterException;

    public boolean isConnected();

    public boolean isPaperCutSupported();

    public boolean isCashDrawerSupported();

    public PrinterStatus getStatus();

    /**
     * Print a non fiscal receipt and return the receipt details.
     */
    public PrinterReceiptResponseImpl printReceipt(
            CompanyInfo companyInfo,
            boolean creditCardPrinter,
            Bill bill,
            Map<String, DepartmentPrinterMap> optionsMap,
            List<DaltaVel> maxiPaymentResponseInfo,
            String loyaltyCardCode,
            ReceiptData receiptData);

    public void printInvoice(Bill bill, CompanyInfo companyInfo, String notes, boolean printLogo) throws PrinterException;

    /**
     * Print a copy of the supplied bill.
     */
    public void printBillCopy(Bill bill);

    void printReceiptPreview(Bill b);

    /**
     * The AbstractReceiptPrinter method of the same signature also resets the stored receipt
     * number to zero, even when automatic printing is off.
     */
    PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl printerReconciliationResponse) throws PrinterException;

    PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl printerReconciliationResponse) throws PrinterException;

    boolean printTableTransfer(final OrderTicket orderTicket, Table source, Table destination, boolean batchOk);

    void onBillPrinted(Bill bill, PrinterSettingImpl printerSetting) throws PrinterException;

    boolean isFiscalPrinter();

    void configureConnection(String url, String username, String password) throws PrinterException;
}
