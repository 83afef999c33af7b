/*
 * Drives a networked receipt printer through a line-based text protocol over TCP port 1471. Each
 * job opens a socket and authenticates in openConnection, then every request goes through
 * sendCommand, which writes one line, reads one reply line, appends both to log, and reports the
 * log and fails when the reply does not start with R or L. printReceipt sends sale, discount and
 * payment commands, then attachment rows between ALLEG ON and ALLEG FINE; reconciliations and bill
 * copies open and close their own connection. openDevice leaves the socket open for writeText and
 * printTotalLine until finishPrint closes it.
 */
package app.printer.ditron;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.support.v4.media.c_2;
import android.util.Base64;
import android.util.Pair;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.ditron.entity.DitronConfig;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.Status;

import billing.format.QrCodes;
import app.sales.support.PaymentHelpersKt;
import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.bill.CrashReporter;
import app.bill.BillTotals;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import app.resources5.StringIds;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

public final class DitronPrinter extends BillValidatingPrinter {
    /**
     * Supplies the address, username and password read in openConnection.
     */
    public final DitronConfig config;
    /**
     * Null until openConnection runs and again after closeSocket; sendCommand dereferences it
     * without a check, so a connection must be open first.
     */
    public Socket socket;
    /**
     * Date format taken from the device settings, used for the date on bill copies.
     */
    public final DateFormat dateFormat4 = android.text.format.DateFormat.getDateFormat(context);
    /**
     * Transcript of requests and replies for the current job, sent with the failure report in
     * sendCommand; printReceipt and both reconciliation methods reset it, while the other entry
     * points keep appending.
     */
    public String log = "";

    public DitronPrinter(Context context, DitronConfig ditronConfig, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter crashReporter) {
        super(context, printerModel, printerConfig, crashReporter);
        new SimpleDateFormat("ddMMyy", Locale.ENGLISH);
        this.config = ditronConfig;
    }

    /**
     * Reduces text to ASCII and doubles each single quote, because commands delimit text values
     * with single quotes; for example It's becomes It''s.
     */
    public static String escapeQuotes(String text) {
        return ReceiptPrinting.toAsciiText(text).replace("'", "''");
    }

    /**
     * Replaces socket with a new connection: up to 15 s to connect, then a 120 s read timeout per
     * reply. The AUTH line goes through sendCommand, so a reply to it that does not start with R
     * or L throws PrinterException before any other command is sent.
     */
    public final void openConnection() throws IOException, PrinterException {
        DitronConfig ditronConfig = this.config;
        InetSocketAddress address = new InetSocketAddress(ditronConfig.getAddress(), 1471);
        this.socket = new Socket();
        this.socket.setSoTimeout(120000);
        this.socket.connect(address, 15000);
        // The credentials are sent as "user:password", Base64-encoded without line wrapping, using
        // the platform charset.
        sendCommand("AUTH " + Base64.encodeToString((ditronConfig.getUsername() + ":" + ditronConfig.getPassword()).getBytes(), Base64.NO_WRAP));
    }

    @Override
    public final void abort() {
        // Drops the connection without sending any closing command.
        closeSocket();
    }

    public final void writeDiscount(String description, BigDecimal amount) throws IOException, PrinterException {
        // The sign is dropped and the decimal comma turned into a dot, so -1.50 is sent as
        // VAL=1.50 when amountFormat writes 1,50; the description is escaped, then cut to 40
        // characters.
        sendCommand("SCONTO VAL=" + this.amountFormat.format(amount.abs()).replace(",", ".") + ", DESCR='" + ReceiptPrinting.truncateText(escapeQuotes(description), getLineWidth()) + "'");
    }

    @Override
    public final void finishPrint() {
        try {
            try {
                // Ends the non-fiscal document started by openDevice; the socket is closed whether
                // or not the command succeeds, and an IOException becomes PRINTER_COMMAND_FAIL.
                sendCommand("NOFIS CHIUDI");
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            } finally {
                closeSocket();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void writeAmountInput(String label, BigDecimal amount) throws IOException, PrinterException {
        // Uses the same number formatting as writeDiscount; writeBillItems calls it for positive
        // variations, while negative ones go to writeDiscount.
        sendCommand("INP NUM=" + this.amountFormat.format(amount.abs()).replace(",", ".") + ", ALFA=' " + ReceiptPrinting.truncateText(escapeQuotes(label), getLineWidth()) + "', TERM=34");
    }

    @Override
    public final int getSpacing() {
        return 20;
    }

    /**
     * Escapes and truncates to 40 characters before any expansion, so an expanded command can
     * carry nearly twice that many characters.
     */
    public final void writeLine(String str, boolean expanded, boolean doubleHeight) throws IOException, PrinterException {
        str = ReceiptPrinting.truncateText(escapeQuotes(str), getLineWidth());
        if (expanded) {
            // expanded text: every character is preceded by '~', a doubled quote staying together
            StringBuilder stringBuilder = new StringBuilder();
            // For example It''s becomes ~I~t~''~s: after copying the second quote, the loop skips
            // over it.
            for (int i = 0; i < str.length(); i++) {
                stringBuilder.append("~").append(str.charAt(i));
                if (str.charAt(i) == '\'' && i + 1 < str.length() && str.charAt(i + 1) == '\'') {
                    stringBuilder.append('\'');
                    i++;
                }
            }
            str = "NOFIS RIGA='" + stringBuilder + "'";
        } else {
            str = android.support.v4.media.a_2.concat("NOFIS RIGA='", str, "'");
        }
        if (doubleHeight) {
            // Double height is requested by appending OPZ=8 to the same command.
            str = androidx.fragment.app.l_2.concat(str, " , OPZ=8");
        }
        sendCommand(str);
    }

    public final void writeAllegatoLine(String text) throws IOException, PrinterException {
        sendCommand("ALLEG RIGA='" + ReceiptPrinting.truncateText(escapeQuotes(text), getLineWidth()) + "'");
    }

    /**
     * Maps the payment to a tender code and sends one CHIUS command. Not-collected custom and
     * fidelity-card payments take 4, and this test runs first, so it wins over any type; bank
     * checks take 3, cash takes 1, and every other type takes 5. A cash payment formatted as 10,00
     * is sent as CHIUS T=1, IMP=10.00; unlike discounts, the amount keeps its sign.
     */
    public final void writePaymentLine(Payment payment) throws IOException, PrinterException {
        String tenderCode;
        if (PaymentHelpersKt.isNotCollectedCustom(payment) || payment.getPaymentType().equals(PaymentType.FIDELITYCARD)) {
            tenderCode = "4";
        } else if (payment.getPaymentType().equals(PaymentType.BANKCHECK)) {
            tenderCode = "3";
        } else if (payment.getPaymentType().equals(PaymentType.CASH)) {
            tenderCode = "1";
        } else if (payment.getPaymentType().equals(PaymentType.CASHCARD)) {
            tenderCode = "5";
        } else if (payment.getPaymentType().equals(PaymentType.CREDITCARD)) {
            tenderCode = "5";
        } else {
            tenderCode = "5";
        }
        sendCommand(b_2.newBuilder("CHIUS T=", tenderCode, ", IMP=").append(this.amountFormat.format(payment.getAmount()).replace(",", ".")).toString());
    }

    /**
     * Sends the same command as writeAllegatoLine; in printReceipt these rows are sent between
     * ALLEG ON and ALLEG FINE.
     */
    public final void writeAllegatoRow(String cmd) throws IOException, PrinterException {
        sendCommand("ALLEG RIGA='" + ReceiptPrinting.truncateText(escapeQuotes(cmd), getLineWidth()) + "'");
    }

    @Override
    public final int getLineWidth() {
        return 40;
    }

    /**
     * Ignores close errors and always clears socket, so it can be called twice, as the finally
     * blocks and abort do.
     */
    public final void closeSocket() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException unused) {
            }
        }
        this.socket = null;
    }

    @Override
    public final int getMaxLabelWidth() {
        return 30;
    }

    /**
     * Writes two attachment rows per campaign: the name after its label, and the balance via
     * formatQuantity. A null or empty list writes nothing.
     */
    public final void writeCampaigns(Bill bill) throws IOException, PrinterException {
        if (bill.getBillCampaign() != null && bill.getBillCampaign().size() > 0) {
            for (BillCampaign billCampaign : bill.getBillCampaign()) {
                String campaignName = ReceiptPrinting.toAsciiText(billCampaign.getCampaignName());
                writeAllegatoRow(ReceiptPrinting.toAsciiText(this.context.getString(StringIds.applied_campaign) + campaignName));
                writeAllegatoRow(this.context.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(billCampaign.getBalance()));
            }
        }
    }

    /**
     * Sorts the promo list with ReceiptUtils.sortItems, then writes one header row and each
     * promo's receipt description indented by two spaces; a null or empty list writes nothing.
     */
    public final void writePromos(Bill bill) throws IOException, PrinterException {
        if (bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
            ReceiptUtils.sortItems(bill.getBillPromoList());
            writeAllegatoRow(this.context.getString(StringIds.applied_promo));
            for (BillPromo billPromo : bill.getBillPromoList()) {
                writeAllegatoRow("  " + ReceiptPrinting.toAsciiText(billPromo.getAppCommunication().getAppPromo().getDescriptionReceipt()));
            }
        }
    }

    /**
     * Writes a blank row, then the currency lines computed from the items total, each as an
     * attachment row or as a plain non-fiscal line. attached is unboxed, so it must not be null.
     */
    public final void writeItems(Integer width, Bill bill, Boolean attached) throws IOException, PrinterException {
        if (attached) {
            writeAllegatoLine("");
        } else {
            writeLine("", false, false);
        }
        for (String line : buildCurrencyLines(ReceiptUtils.computeItemsTotal(bill.getItems()), width, bill)) {
            if (attached) {
                writeAllegatoLine(line);
            } else {
                writeLine(line, false, false);
            }
        }
    }

    /**
     * Precondition: openConnection has run. Sends the command plus CRLF, reads one reply line byte
     * by byte, taking each byte as one char, and fails unless the line starts with R or L. The
     * return value drops the first two characters and the last one, so for a reply line R 123
     * followed by CR LF it returns 123.
     */
    public final String sendCommand(String command) throws IOException, PrinterException {
        OutputStream outputStream = this.socket.getOutputStream();
        InputStream inputStream = this.socket.getInputStream();
        // the AUTH command carries the printer credentials, keep them out of the logs
        String loggedCommand = command.startsWith("AUTH ") ? "AUTH ***" : command;
        this.log += loggedCommand + '\n';
        // The command is encoded with the platform default charset.
        byte[] bytes = (command + "\r\n").getBytes();
        ReceiptPrinter.checkText(String.format("request: %s", new Object[]{loggedCommand}));
        outputStream.write(bytes);
        outputStream.flush();
        int read = inputStream.read();
        StringBuilder stringBuilder = new StringBuilder();
        // The LF ends the loop and is not kept; an end of stream before it throws IOException
        // instead of looping forever.
        while (read != "\n".getBytes()[0]) {
            if (read == -1) {
                throw new IOException("Connection closed before the end of the response");
            }
            stringBuilder.append((char) read);
            read = inputStream.read();
        }
        ReceiptPrinter.checkText("response: " + stringBuilder.toString());
        // Any other first byte is treated as an error reply: the full log is reported before the
        // exception is thrown.
        if (!(stringBuilder.toString().getBytes()[0] == "R".getBytes()[0] || stringBuilder.toString().getBytes()[0] == "L".getBytes()[0])) {
            this.log += stringBuilder.toString();
            Bundle bundle = new Bundle();
            bundle.putString("PrinterMessage", this.log);
            this.exceptionTracker.onResult(bundle, "DitronPrinter", "print_fail_command");
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
        this.log += stringBuilder.toString();
        return stringBuilder.toString().substring(2, stringBuilder.toString().length() - 1);
    }

    /**
     * Prints a copy as one batch on its own connection: the receipt number and date padded to 40,
     * an expanded double-height blank line and a QR code built from the bill, after which the
     * document is closed. A connection failure becomes NETWORK_EXCEPTION and any later IOException
     * PRINTER_COMMAND_FAIL, and the socket is closed in every case.
     */
    @Override
    public final void printBillCopy(Bill bill) {
        try {
            try {
                openConnection();
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
            try {
                sendCommand("BATCHSTART");
                sendCommand("NOFIS APRI");
                writeLine(StringUtils.rightPad(this.context.getString(StringIds.printer_receipt_name, bill.getReceipt().getNumber() + " " + this.dateFormat4.format(bill.getDate())), getLineWidth()), false, false);
                writeLine("", true, true);
                sendCommand("NOFIS riga='" + QrCodes.buildGiftReceiptQr(bill) + "', BARCODE=158, SCALA=3, OPZIONE_1=2");
                sendCommand("NOFIS CHIUDI");
                sendCommand("BATCHEND");
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            } finally {
                closeSocket();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends AZZGIO with TIPO=2, then CHIAVE REG, and returns the serial number from
     * readSerialNumber with a null second field; printReconciliation does the same with TIPO=3.
     */
    @Override
    public final PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl reconciliation) throws PrinterException {
        this.log = "";
        try {
            openConnection();
        } catch (IOException unused) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }
        try {
            sendCommand("AZZGIO TIPO=2");
            sendCommand("CHIAVE REG");
            return new PrinterReconciliationResponseImpl(readSerialNumber(), null);
        } catch (IOException unused2) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            closeSocket();
        }
    }

    /**
     * Runs one receipt on its own connection, in this order: CLEAR and CHIAVE REG, the sale lines,
     * an optional tax id and ALLEG ON. Then come the payment lines and attachment rows for the
     * operator, order label, item totals, campaigns, promos, note and extra text, followed by
     * ALLEG FINE. Finally INFO CODICE=10 is sent, and its reply is parsed as the receipt number.
     */
    @Override
    public final PrinterReceiptResponseImpl printReceipt(CompanyInfo companyInfo, boolean printOperator, Bill bill, Map map, List list, String additionalInfo, ReceiptData receiptData) {
        try {
            this.log = "";
            try {
                openConnection();
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
            String str2;
            try {
                sendCommand("CLEAR");
                sendCommand("CHIAVE REG");
                writeBillItems(bill, map);
                if (n_2.hasTaxCodeOrVatNumber(bill)) {
                    // A non-empty tax code wins; otherwise the VAT number is sent.
                    str2 = bill.getTaxCode() != null && !bill.getTaxCode().isEmpty() ? bill.getTaxCode() : bill.getVatNumber();
                    sendCommand("INP TERM=61");
                    sendCommand(String.format("INP ALFA='%s', TERM=49", new Object[]{str2}));
                }
                sendCommand("ALLEG ON");
                for (Payment payment : PaymentUtilsKt.buildPaymentsSplit(bill, true, this.printerModel)) {
                    // Payments whose print flag is null count as printable; only an explicit false
                    // skips one.
                    if (payment.getPrint() == null || payment.getPrint().booleanValue()) {
                        writePaymentLine(payment);
                    }
                }
                if (printOperator && bill.getUser() != null) {
                    writeAllegatoRow(this.context.getString(StringIds.operator_name, new Object[]{bill.getUser().getUsername()}));
                }
                // str2 is reused here for the order label and below for the note.
                str2 = ReceiptPrinter.buildOrderLabel(this.context, bill);
                if (str2 != null) {
                    writeAllegatoRow(StringUtils.rightPad(str2, getLineWidth()));
                }
                writeItems(Integer.valueOf(getLineWidth()), bill, Boolean.valueOf(true));
                writeCampaigns(bill);
                writePromos(bill);
                str2 = bill.getNote();
                if (str2 != null) {
                    for (String noteLine : ReceiptPrinter.wrapText(3, getLineWidth(), str2)) {
                        writeAllegatoRow(noteLine);
                    }
                }
                // Runs only if there is extra text or a prepaid fidelity or Dramelor transaction.
                // Each line of the combined text is centred on its own row.
                if (!(additionalInfo == null && bill.getFidelityPrepayedTransaction() == null && bill.getDramelorPrepayedTransaction() == null)) {
                    String fidelityText = ReceiptPrinting.buildFidelityText(getLineWidth(), this.context, bill, this.header, Boolean.valueOf(true));
                    if (additionalInfo != null) {
                        // additionalInfo is appended with no separator, so it continues the last
                        // line of the fidelity text unless that text ends in a newline.
                        fidelityText = fidelityText + additionalInfo;
                    }
                    // StringTokenizer skips empty tokens, so blank lines in the combined text
                    // produce no rows.
                    StringTokenizer stringTokenizer = new StringTokenizer(fidelityText, "\n");
                    while (stringTokenizer.hasMoreTokens()) {
                        writeAllegatoRow(ReceiptPrinting.centerText(stringTokenizer.nextToken(), getLineWidth()));
                    }
                }
                sendCommand("ALLEG FINE");
                // A reply that is not a plain number makes parseLong throw NumberFormatException,
                // which leaves through the outer catch unchanged after the socket is closed.
                long receiptNumber = Long.parseLong(sendCommand("INFO CODICE=10"));
                ReceiptPrinter.checkText(String.format("receipt number: %s", new Object[]{Long.valueOf(receiptNumber)}));
                PrinterReceiptResponseImpl printerReceiptResponseImpl = new PrinterReceiptResponseImpl();
                printerReceiptResponseImpl.number = receiptNumber;
                return printerReceiptResponseImpl;
            } catch (IOException unused2) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            } finally {
                closeSocket();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports OK without contacting the printer.
     */
    @Override
    public final PrinterStatus getStatus() {
        return new PrinterStatus(Status.OK, null, null);
    }

    /**
     * Runs the inherited handling first, then validates the bill's departments against the printer
     * setting.
     */
    @Override
    public final void onBillPrinted(Bill bill, PrinterSettingImpl printerSetting) throws PrinterException {
        super.onBillPrinted(bill, printerSetting);
        BillValidatingPrinter.validateDepartments(bill, printerSetting);
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation) throws PrinterException {
        this.log = "";
        try {
            openConnection();
        } catch (IOException unused) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }
        try {
            sendCommand("AZZGIO TIPO=3");
            sendCommand("CHIAVE REG");
            return new PrinterReconciliationResponseImpl(readSerialNumber(), null);
        } catch (IOException unused2) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            closeSocket();
        }
    }

    /**
     * Needs an open socket, as left by openDevice. textSize DOUBLE selects double height and
     * heightScale DOUBLE selects expanded text, and centred lines use 20 columns when expanded,
     * half the 40-column width. split drops trailing empty lines, and an empty line in the middle
     * is sent as a single space.
     */
    @Override
    public final void writeText(String text) {
        try {
            boolean doubleHeight = this.textSize == DOUBLE;
            boolean expanded = this.heightScale == DOUBLE;
            String[] split = text.split("\\n");
            int length = split.length;
            int i = 0;
            while (i < length) {
                String line = split[i];
                if (line.length() == 0) {
                    line = " ";
                }
                if (this.alignment == ALIGN_CENTER) {
                    line = ReceiptPrinting.centerText(line, expanded ? 20 : 40);
                }
                try {
                    writeLine(line, expanded, doubleHeight);
                    i++;
                } catch (IOException unused) {
                    throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the connection and starts a non-fiscal document, leaving the socket open for writeText
     * and printTotalLine until finishPrint. Any IOException here, including one from NOFIS APRI,
     * becomes NETWORK_EXCEPTION.
     */
    @Override
    public final void openDevice() {
        try {
            try {
                openConnection();
                sendCommand("NOFIS APRI");
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Splits the INFO CODICE=8 reply on commas and parses the ninth field, so a,b,c,d,e,f,g,h,42
     * yields 42. Fewer than nine fields, or a non-numeric field (including one with surrounding
     * spaces), yields 0, and an IOException becomes NETWORK_EXCEPTION.
     */
    public final Long readSerialNumber() throws PrinterException {
        try {
            String[] split = sendCommand("INFO CODICE=8").split(",");
            if (split.length > 8) {
                return Long.parseLong(split[8]);
            }
            return 0L;
        } catch (IOException unused) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        } catch (NumberFormatException unused2) {
            return 0L;
        }
    }

    /**
     * Writes to the connection that is already open, without opening one.
     */
    @Override
    public final void printTotalLine(String total, String change) {
        try {
            try {
                // A blank first line clears the display instead of showing two lines. These texts
                // are sent with quote escaping.
                if (total.trim().isEmpty()) {
                    sendCommand("CLEAR");
                } else {
                    sendCommand("vis cli1='" + escapeQuotes(total) + "'");
                    sendCommand("vis cli2='" + escapeQuotes(change) + "'");
                }
            } catch (IOException unused) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends commands for each item, skipping non-fiscal and free items. A plain sale sends VEND
     * with the department code from map, QTY only when the quantity is not 1, and the unit total
     * as PREZZO, then its variation. A subtotal item sends SUBT, then its variation, and a refund
     * sends VEND ending in RESO with no variation. An item flagged as both subtotal and refund is
     * handled as a subtotal, and each sale or refund item's department id must be in map, else
     * getValue throws NullPointerException.
     */
    public final void writeBillItems(Bill bill, Map<String, DepartmentPrinterMap> map) throws IOException, PrinterException {
        for (BillItem billItem : bill.getItems()) {
            if (ReceiptPrinter.isNoFiscalPrint(billItem) || isFreeItem(billItem)) {
                continue;
            }
            Pair variation;
            BigDecimal amount;
            String label;
            if (!billItem.getSubtotal() && !billItem.getRefund()) {
                String description = ReceiptPrinting.getItemDescription(billItem);
                // With department value 3, quantity formatted as 2 and unit total as 1,50, this
                // sends VEND REP=3, QTY=2, PREZZO=1.50, DES='...'; with quantity 1 the QTY part is
                // left out.
                sendCommand(c_2.newBuilder("VEND REP=", map.get(billItem.getDepartment().getId()).getValue(), ",",
                        billItem.getQuantity().compareTo(BigDecimal.ONE) != 0
                        ? " QTY=" + this.quantityFormat.format(billItem.getQuantity()).replace(",", ".") + "," : "", " PREZZO=")
                        .append(this.amountFormat.format(BillTotals.getUnitTotal(billItem, ReceiptUtils.decimalPrecision.intValue())).replace(",", ".")).append(", DES='")
                        .append(ReceiptPrinting.truncateText(escapeQuotes(description), getLineWidth())).append("' ").toString());
                variation = ReceiptUtils.computeVariationLine(billItem, this.context, bill);
                amount = (BigDecimal) variation.second;
                label = (String) variation.first;
                // The pair holds the label first and the amount second; a zero variation sends
                // nothing.
                if (amount.compareTo(BigDecimal.ZERO) < 0) {
                    writeDiscount(label, amount.abs());
                } else if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    writeAmountInput(label, amount.abs());
                }
            } else if (billItem.getSubtotal()) {
                variation = ReceiptUtils.computeVariationLine(billItem, this.context, bill);
                amount = (BigDecimal) variation.second;
                label = (String) variation.first;
                sendCommand("SUBT");
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    writeAmountInput(label, amount.abs());
                } else if (amount.compareTo(BigDecimal.ZERO) < 0) {
                    writeDiscount(label, amount.abs());
                }
            } else if (billItem.getRefund()) {
                String description = ReceiptPrinting.truncateText(escapeQuotes(ReceiptPrinting.getItemDescription(billItem)), getLineWidth());
                sendCommand(android.support.v4.media.a_2.appendAll(c_2.newBuilder("VEND REP=", map.get(billItem.getDepartment().getId()).getValue(), ",",
                        billItem.getQuantity().compareTo(BigDecimal.ONE) != 0
                        ? " QTY=" + this.quantityFormat.format(billItem.getQuantity()).replace(",", ".") + "," : "", " PREZZO="),
                        this.amountFormat.format(BillTotals.getUnitTotal(billItem, ReceiptUtils.decimalPrecision.intValue())).replace(",", "."), ", DES='", description, "', RESO"));
            }
            // Each wrapped note line is escaped and sent as PRMSG. Escaping can push a line past
            // 40 characters, and such a line keeps its first 40 characters behind two spaces, 42
            // in all.
            if (billItem.getNote() != null) {
                String note = billItem.getNote();
                if (note != null) {
                    for (String noteLine : ReceiptPrinter.wrapText(3, getLineWidth(), note)) {
                        note = escapeQuotes(noteLine);
                        if (note.length() > getLineWidth()) {
                            note = "  " + note.substring(0, getLineWidth());
                        }
                        sendCommand("PRMSG RIGA='" + note + "'");
                    }
                }
            }
        }
    }

    // rethrows checked printer exceptions from methods whose signatures do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged. T is
        // inferred as RuntimeException at each call site, and the RuntimeException return type
        // lets callers write throw sneakyThrow(e), though the method never returns.
        throw (T) thrown;
    }
}
