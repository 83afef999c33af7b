/*
 * Drives a fiscal receipt printer over a TCP socket, turning bills, payments and free text into
 * framed device commands. Every command goes through sendCommand, which wraps a command code and
 * tab-separated fields into a checksummed frame, skips busy bytes and returns the socket stream at
 * the start of the reply. Each caller then reads the reply with readFrame, takes its payload with
 * decodeResponse, drains the rest with skipToEtx and treats a leading "0" as success. The socket
 * and the sequence counter are shared state: openConnection must run before any command and resets
 * the counter, and closeConnection ends the session. printReceipt is the main path: it opens,
 * checks status, resets, sends header, items, payments and trailer lines, reads the receipt number
 * and always closes.
 */
package app.printer.datecs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.datecs.entity.DatecsConfig;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.Status;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import com.google.common.io.BaseEncoding;
import billing.format.QrCodes;
import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.resources5.StringIds;
import kotlin.collections.CollectionsKt;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Printer driver for one network address; each public operation opens its own socket and closes
 * it, so no connection is kept between operations.
 */
public final class DatecsPrinter extends BillValidatingPrinter {

    /**
     * Collects text about unexpected reply codes from sendCommand; cleared at the start of
     * printReceipt and of both reconciliation methods.
     */
    public String errorMessage = "";
    /**
     * Set by openConnection and set back to null by closeConnection; sendCommand reads both
     * streams from it, so it must be open before any command.
     */
    public Socket socket;

    /**
     * Number of commands sent on the current connection. sendCommand increments it before building
     * a frame, and openConnection sets it back to 0.
     */
    public int sequence;

    /**
     * Host name or IP of the printer, taken from the config; openConnection always pairs it with
     * port 3999.
     */
    public final String address;

    /**
     * Locale date format from Android settings, used only to print the bill date in printBillCopy.
     */
    public final DateFormat dateFormat2;

    public DatecsPrinter(Context context, DatecsConfig config, PrinterModel model, PrinterConfig printerConfig, CrashReporter crashReporter) {
        super(context, model, printerConfig, crashReporter);

        config.getUsername();
        config.getPassword();
        address = config.getAddress();

        // Needs the context that the base constructor stores, so it runs after super.
        dateFormat2 = android.text.format.DateFormat.getDateFormat(this.context);
    }

    @Override
    public final int getLineWidth() {
        // Characters per printed row; the same 32 is hard-coded in the rest of the file (padding,
        // dashes, wrapping, centering).
        return 32;
    }

    @Override
    public final int getMaxLabelWidth() {
        // sendText and printItemLine cut text to this many characters before sending, e.g. a
        // 30-character item name keeps its first 22.
        return 22;
    }

    @Override
    public final int getSpacing() {
        return 32;
    }

    @Override
    public final void onBillPrinted(Bill bill, PrinterSettingImpl printer) throws PrinterException {
        // Runs the base-class handling first, then validateDepartments for the same bill and
        // printer, so a failure in either step surfaces as a PrinterException.
        super.onBillPrinted(bill, printer);
        validateDepartments(bill, printer);
    }

    @Override
    public final void openDevice() {
        try {
            try {
                // The order matters: the status check and reset need an open socket, and
                // beginTicket (command 0x26 with field "1") starts the ticket that later writeText
                // calls add to.
                openConnection();
                verifyPrinterStatus();
                resetPrinter();
                beginTicket();
            } catch (IOException e) {
                // Only network or stream errors are mapped here; a PrinterException from a failed
                // reply passes unchanged to the outer catch.
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
        } catch (Throwable t) {
            // The outer catch hands every throwable, including the mapped PrinterException, to
            // sneakyThrow, because this override declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void writeText(String s) {
        try {
            try {
                // Each call sends one 0x2A text command, so long text is cut to 22 characters and
                // not wrapped.
                sendText(s);
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void printText(String text) {
        // Same path as writeText; there is no separate print command for plain text.
        writeText(text);
    }

    @Override
    public final void printTotalLine(String first, String second) {
    }

    @Override
    public final void finishPrint() {
        try {
            try {
                // The reset runs before the socket closes so the next session starts from a reset
                // device.
                resetPrinter();
                closeConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void abort() {
        try {
            try {
                // Only closes the socket; no cancel or reset command is sent to the printer.
                closeConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final PrinterReceiptResponseImpl printReceipt(CompanyInfo companyInfo, boolean printOperator, Bill bill, Map departmentMap, List nonCashPayments, String customerIdentifier, ReceiptData header) {
        try {
            // The whole receipt is refused before any connection is made unless
            // BillTotals.isRefundSequence accepts the bill.
            if (!BillTotals.isRefundSequence(bill)) {
                throw new PrinterException(PrinterException.PRINT_REFUND_SEQUENCE_WRONG);
            }
            this.errorMessage = "";
            // Grouping is turned off so a formatted amount holds only its decimal separator, which
            // the comma-to-dot replacement in printItemLine then turns into a dot.
            this.quantityFormat.setGroupingUsed(false);
            this.amountFormat.setGroupingUsed(false);
            try {
                // An IOException here reaches the outer catch and becomes NETWORK_EXCEPTION.
                // IOExceptions from the commands below are caught by the inner catch and become
                // PRINTER_COMMAND_FAIL.
                openConnection();

                try {
                    verifyPrinterStatus();
                    resetPrinter();
                    printHeader();

                    printItems(bill, departmentMap);

                    List<Payment> payments = PaymentUtilsKt.buildPaymentsSplit(bill, true, printerModel);

                    // A payment whose print flag is null counts as printable; only an explicit
                    // false skips it.
                    for (Payment payment : payments) {
                        if (payment.getPrint() == null || payment.getPrint()) {
                            printPayment(paymentTypeCode(payment.getPaymentType()), payment.getAmount());
                        }
                    }

                    if (printOperator && bill.getUser() != null) {
                        printLine(context.getString(StringIds.operator_name, new Object[]{bill.getUser().getUsername()}));
                    }

                    // Currency lines are sent with printLine (command 0x36), not as 22-character
                    // text commands.
                    printSkuLines(32, bill, Boolean.TRUE);

                    // The tallon identifier takes precedence; the table name is printed only when
                    // there is no tallon identifier and the bill has an order summary with a
                    // table.
                    if (bill.getTallonIdentifier() != null) {
                        String txt3 = context.getString(StringIds.order_identifier, new Object[]{StringUtils.rightPad(bill.getTallonIdentifier(), 32)});
                        printLine(txt3);
                    } else if ((bill.getOrderSummary() != null) && (bill.getOrderSummary().getRistoTable() != null)) {
                        String txt3 = context.getString(StringIds.order_table, new Object[]{StringUtils.rightPad(bill.getOrderSummary().getRistoTable().getName(), 32)});
                        printLine(txt3);
                    }
                    String orderName = ReceiptPrinter.buildOrderLabel(context, bill);
                    if (orderName != null) {
                        printLine(StringUtils.rightPad(orderName, 32));
                    }
                    printCampaigns(bill);
                    printPromos(bill);

                    String note = bill.getNote();
                    if (note != null) {
                        // The note goes through ReceiptPrinter.wrapText with 3 and the
                        // 32-character line width, and each returned row is sent as its own line.
                        List<String> rows = ReceiptPrinter.wrapText(3, 32, note);
                        for (String s : rows) {
                            printLine(s);
                        }
                    }

                    // The fidelity block is printed when there is a customer identifier or either
                    // prepaid transaction. The customer identifier is appended to the text, then
                    // the text is split on newlines and each row is centered.
                    if ((customerIdentifier != null) || bill.getFidelityPrepayedTransaction() != null || bill.getDramelorPrepayedTransaction() != null) {
                        String receiptText = ReceiptPrinting.buildFidelityText(32, context, bill, this.header, Boolean.TRUE);
                        if (customerIdentifier != null) {
                            receiptText = receiptText + customerIdentifier;
                        }
                        StringTokenizer tokenizer = new StringTokenizer(receiptText, "\n");
                        while (tokenizer.hasMoreTokens()) {
                            String row = tokenizer.nextToken();
                            printLine(centerText(row));
                        }
                    }

                    // VAT number and tax code each get their own line, framed above and below by
                    // 32-dash rules; the dashes are printed even when both values are null.
                    Organization org = bill.getOrganization();
                    if (org != null) {
                        printLine(StringUtils.repeat("-", 32));
                        if (org.getVatNumber() != null) {
                            printLine(String.format("%1$s\n", new Object[]{context.getString(StringIds.printer_bill_vat_number, org.getVatNumber())}));
                        }
                        if (org.getTaxCode() != null) {
                            printLine(String.format("%1$s\n", new Object[]{context.getString(StringIds.printer_bill_tax_number, org.getTaxCode())}));
                        }
                        printLine(StringUtils.repeat("-", 32));
                    }

                    // The drawer opens only when the bill has at least one cash payment, after all
                    // receipt lines are sent.
                    if (ReceiptUtils.hasPaymentType(bill, PaymentType.CASH)) {
                        openCashDrawer();
                    }

                    // Read after every line and payment has been sent, so the printer reports the
                    // number of this receipt; it becomes the response number.
                    long res = readReceiptNumber();
                    if (Log.isLoggable("printer_log", Log.DEBUG)) {
                        String.format("receipt number: %s", new Object[]{Long.valueOf(res)});
                    }

                    PrinterReceiptResponseImpl c;
                    c = new PrinterReceiptResponseImpl();
                    c.number = res;

                    return c;
                } catch (IOException e) {
                    throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                }
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            } finally {
                try {
                    // Runs on success and on every failure, so the socket is never left open; a
                    // close error is dropped so it cannot replace the original exception.
                    closeConnection();
                } catch (IOException e) {
                    // closing errors are ignored
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void printHeader() throws IOException, PrinterException {
        // Fixed field set for command 0x30, sent at the start of every receipt right after the
        // reset.
        byte[] cmd = "30\t0030\t1\t\t\t".getBytes();

        InputStream in = sendCommand((byte) 0x30, cmd);

        LinkedList data = readFrame(in);
        String resp = decodeResponse(data);

        skipToEtx(in);
        // The first payload character is the device result; anything other than "0" aborts the
        // receipt.
        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void printItems(Bill bill, Map<String, DepartmentPrinterMap> departmentMap) throws IOException, PrinterException {
        List items = bill.getItems();

        for (int i = 0; i < items.size(); i++) {
            BillItem item = (BillItem) items.get(i);
            // Items flagged as non-fiscal and free items send no command at all, and their notes
            // are skipped too.
            if (!ReceiptPrinter.isNoFiscalPrint(item) && !isFreeItem(item)) {

                if ((item.getSubtotal()) || (item.getRefund())) {
                    if (item.getSubtotal()) {
                        // The second value of computeVariationLine is the signed discount or
                        // surcharge amount that picks the variation code below.
                        BigDecimal tVariation = ReceiptUtils.computeVariationLine(item, context, bill).second;

                        int taxRate;
                        // Variation code: positive gives 3, negative gives 4, zero gives 0 and
                        // sends empty fields. For example, a variation of -2 gives code 4 with the
                        // amount written as 2 via abs().
                        if (tVariation.compareTo(BigDecimal.ZERO) >= 0) {
                            if (tVariation.compareTo(BigDecimal.ZERO) > 0)
                                taxRate = 3;
                            else {
                                taxRate = 0;
                            }
                        } else
                            taxRate = 4;
                        StringBuilder b = new StringBuilder();
                        // Subtotal command 0x33 starts with the fields "1" and "1". A zero
                        // variation adds two empty fields. Otherwise it adds the code and the
                        // absolute amount with commas turned into dots, e.g. "1\t1\t3\t1.50\t" if
                        // formatMoney gives "1,50".
                        b.append("1").append("\t").append("1").append("\t");
                        if (taxRate == 0) {
                            b.append("\t\t");
                        } else {
                            b.append(taxRate).append("\t");
                            b.append(ReceiptUtils.formatMoney(tVariation.abs()).replace(",", ".")).append("\t");
                        }
                        byte[] cmd = b.toString().getBytes();
                        InputStream in = sendCommand((byte) 0x33, cmd);

                        LinkedList respData = readFrame(in);
                        String resp = decodeResponse(respData);

                        skipToEtx(in);

                        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                    } else if (item.getRefund()) {
                        String lineDesc = ReceiptPrinting.getItemDescription(item);

                        BigDecimal unitTotal = BillTotals.getUnitTotal(item, ReceiptUtils.decimalPrecision);
                        // The department code comes from the caller's map keyed by the item's
                        // department id; its value is the field sent to the printer.
                        DepartmentPrinterMap department = departmentMap.get(item.getDepartment().getId());

                        // Unit field: "KG" only when the sku's item is sold by weight, otherwise
                        // "BUC".
                        String udm = "BUC";
                        if ((item.getSku() != null) && (item.getSku().getItem() != null) && (item.getSku().getItem().getSoldByWeight().booleanValue())) {
                            udm = "KG";
                        }
                        printItemLine(lineDesc, unitTotal.negate(), 0, null, item.getQuantity().negate(), department.getValue(), udm);
                    }
                } else {
                    String lineDesc = ReceiptPrinting.getItemDescription(item);
                    BigDecimal tVariation = ReceiptUtils.computeVariationLine(item, context, bill).second;

                    int taxRate;
                    if (tVariation.compareTo(BigDecimal.ZERO) >= 0) {
                        if (tVariation.compareTo(BigDecimal.ZERO) > 0)
                            taxRate = 3;
                        else {
                            taxRate = 0;
                        }
                    } else {
                        taxRate = 4;
                    }

                    // getUnitTotal rounds to ReceiptUtils.decimalPrecision; the variation is
                    // passed separately and is not folded into this price.
                    BigDecimal unitTotal = BillTotals.getUnitTotal(item, ReceiptUtils.decimalPrecision);
                    DepartmentPrinterMap department = departmentMap.get(item.getDepartment().getId());

                    String udm = "BUC";
                    if ((item.getSku() != null) && (item.getSku().getItem() != null) && (item.getSku().getItem().getSoldByWeight().booleanValue())) {
                        udm = "KG";
                    }
                    printItemLine(lineDesc, unitTotal, taxRate, tVariation, item.getQuantity(), department.getValue(), udm);
                }
                if (item.getNote() != null) {
                    // An item note follows its line as a text command, cut to 22 characters.
                    sendText(item.getNote());
                }
            }
        }
    }

    public final void printPayment(int paymentType, BigDecimal receivedAmount) throws IOException, PrinterException {
        this.amountFormat.format(receivedAmount);
        StringBuilder sb = new StringBuilder();
        sb.append(paymentType).append("\t");
        // Fields: payment code from paymentTypeCode, then the amount with commas turned into dots;
        // command 0x35.
        sb.append(ReceiptUtils.formatMoney(receivedAmount).replace(",", ".")).append("\t");

        byte[] cmd = sb.toString().getBytes();

        InputStream in = sendCommand((byte) 0x35, cmd);

        LinkedList respData = readFrame(in);
        String resp = decodeResponse(respData);

        skipToEtx(in);

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void printItemLine(String itemName, BigDecimal unitTotal, int tax, BigDecimal variation, BigDecimal quantity, String departmentId, String udm) throws IOException, PrinterException {
        // The name is converted by toAsciiText before cutting, so the 22-character limit applies
        // to the converted text.
        String lineName = ReceiptPrinting.toAsciiText(itemName);
        if (lineName.length() > getMaxLabelWidth()) {
            lineName = lineName.substring(0, getMaxLabelWidth());
        }
        String tTotal = this.amountFormat.format(unitTotal);

        StringBuilder sb = new StringBuilder();
        sb.append(lineName).append("\t");
        sb.append(departmentId).append("\t");
        sb.append(tTotal.replace(",", ".")).append("\t");
        // Field order for command 0x31: name, department, unit total, quantity, then variation
        // code, variation amount, a fixed "0" and the unit.
        sb.append(ReceiptUtils.formatQuantity(quantity).replace(",", ".")).append("\t");
        if (tax == 0) {
            sb.append("").append("\t");
            sb.append("").append("\t");
            sb.append("0").append("\t");
        } else {
            sb.append(tax).append("\t");
            // Written with BigDecimal's own toString and abs(), not through formatMoney, so the
            // scale of the variation value decides the digits sent.
            sb.append(variation.abs()).append("\t");
            sb.append("0").append("\t");
        }
        sb.append(udm).append("\t");

        byte[] cmd = sb.toString().getBytes();

        InputStream in = sendCommand((byte) 0x31, cmd);

        LinkedList respData = readFrame(in);
        String resp = decodeResponse(respData);

        skipToEtx(in);

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void printCampaigns(Bill bill) throws IOException, PrinterException {
        if ((bill.getBillCampaign() != null) && (bill.getBillCampaign().size() > 0)) {
            for (BillCampaign it : bill.getBillCampaign()) {
                String campaignName = ReceiptPrinting.toAsciiText(it.getCampaignName());
                // Label and campaign name are joined before the ASCII conversion; the balance line
                // that follows goes through formatQuantity.
                printLine(ReceiptPrinting.toAsciiText(context.getString(StringIds.applied_campaign) + campaignName));
                printLine(context.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(it.getBalance()));
            }
        }
    }

    public final void printPromos(Bill bill) throws IOException, PrinterException {
        if ((bill.getBillPromoList() != null) && (bill.getBillPromoList().size() > 0)) {
            List promoList = bill.getBillPromoList();
            // sortItems runs on the bill's own list before printing, so the promo lines come out
            // in that sorted order.
            ReceiptUtils.sortItems(promoList);
            printLine(context.getString(StringIds.applied_promo));
            Iterator it = promoList.iterator();
            while (it.hasNext()) {
                BillPromo t = (BillPromo) it.next();
                // Each promo prints the receipt description of its app promo, indented by two
                // spaces.
                String description = t.getAppCommunication().getAppPromo().getDescriptionReceipt();
                printLine("  " + ReceiptPrinting.toAsciiText(description));
            }
        }
    }

    public final void printSkuLines(Integer spacing, Bill bill, Boolean asLine) throws IOException, PrinterException {
        // computeItemsTotal feeds buildCurrencyLines, which returns the rows to print. asLine
        // chooses between full 0x36 lines and 22-character 0x2A text commands.
        ArrayList<String> skuToPrint = buildCurrencyLines(ReceiptUtils.computeItemsTotal(bill.getItems()), spacing, bill);
        for (String item : skuToPrint) {
            if (asLine) {
                printLine(item);
            } else {
                sendText(item);
            }
        }
    }

    public final void sendText(String text) throws IOException, PrinterException {
        String tText = ReceiptPrinting.toAsciiText(text);
        if (tText.length() > getMaxLabelWidth()) {
            tText = tText.substring(0, getMaxLabelWidth());
        }
        StringBuilder cmd = new StringBuilder();
        // Text command 0x2A: the text field followed by six empty fields, e.g.
        // "Hello\t\t\t\t\t\t\t".
        cmd.append(tText).append("\t");
        cmd.append("\t");
        cmd.append("\t");
        cmd.append("\t");
        cmd.append("\t");
        cmd.append("\t");
        cmd.append("\t");

        byte[] command = cmd.toString().getBytes();

        InputStream in = sendCommand((byte) 0x2A, command);

        LinkedList respData = readFrame(in);
        String resp = decodeResponse(respData);

        skipToEtx(in);

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void printLine(String text) throws IOException, PrinterException {
        StringBuilder sb = new StringBuilder();
        // Line command 0x36: the text, one empty field, then five "0" fields. The text is neither
        // cut nor ASCII-converted here, so callers that need it do that first.
        sb.append(text).append("\t");
        sb.append("\t");
        sb.append("0").append("\t");
        sb.append("0").append("\t");
        sb.append("0").append("\t");
        sb.append("0").append("\t");
        sb.append("0").append("\t");

        byte[] cmd = sb.toString().getBytes();

        InputStream in = sendCommand((byte) 0x36, cmd);

        LinkedList data = readFrame(in);
        String resp = decodeResponse(data);

        skipToEtx(in);

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final String readDeviceId() throws IOException, PrinterException {
        // Command 0x45 with field "Z"; the reply's second tab field is the device id.
        byte[] cmd = "Z\t".getBytes();

        InputStream in = sendCommand((byte) 0x45, cmd);

        LinkedList<Byte> data = readFrame(in);
        String resp = decodeResponse(data);
        skipToEtx(in);

        String[] tokens = resp.split("\t");

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        // Example: payload "0\t4711\t" splits into "0" and "4711", so "4711" is returned.
        return tokens[1];
    }

    public final int readReceiptNumber() throws IOException, PrinterException {
        byte[] cmd = null;

        // Command 0x38 has no data fields; sendCommand then leaves the data part of the frame
        // empty.
        InputStream in = sendCommand((byte) 0x38, cmd);

        LinkedList<Byte> data = readFrame(in);
        String resp = decodeResponse(data);
        skipToEtx(in);

        String[] tokens = resp.split("\t");

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        // The second field must be a decimal int; otherwise Integer.parseInt throws
        // NumberFormatException.
        return Integer.parseInt(tokens[1]);
    }

    public final void beginTicket() throws IOException, PrinterException {
        String optCommand = "1";
        String cmd = optCommand + "\t";
        byte[] command = cmd.getBytes();

        // Command 0x26 with option "1" opens the ticket that openDevice's later text commands
        // print into.
        InputStream in = sendCommand((byte) 0x26, command);

        LinkedList respData = readFrame(in);
        String resp = decodeResponse(respData);

        skipToEtx(in);

        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void resetPrinter() throws IOException, PrinterException {
        // Command 0x27 with no data. Its reply is read and drained but not checked, so reset never
        // fails on the device result.
        InputStream in = sendCommand((byte) 0x27, null);

        LinkedList respData = readFrame(in);
        decodeResponse(respData);

        skipToEtx(in);
    }

    public final void openCashDrawer() throws IOException, PrinterException {
        String optCommand = "2";
        String cmd = optCommand + "\t";
        byte[] command = cmd.getBytes();

        // Command 0x6A with option "2".
        InputStream in = sendCommand((byte) 0x6A, command);

        LinkedList respData = readFrame(in);
        String resp = decodeResponse(respData);

        skipToEtx(in);
        if (!("" + resp.charAt(0)).equals("0")) throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    // The payload starts after the 9-byte frame header and ends at the 0x04 separator.
    public static String decodeResponse(LinkedList data) {
        int pos = 0;
        LinkedList res = new LinkedList();
        for (Iterator localIterator = data.iterator(); localIterator.hasNext(); ) {
            Byte b = (Byte) localIterator.next();
            // The payload stops at the first 0x04 after the header; a frame with no 0x04 keeps
            // everything up to and including the final 0x05.
            if (pos >= 9) {
                if (b.byteValue() == 4)
                    break;
                res.add(b);
            }
            pos++;
        }
        byte[] ret = CollectionsKt.toByteArray(res);
        return new String(ret);
    }

    public static String centerText(String strInput) {
        String str = strInput;
        // A null input is returned as null.
        if (str != null) {
            if (str.length() > 32) {
                str = str.substring(0, 32);
            }
            // Half of the free width goes to the left. Example: a 20-character row gets (32 - 20)
            // / 2 = 6 characters of left padding and nothing on the right.
            int padding = (32 - str.length()) / 2;
            String paddingStr = StringUtils.leftPad("", padding, "");
            str = paddingStr + str;
        }
        return str;
    }

    // Encodes the low 16 bits as four bytes, each nibble sent as 0x30 + nibble.
    public static byte[] toAsciiDigits(int value) {
        byte b1 = (byte) ((value & 0xF000) >> 12);
        byte b2 = (byte) ((value & 0xF00) >> 8);
        byte b3 = (byte) ((value & 0xF0) >> 4);
        byte b4 = (byte) (value & 0xF);

        // Example: 44 (0x2C) gives nibbles 0, 0, 2, 12 and bytes 0x30, 0x30, 0x32, 0x3C.
        return new byte[]{(byte) (b1 + 48), (byte) (b2 + 48), (byte) (b3 + 48), (byte) (b4 + 48)};
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation) throws PrinterException {
        this.errorMessage = "";
        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
            try {
                // No reconciliation report is printed here. The device id is read and returned as
                // the response number, and a non-numeric id makes Long.parseLong throw
                // NumberFormatException.
                String deviceId = readDeviceId();
                return new PrinterReconciliationResponseImpl(Long.valueOf(Long.parseLong(deviceId)), null);
            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        } finally {
            try {
                closeConnection();
            } catch (IOException e) {
                // closing errors are ignored
            }
        }
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl reconciliation) throws PrinterException {
        this.errorMessage = "";
        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
            try {
                String deviceId = readDeviceId();
                // Same steps as printReconciliation: the copy also only reads the device id.
                return new PrinterReconciliationResponseImpl(Long.valueOf(Long.parseLong(deviceId)), null);
            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        } finally {
            try {
                closeConnection();
            } catch (IOException e) {
                // closing errors are ignored
            }
        }
    }

    public final void verifyPrinterStatus() throws IOException, PrinterException {
        byte[] cmd = null;

        // Command 0x3C with no data; the reply is checked as a status result.
        InputStream in = sendCommand((byte) 0x3C, cmd);

        LinkedList<Byte> data = readFrame(in);
        String resp = decodeResponse(data);

        LinkedList res = new LinkedList();
        boolean started = false;
        for (Byte b : data) {
            if (b == 5) {
                break;
            }
            if (b == 4)
                started = true;
            if (started) {
                res.add(b);
            }
        }

        res.remove(0);

        byte[] retB = CollectionsKt.toByteArray(res);
        String ret = new String(retB);

        skipToEtx(in);

        // Success is either a leading "0" or a payload that, with tabs removed, equals exactly
        // "-111016"; any other reply aborts the caller.
        if (!("" + resp.charAt(0)).equals("0") && !resp.replace("\t", "").equals("-111016")) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    /**
     * Types are compared by their string form. Cash is 0, credit and cash cards 1, bank check 2,
     * ticket 3, voucher 5, fidelity card 7, and every other type falls through to 8.
     */
    public static int paymentTypeCode(PaymentType paymentType) {
        int paymentCode = 0;
        if (paymentType.toString().equals(PaymentType.CASH.toString())) {
            paymentCode = 0;
        } else if ((paymentType.toString().equals(PaymentType.CREDITCARD.toString())) || (paymentType.toString().equals(PaymentType.CASHCARD.toString()))) {
            paymentCode = 1;
        } else if (paymentType.toString().equals(PaymentType.BANKCHECK.toString())) {
            paymentCode = 2;
        } else if (paymentType.toString().equals(PaymentType.VOUCHER.toString())) {
            paymentCode = 5;
        } else if (paymentType.toString().equals(PaymentType.TICKET.toString())) {
            paymentCode = 3;
        } else if (paymentType.toString().equals(PaymentType.FIDELITYCARD.toString())) {
            paymentCode = 7;
        } else {
            paymentCode = 8;
        }
        return paymentCode;
    }

    @Override
    public final PrinterStatus getStatus() {
        // Reports OK without contacting the printer.
        return new PrinterStatus(Status.OK, null, null);
    }

    @Override
    public final void printReceiptPreview(Bill bill) {
        // Preview is not supported on this device, so every call fails with
        // OPERATION_NOT_SUPPORTED.
        throw sneakyThrow(new PrinterException(PrinterException.OPERATION_NOT_SUPPORTED));
    }

    @Override
    public final void printBillCopy(Bill bill) {
        try {
            try {
                try {
                    openConnection();
                } catch (IOException e) {
                    throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
                }
                try {
                    // Each piece is a separate 0x2A text command, so the receipt line and the QR
                    // text are each cut to 22 characters.
                    sendText("\n");
                    // The receipt number and the bill date, formatted with the device's date
                    // format, fill the printer_receipt_name string.
                    String text = context.getString(StringIds.printer_receipt_name, new Object[]{bill.getReceipt().getNumber() + " " + this.dateFormat2.format(bill.getDate())});
                    sendText(text);
                    sendText("\n");
                    text = QrCodes.buildGiftReceiptQr(bill);
                    sendText(text);
                    sendText("\n");
                } catch (IOException e) {
                    throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                }
            } finally {
                try {
                    closeConnection();
                } catch (IOException e) {
                    // closing errors are ignored
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Drains the reply up to and including its ETX (0x03). A stream that ends first throws.
     */
    private static void skipToEtx(InputStream in) throws IOException {
        int stopChar;
        // Reads and discards the bytes after the 0x05 terminator, which carry the checksum digits,
        // until the closing 0x03.
        while ((stopChar = in.read()) != 3) {
            if (stopChar == -1) throw new IOException("stream closed");
        }
    }

    public static LinkedList readFrame(InputStream in) throws IOException {
        LinkedList frame = new LinkedList();
        int b;
        // The loop compares the byte cast of read(). End of stream gives -1, which ends the read
        // with an IOException. Only the socket timeout ends a stalled read.
        while ((byte) (b = in.read()) != 5) {
            if (b == -1) throw new IOException("stream closed");
            frame.add(Byte.valueOf((byte) b));
        }
        // The loop exits without storing the 0x05, so it is added here and the frame always ends
        // with it.
        frame.add(Byte.valueOf((byte) 5));
        return frame;
    }

    public final InputStream sendCommand(byte cmdCode, byte[] cmdData) throws IOException, PrinterException {
        OutputStream out = this.socket.getOutputStream();
        InputStream in = this.socket.getInputStream();

        String cmdToLog = "";
        if (cmdData != null) {
            // Text used only for logs and failure reports: the command code in hex plus the data
            // as a string.
            cmdToLog = BaseEncoding.base16().encode(new byte[]{cmdCode}) + " " + new String(cmdData) + "\n";
        } else {
            cmdToLog = BaseEncoding.base16().encode(new byte[]{cmdCode}) + "\n";
        }

        sequence += 1;

        byte[] cmdBuffer = new byte[0];

        // Length field value: data bytes plus 10 plus 32. Example: "Z\t" has 2 bytes, so 44 is
        // sent as 0x30 0x30 0x32 0x3C.
        int len = (cmdData != null ? cmdData.length : 0) + 10 + 32;

        // Frame layout: 0x01, four length digits, one sequence byte, four command-code digits, the
        // data, 0x05, four checksum digits, 0x03.
        cmdBuffer = ArrayUtils.add(cmdBuffer, (byte) 1);
        // Only the low 16 bits of the length reach the four digits.
        cmdBuffer = ArrayUtils.addAll(cmdBuffer, toAsciiDigits(len));
        // the frame carries the sequence number as it was before this command
        cmdBuffer = ArrayUtils.add(cmdBuffer, (byte) (0x20 + this.sequence - 1));
        // The command code also goes through toAsciiDigits, e.g. 0x45 becomes 0x30 0x30 0x34 0x35.
        cmdBuffer = ArrayUtils.addAll(cmdBuffer, toAsciiDigits(cmdCode));
        if (cmdData != null) cmdBuffer = ArrayUtils.addAll(cmdBuffer, cmdData);
        cmdBuffer = ArrayUtils.add(cmdBuffer, (byte) 5);
        int chk = 0;

        for (int i = 1; i < cmdBuffer.length; ++i) {
            chk += cmdBuffer[i];
        }
        toAsciiDigits(chk);

        chk = 0;
        // The checksum is the sum of every byte after the leading 0x01 up to and including 0x05,
        // as signed Java bytes; only its low 16 bits reach the digits.
        for (int i = 1; i < cmdBuffer.length; ++i) {
            chk += cmdBuffer[i];
        }
        cmdBuffer = ArrayUtils.addAll(cmdBuffer, toAsciiDigits(chk));
        cmdBuffer = ArrayUtils.add(cmdBuffer, (byte) 3);

        // Prints the whole frame in hex to standard output on every command, whatever the log
        // level.
        System.out.println("REQUEST " + BaseEncoding.base16().encode(cmdBuffer));

        if (Log.isLoggable("printer_log", Log.DEBUG)) {
            String.format("request: %s", new Object[]{cmdToLog});
        }

        // The frame goes out in one write and is flushed before the read, so the printer sees a
        // complete command before the reply wait starts.
        out.write(cmdBuffer);
        out.flush();

        int respCode;

        // 22 (SYN) means the printer is still busy
        while ((respCode = in.read()) == 22)
            ;
        // 0x01 opens a reply. The stream is returned just past it, so the first 9 bytes that
        // readFrame collects are the reply header that decodeResponse skips.
        if (respCode == 1) {
            if (Log.isLoggable("printer_log", Log.DEBUG)) {
                String.format("request: %s", new Object[]{cmdToLog});
            }

            return in;
        }
        // 21 (NAK) means the printer refused the frame. The command text is reported through
        // exceptionTracker, then the call fails.
        if (respCode == 21) {
            if (Log.isLoggable("printer_log", Log.DEBUG)) {
                String.format("request: %s", new Object[]{cmdToLog});
                LinkedList response = readFrame(in);
                decodeResponse(response);
            }

            Bundle b = new Bundle();
            b.putString("PrinterMessage", cmdToLog);
            this.exceptionTracker.onResult(b, "DatecsPrinter", "print_fail_command");

            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }

        // Any other first byte, including -1 at end of stream, is added to errorMessage, reported
        // and turned into PRINTER_COMMAND_FAIL.
        this.errorMessage = (this.errorMessage + "unknow response " + respCode + "\n");

        Bundle b = new Bundle();
        b.putString("PrinterMessage", this.errorMessage);
        this.exceptionTracker.onResult(b, "DatecsPrinter", "print_fail_command");

        throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    public final void openConnection() throws IOException {
        // Port 3999 is fixed; only the host comes from the config.
        InetSocketAddress socketAddress = new InetSocketAddress(this.address, 3999);
        this.socket = new Socket();
        // Reads block for at most 120 seconds and the connect waits at most 15 seconds, so a
        // silent printer ends in a SocketTimeoutException, which is an IOException.
        this.socket.setSoTimeout(120 * 1000);
        this.socket.connect(socketAddress, 15 * 1000);
        // Each new connection restarts numbering, so its first frame carries sequence byte 0x20.
        this.sequence = 0;
    }

    public final void closeConnection() throws IOException {
        // Safe to call when no socket was opened, as the finally blocks do after a failed connect.
        if (this.socket != null) {
            this.socket.close();
        }
        this.socket = null;
    }

    // Rethrows a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
