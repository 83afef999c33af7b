/*
 * Drives a networked receipt printer over a raw TCP socket by sending slash-delimited text
 * commands and checking a two-character status at the start of each reply. printReceipt,
 * printBillCopy and the reconciliation methods each open a socket, send a sequence of commands
 * built from bill or counter data through sendCommand, and close the socket in a finally block;
 * only printReceipt handshakes first. openDevice, writeText, printText, printTotalLine and
 * finishPrint split that same lifecycle across several calls. sendCommand and sendBinaryCommand
 * resend rejected commands using the static retryCount, and sendCommand records requests and
 * replies in transcript so a final failure can be reported with that history.
 */
package app.printer.axon;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import app.callbacks.PaymentListener;
import registry.AppLogger;
import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.resources5.StringIds;
import app.sales.support.PaymentHelpersKt;

import androidx.fragment.app.l_2;

import billing.format.QrCodes;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.axon.entity.AxonTCPConfig;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.Status;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps one socket per instance; every command method assumes openConnection has set socket,
 * otherwise socket.getOutputStream() fails with a NullPointerException.
 */
public final class AxonTcpPrinter extends BillValidatingPrinter {
    /**
     * Static, so shared by every instance; counts resends in the current command chain and is set
     * back to 0 on success or when retries run out. Busy and NACK resends in sendCommand raise the
     * same counter, so two busy resends leave only one NACK resend in that chain.
     */
    public static int retryCount = 0;
    /**
     * Supplies the host address; the port is fixed in openConnection.
     */
    public final AxonTCPConfig config;
    /**
     * Null until openConnection and again after closeConnection.
     */
    public Socket socket;
    /**
     * Request and reply log attached to the failure report in sendCommand; printLine clears it, as
     * do printReceipt and printReconciliationCopy, so after a failure it holds only what was sent
     * since the last clear.
     */
    public String transcript = "";

    public AxonTcpPrinter(Context context, AxonTCPConfig config, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter crashTracker) {
        super(context, printerModel, printerConfig, crashTracker);

        this.config = config;
    }

    /**
     * Prepares free text for a command field: each '/' becomes '~' so text cannot end a field
     * early, and case-insensitive matches of subtotale and totale are upper-cased with the letter
     * O swapped for the digit zero. Subtotale is replaced first; done the other way round,
     * "Subtotale" would become "SubT0TALE" instead of "SUBT0TALE". A second pass changes nothing,
     * so text sanitized in writeText and again in printLine comes out the same.
     */
    public static String sanitizeText(String value) {
        return value
                .replaceAll("(?i)subtotale", "SUBT0TALE")
                .replaceAll("(?i)SUBTOTALE", "SUBT0TALE")
                .replaceAll("(?i)totale", "T0TALE")
                .replaceAll("/", "~")
                .replaceAll("(?i)TOTALE", "T0TALE");
    }

    /**
     * Cuts value to at most length characters, e.g. truncate(3, "abcd") gives "abc"; shorter
     * strings come back unchanged. Both arguments must be non-null.
     */
    public static String truncate(final Integer length, String value) {
        if (value.length() > length) {
            return value.subSequence(0, length).toString();
        } else {
            return value;
        }
    }

    // the X command returns the last receipt number as a result
    public final long readReceiptNumber() throws IOException, PrinterException {
        // sendBinaryCommand returns only the reply bytes from offset 11 up to the next '/';
        // Long.valueOf then throws NumberFormatException if those bytes are not digits.
        byte[] mReceipt = sendBinaryCommand("X".getBytes(StandardCharsets.ISO_8859_1));
        ReceiptPrinter.checkText(String.format("response: %s", new String(mReceipt)));
        return Long.valueOf(new String(mReceipt));
    }

    /**
     * Prints two lines per campaign, the ASCII-converted label plus name and then the remaining
     * balance; a null or empty campaign list prints nothing.
     */
    public final void printCampaigns(Bill bill) throws IOException, PrinterException {
        if (bill.getBillCampaign() != null && bill.getBillCampaign().size() > 0) {
            for (BillCampaign campaign : bill.getBillCampaign()) {
                String campaignName = ReceiptPrinting.toAsciiText(campaign.getCampaignName());
                printLine(1, ReceiptPrinting.toAsciiText(context.getString(StringIds.applied_campaign) + campaignName));
                printLine(1, context.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(campaign.getBalance()));
            }
        }
    }

    @Override
    public final void abort() {
        // closeConnection swallows close errors, so aborting never throws, and it also waits 100
        // ms.
        closeConnection();
    }

    /**
     * Sorts the bill's own promo list in place, then prints a heading line and one description per
     * promo indented by two spaces; nothing prints for a null or empty list.
     */
    public final void printPromos(Bill bill) throws IOException, PrinterException {
        if (bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
            ReceiptUtils.sortItems(bill.getBillPromoList());

            printLine(1, context.getString(StringIds.applied_promo));
            for (BillPromo billPromo : bill.getBillPromoList()) {
                printLine(1, "  " + billPromo.getAppCommunication().getAppPromo().getDescriptionReceipt());
            }
        }
    }

    @Override
    @SneakyThrows
    public final void finishPrint() {
        // Ends the session opened by openDevice: sends m/, waits 300 ms, and closes the socket in
        // finally even when the command fails. An IOException becomes PRINTER_COMMAND_FAIL;
        // SneakyThrows lets that checked exception leave a method that declares none.
        try {
            sendCommand("m/");

            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
        } catch (IOException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            closeConnection();
        }
    }

    /**
     * Sends i and returns the sixth slash-separated field of the reply as a number, e.g.
     * "00/a/b/c/d/42/" yields 42. A reply with fewer than six fields or a non-numeric sixth field
     * yields 0; a socket error becomes NETWORK_EXCEPTION, while a PrinterException from
     * sendCommand passes through.
     */
    public final Long readCounter() throws PrinterException {
        try {
            String value = sendCommand("i");
            String[] components = value.split("/");
            return (components.length > 5) ? Long.parseLong(components[5]) : 0;
        } catch (IOException e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public final int getSpacing() {
        return 16;
    }

    /**
     * Sends commands for each fiscal item in bill order, skipping items that isNoFiscalPrint or
     * isFreeItem excludes. A plain sale sends a 3/S item line and a refund a 3/R line, each
     * carrying description, quantity, unit total and the department's printer value; a subtotal
     * item sends U/ instead. Sale and subtotal items may be followed by a 4/ variation command,
     * and every item that is not skipped by its note. The number formats used here are the
     * English, ungrouped ones printReceipt sets.
     */
    public final void printItems(Bill bill,  Map<String, DepartmentPrinterMap> departmentPrinterMapByDepartmentId) throws IOException, PrinterException {
        for (BillItem billItem : bill.getItems()) {
            if (ReceiptPrinter.isNoFiscalPrint(billItem)) continue;
            if (isFreeItem(billItem)) continue;

            // An item flagged as both subtotal and refund takes the subtotal branch; only a refund
            // without the subtotal flag reaches the last branch.
            if (!billItem.getSubtotal() && !billItem.getRefund()) {
                // A sale item whose department has no printer mapping stops the whole receipt with
                // DEPARTMENT_MAPPING_MISSING before anything for that item is sent.
                if (!departmentPrinterMapByDepartmentId.containsKey(billItem.getDepartment().getId())) {
                    throw new PrinterException(PrinterException.DEPARTMENT_MAPPING_MISSING);
                }

                String itemDescription = ReceiptPrinting.getItemDescription(billItem);
                String itemLine;
                // Direct printer models get one extra field after the department value: "1" or "0"
                // from the tax's ventilazione flag, or empty when the tax or the flag is null.
                if (PaymentUtilsKt.isDirectPrinterModel(printerModel)) {
                    String departmentPayload = "";
                    if (billItem.getTax() != null && billItem.getTax().getVentilazione() != null) {
                        Boolean isVentilation = billItem.getTax().getVentilazione();
                        departmentPayload = isVentilation ? "1" : "0";
                    }
                    // The description is sanitized before it is cut to 30 characters, so a '/' in
                    // it cannot add a field.
                    itemLine = String.format("3/S/%s//%s/%s/%s///%s/",
                            truncate(30, sanitizeText(itemDescription)),
                            quantityFormat.format(billItem.getQuantity()),
                            amountFormat.format(BillTotals.getUnitTotal(billItem, ReceiptUtils.decimalPrecision.intValue())),
                            departmentPrinterMapByDepartmentId.get(billItem.getDepartment().getId()).getValue(),
                            departmentPayload);
                } else {
                    itemLine = String.format("3/S/%s//%s/%s/%s//",
                            truncate(30, sanitizeText(itemDescription)),
                            quantityFormat.format(billItem.getQuantity()),
                            amountFormat.format(BillTotals.getUnitTotal(billItem, ReceiptUtils.decimalPrecision.intValue())),
                            departmentPrinterMapByDepartmentId.get(billItem.getDepartment().getId()).getValue());
                }
                sendCommand(itemLine);

                // The sign of the variation amount picks the command: a negative amount sends its
                // absolute value with fifth field 0, a positive one with fifth field 1, and zero
                // sends nothing. For example, an amount of -2 goes out as the formatted 2 with
                // fifth field 0. The description is cut to 20 characters.
                Pair<String, BigDecimal> variationLine = ReceiptUtils.computeVariationLine(billItem, context, bill);
                final BigDecimal amount = variationLine.second;
                final String description = truncate(20, sanitizeText(variationLine.first));
                if (amount.compareTo(BigDecimal.ZERO) < 0) {
                    sendCommand(String.format("4/%s/%s//0/0/1/", amountFormat.format(amount.abs()), description));
                } else if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    sendCommand(String.format("4/%s/%s//1/0/1/", amountFormat.format(amount.abs()), description));
                }

            } else if (billItem.getSubtotal()) {
                // A subtotal item sends U/ and then its variation with sixth field 1 instead of 0;
                // the sign rule is the same as for sale items.
                sendCommand("U/");

                Pair<String, BigDecimal> variationLine = ReceiptUtils.computeVariationLine(billItem, context, bill);
                final BigDecimal amount = variationLine.second;
                final String description = truncate(20, sanitizeText(variationLine.first));
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    sendCommand(String.format("4/%s/%s//1/1/1/", amountFormat.format(amount.abs()), description));
                } else if (amount.compareTo(BigDecimal.ZERO) < 0) {
                    sendCommand(String.format("4/%s/%s//0/1/1/", amountFormat.format(amount.abs()), description));
                }

            } else if (billItem.getRefund()) {
                // Refund lines use the non-direct sale layout, without the ventilation field, on
                // every model.
                String itemDescription = ReceiptPrinting.getItemDescription(billItem);
                String itemLine = String.format("3/R/%s//%s/%s/%s//",
                        truncate(30, sanitizeText(itemDescription)),
                        quantityFormat.format(billItem.getQuantity()),
                        amountFormat.format(BillTotals.getUnitTotal(billItem, ReceiptUtils.decimalPrecision.intValue())),
                        departmentPrinterMapByDepartmentId.get(billItem.getDepartment().getId()).getValue());
                sendCommand(itemLine);
            }

            // The note follows whatever was sent for the item, including subtotal and refund
            // items.
            printNote(billItem.getNote());
        }
    }

    /**
     * Prints a 43-space separator line, then each line that buildCurrencyLines produces from the
     * items total, the given size and the bill.
     */
    public final void printFooter(Integer size, Bill bill) throws IOException, PrinterException {
        printLine(1, StringUtils.repeat(" ", 43));
        ArrayList<String> footerLines = buildCurrencyLines(ReceiptUtils.computeItemsTotal(bill.getItems()), size, bill);
        for (String line : footerLines) printLine(1, line);
    }

    /**
     * Runs only when there is extra header text or a fidelity or Dramelor prepaid transaction. The
     * fidelity text, built for 43 columns, is joined with headerText and split on newlines, and
     * StringTokenizer skips empty lines. Each line is cut to 47 characters and shifted right by
     * half its spare width, e.g. a 27-character line has 20 spare and gets 10 leading spaces.
     */
    public final void printHeaderText(Bill bill, @Nullable String headerText) throws IOException, PrinterException {
        if (headerText != null || bill.getFidelityPrepayedTransaction() != null || bill.getDramelorPrepayedTransaction() != null) {
            String firstLineText = ReceiptPrinting.buildFidelityText(43, context, bill, header, true);
            String finalText = firstLineText;

            if (headerText != null) {
                finalText = l_2.concat(finalText, headerText);
            }

            StringTokenizer tokens = new StringTokenizer(finalText, "\n");
            while (tokens.hasMoreTokens()) {
                String text = tokens.nextToken();
                if (text.length() > 47) {
                    text = text.substring(0, 47);
                }

                int spaceCount = 47 - text.length();
                int leftSpace = spaceCount / 2;
                // Given an empty pad string, StringUtils.leftPad pads with spaces, so this yields
                // leftSpace spaces.
                String leftPad = StringUtils.leftPad("", leftSpace, "");
                text = leftPad + text;
                printLine(1, text);
            }
        }
    }

    /**
     * Wraps a non-null note with ReceiptPrinter.wrapText at 43 columns and prints each wrapped
     * line with style value 1; a null note prints nothing.
     */
    public final void printNote(@Nullable String note) throws IOException, PrinterException {
        if (note != null) {
            ArrayList<String> lines = ReceiptPrinter.wrapText(3, 43, note);
            for (String line : lines) printLine(1, line);
        }
    }

    /**
     * Matches the 47-character cut in printLine and the centering width used in writeText and
     * printHeaderText.
     */
    @Override
    public final int getLineWidth() {
        return 47;
    }

    /**
     * Only for RT models: sends a and assembles a code from the reply's fourth and sixth slash
     * fields, e.g. a fourth field "ABCDEFGH" and a sixth "12XY" give "ABM12CDEFG". Any exception,
     * including a reply with too few or too short fields, yields null, as does a non-RT model.
     */
    public final String readFiscalCode() {
        try {
            if (usesRtModel()) {
                String[] values = sendCommand("a").split("/");
                String fiscalCode = values[3].substring(0, 2) + "M" + values[5].substring(0, 2) + values[3].substring(2, 7);
                ReceiptPrinter.checkText(fiscalCode);
                return fiscalCode;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    @Override
    public final int getMaxLabelWidth() {
        return 32;
    }

    /**
     * Connects to the configured address on a fixed port and allows 15 seconds for the connection;
     * each later read blocks for at most 120 seconds before a SocketTimeoutException, which
     * callers handle as an IOException.
     */
    public final void openConnection() throws IOException {
        SocketAddress socketAddress = new InetSocketAddress(config.getAddress(), 9101);
        socket = new Socket();
        socket.setSoTimeout(120000);
        socket.connect(socketAddress, 15000);
    }

    /**
     * Clears transcript, then sends the text as a 7/1 command with startBold as the third field;
     * the text is sanitized before it is cut to 47 characters.
     */
    public final void printLine(int startBold, String line) throws IOException, PrinterException {
        transcript = "";
        sendCommand(String.format("7/1/%s/%s/", startBold, truncate(47, sanitizeText(line))));
    }

    /**
     * Sets socket to null even if close failed, so any later command needs a new openConnection,
     * then pauses 100 ms and ignores interruption of that pause.
     */
    public final void closeConnection() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        socket = null;

        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Writes request as ISO-8859-1 and does one read of up to 100 bytes. A reply starting "00" is
     * success, and the whole buffer is returned as a string, so unused zero bytes trail the
     * printer's text. A "1A" reply is resent after 10 s up to 12 times, giving 13 sends and about
     * two minutes before failing; any other reply is resent after 500 ms up to 3 times, 4 sends in
     * all. On final failure the transcript goes to exceptionTracker and PRINTER_COMMAND_FAIL is
     * thrown.
     */
    public final String sendCommand(String request) throws IOException, PrinterException {
        String retVal = "";

        OutputStream socketOutput = socket.getOutputStream();
        InputStream socketInput = socket.getInputStream();

        // Only the first attempt logs the request; NACK resends are logged as RESEND lines
        // instead, and busy resends are not logged.
        if (retryCount == 0) {
            transcript += request + "\n";
        }

        byte[] response = new byte[100];
        byte[] mRequest = request.getBytes(StandardCharsets.ISO_8859_1);
        ReceiptPrinter.checkText(String.format("request: %s", request));

        socketOutput.write(mRequest);
        socketOutput.flush();

        socketInput.read(response);

        // The counter is reset so the next command starts with a full retry budget.
        if (response[0] == '0' && response[1] == '0') {
            retryCount = 0;
            transcript += new String(response);
            retVal = new String(response);
            retryCount = 0;
        } else {
            PaymentListener ET = exceptionTracker;

            if (response[0] == '1' && response[1] == 'A') {
                /// printer busy
                if (retryCount < 12) {
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    retryCount++;
                    // Resends recurse, so the result or exception of the last attempt becomes this
                    // call's result.
                    retVal = sendCommand(request);
                } else {
                    retryCount = 0;
                    Bundle extras = new Bundle();
                    // Busy exhaustion is reported under PrinterMessage, while other failures below
                    // use PrinterResponse.
                    extras.putString("PrinterMessage", transcript + "Printer is busy");
                    ET.onResult(extras, "AxonPrinter", "print_fail_command");

                    throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                }
            } else {
                if (retryCount < 3) {
                    AppLogger.log("response: NACK SEND " + retryCount);
                    retryCount++;

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    transcript += new String(response) + "\n";
                    transcript += "RESEND " + retryCount + request + "\n";
                    retVal = sendCommand(request);
                } else {
                    retryCount = 0;
                    transcript += new String(response) + "\n";
                    Bundle extras = new Bundle();
                    extras.putString("PrinterResponse", transcript);
                    ET.onResult(extras, "AxonPrinter", "print_fail_command");

                    throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
                }
            }
        }

        return retVal;
    }

    /**
     * Unlike sendCommand, reads exactly 20 bytes, blocking until all arrive or the read times out,
     * and does not touch transcript. On "00" it returns the bytes from offset 11 up to the first
     * '/', e.g. "1234/" at offset 11 yields the four bytes of 1234; that '/' must lie within the
     * 20 bytes. Other replies are resent after 500 ms up to 3 times before PRINTER_COMMAND_FAIL.
     */
    public final byte[] sendBinaryCommand(byte[] request) throws IOException, PrinterException {
        OutputStream socketOutput = socket.getOutputStream();
        InputStream inpSocket = socket.getInputStream();
        DataInputStream socketIS = new DataInputStream(inpSocket);
        byte[] response = new byte[20];
        ReceiptPrinter.checkText(String.format("request: %s", new String(request)));

        socketOutput.write(request);
        socketOutput.flush();

        socketIS.readFully(response);

        if (response[0] == '0' && response[1] == '0') {
            byte[] fiscalByte;
            int length = 0;
            // The first pass counts the payload length so the second can copy it into an array of
            // exact size.
            for (int i = 11; response[i] != '/'; i++) {
                length++;
            }

            fiscalByte = new byte[length];
            int j = 0;
            for (int i = 11; response[i] != '/'; i++) {
                fiscalByte[j] = response[i];
                j++;
            }
            retryCount = 0;
            return fiscalByte;
        }
        if (retryCount < 3) {
            AppLogger.log("response: NACK SEND X " + retryCount);
            retryCount++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return sendBinaryCommand(request);
        }
        retryCount = 0;

        throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    @Override
    @SneakyThrows
    public final void printText(String s) {
        // Sends the fixed command 7/1/20//, putting 20 where printLine puts its style value and
        // leaving the text field empty.
        try {
            sendCommand("7/1/20//");
        } catch (IOException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    @Override
    @SneakyThrows
    public final void printBillCopy(Bill bill) {
        // Opens its own connection without a handshake, prints the receipt number and formatted
        // date padded to 43 columns, sends the gift-receipt QR payload prefixed by its character
        // length, and ends with m/. A failure to open becomes NETWORK_EXCEPTION and a later socket
        // error PRINTER_COMMAND_FAIL; the socket is closed in every case.
        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            DateFormat hourFormatter = android.text.format.DateFormat.getDateFormat(context);
            String dateString = hourFormatter.format(bill.getDate());
            String sb = bill.getReceipt().getNumber() + " " + dateString;
            printLine(1, ReceiptPrinting.rightPadText(context.getString(StringIds.printer_receipt_name, sb), 43, " "));
            String receiptQrcode = QrCodes.buildGiftReceiptQr(bill);
            sendCommand(String.format("[/32/0/0/99/%s/%s", receiptQrcode.length(), receiptQrcode));
            sendCommand("m/");
        } catch (IOException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            closeConnection();
        }
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl reconciliation) throws PrinterException {
        // Sends x/7////// on a fresh connection, then reads the counter and, for RT models, the
        // code from readFiscalCode over the same socket before closing it; a non-numeric counter
        // falls back to 0.
        transcript = "";
        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            sendCommand("x/7//////");
            return new PrinterReconciliationResponseImpl(readCounter(), readFiscalCode());
        } catch (IOException e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        } finally {
            closeConnection();
        }
    }

    @Override
    @SneakyThrows
    public final PrinterReceiptResponseImpl printReceipt(CompanyInfo companyInfo, boolean showOperator, Bill bill, Map<String, DepartmentPrinterMap> departmentPrinterMapByDepartmentId, List<DaltaVel> paymentPrinterMaps, @Nullable String additionalInfo, ReceiptData receiptData) {
        // Sends a whole receipt over one connection in this order: handshake, optional operator
        // line, items, lottery code or else tax code or VAT number, }/, payments, footer, order
        // label, campaigns, promos, note, header text, 7/1/6//, q/1 for bills with cash, and then
        // it reads back the receipt number. The socket is closed in finally; a socket error after
        // connecting becomes PRINTER_COMMAND_FAIL.
        transcript = "";

        // English symbols and no grouping make item and payment numbers use '.' and no thousands
        // separators, so 1234.5 never appears as 1.234,5; printItems and printPayment format with
        // these settings.
        quantityFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
        quantityFormat.setGroupingUsed(false);
        amountFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
        amountFormat.setGroupingUsed(false);

        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            PrinterReceiptResponseImpl printerReceiptResponseImpl = new PrinterReceiptResponseImpl();
            // handshake with the printer
            handshake();

            User operator = bill.getUser();
            // The operator line needs both a user on the bill and showOperator.
            if (operator != null && showOperator) {
                printLine(1, context.getString(StringIds.operator_name, bill.getUser().getUsername()));
            }

            // print items
            printItems(bill, departmentPrinterMapByDepartmentId);

            // A lottery code wins over tax identifiers; otherwise a non-empty tax code is used,
            // falling back to the VAT number.
            if (n_2.hasLotteryCode(bill)) {
                sendCommand(String.format("I/%s/0/", bill.getLotteryCode()));
            } else if (n_2.hasTaxCodeOrVatNumber(bill)) {
                String tc = (bill.getTaxCode() != null && !bill.getTaxCode().isEmpty()) ? bill.getTaxCode() : bill.getVatNumber();
                sendCommand(String.format("I/%s/0/", tc));
            }

            sendCommand("}/");

            // payments
            for (Payment payment : PaymentUtilsKt.buildPaymentsSplit(bill, true, printerModel)) {
                if (payment.getPrint() != null && !payment.getPrint()) {
                    continue;
                }
                printPayment(paymentPrinterMaps, payment);
            }

            // footer
            printFooter(47, bill);
            String orderNumber = ReceiptPrinter.buildOrderLabel(context, bill);
            // The order label, when present, uses style value 3 rather than 1.
            if (orderNumber != null)
                printLine(3, orderNumber);
            printCampaigns(bill);
            printPromos(bill);
            printNote(bill.getNote());
            printHeaderText(bill, additionalInfo);

            sendCommand("7/1/6//");

            // q/1 is sent only when the bill has a cash payment.
            if (ReceiptUtils.hasPaymentType(bill, PaymentType.CASH)) {
                sendCommand("q/1");
            }

            // get the receipt number
            long receiptNumber = readReceiptNumber();
            printerReceiptResponseImpl.number = receiptNumber;

            // Only RT models get a zNumber, taken as the printer counter plus one; otherwise this
            // method leaves it unset and the log shows an empty value.
            if (usesRtModel()) {
                printerReceiptResponseImpl.zNumber = readCounter() + 1;
            }

            Long counterValue = printerReceiptResponseImpl.zNumber;
            ReceiptPrinter.checkText(String.format("receipt number: %s %s", counterValue != null ? counterValue : "", receiptNumber));

            return printerReceiptResponseImpl;
        } catch (IOException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            closeConnection();
        }
    }

    @Override
    public final PrinterStatus getStatus() {
        // Reports OK without contacting the printer.
        return new PrinterStatus(Status.OK, null, null);
    }

    @Override
    public final void onBillPrinted(Bill bill, PrinterSettingImpl printerSettings) throws PrinterException {
        // Runs the parent's handling first, then checks the departments, the payment printer
        // mappings (passing whether the model is direct) and the service and goods payments
        // against the settings.
        super.onBillPrinted(bill, printerSettings);

        BillValidatingPrinter.validateDepartments(bill, printerSettings);
        BillValidatingPrinter.validatePaymentPrinters(bill, printerSettings, PaymentUtilsKt.isDirectPrinterModel(printerModel));
        BillValidatingPrinter.validateServiceAndGoodsPayments(bill);
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation) throws PrinterException {
        try {
            try {
                openConnection();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            sendCommand("x/1//////");
            sendCommand("x/7//////");

            return new PrinterReconciliationResponseImpl(readCounter(), readFiscalCode());
        } catch (IOException e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        } finally {
            closeConnection();
        }
    }

    @Override
    @SneakyThrows
    public final void writeText(String text) {
        // Maps the current size and style to printLine's style value: 4 for double width and
        // height, 2 for double width, 3 for double height, 5 for bold, otherwise 1. Size takes
        // priority, so bold double-width text uses 2. Text counts as bold when any entry of styles
        // equals 0.
        final int startBold;
        final boolean doubleWidth = textSize != NORMAL && textSize == DOUBLE;
        final boolean doubleHeight = heightScale != NORMAL && heightScale == DOUBLE;

        boolean isBold = false;

        for (int style : styles) {
            if (style == 0) {
                isBold = true;
            }
        }

        if (doubleWidth && doubleHeight) {
            startBold = 4;
        } else if (doubleWidth) {
            startBold = 2;
        } else if (doubleHeight) {
            startBold = 3;
        } else if (isBold) {
            startBold = 5;
        } else {
            startBold = 1;
        }

        // Each newline-separated line is printed on its own, and an empty line is sent as a single
        // space; centered lines use width 23 under double height, otherwise 47.
        for (String line : text.split("\\n")) {
            if (line.length() == 0) line = " ";

            if (alignment == ALIGN_CENTER) {
                int width = doubleHeight ? 23 : 47;
                line = ReceiptPrinting.centerText(line, width);
            }

            try {
                printLine(startBold, sanitizeText(line));
            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        }
    }

    @Override
    @SneakyThrows
    public final void openDevice() {
        // Opens the socket and handshakes, leaving the connection open for writeText, printText
        // and printTotalLine until finishPrint or abort closes it.
        try {
            openConnection();
            handshake();
        } catch (IOException e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }
    }

    /**
     * Sends X and reads up to 20 bytes; a reply not starting "00" throws PRINTER_COMMAND_FAIL. It
     * then reads the next chunk of reply data before anything else is written, so that data is not
     * taken as the reply to a later command. When byte 9 of the first reply is not '0', it also
     * sends +/.
     */
    public final void handshake() throws IOException, PrinterException {
        OutputStream socketOutput = socket.getOutputStream();
        InputStream socketInput = socket.getInputStream();
        byte[] response = new byte[20];

        socketOutput.write("X".getBytes(StandardCharsets.ISO_8859_1));
        socketOutput.flush();

        socketInput.read(response);
        boolean err = false;

        if (response[0] == '0' && response[1] == '0') {
            err = response[9] != '0';
            socketInput.read(response);

            if (err) {
                sendCommand("+/");
            }

        } else {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    @Override
    @SneakyThrows
    public final void printTotalLine(String billText, String totalText) {
        // Sends both texts as 7/0 commands with third fields 1 and 2; they are sanitized but,
        // unlike in printLine, not cut to 47 characters, and transcript is not cleared.
        try {
            sendCommand("7/0/1/" + sanitizeText(billText) + "/");

            sendCommand("7/0/2/" + sanitizeText(totalText) + "/");
        } catch (IOException e) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    /**
     * Builds one 5/ command from the value of the matching payment printer map and the formatted
     * amount. On direct models, tickets, fidelity cards, deferred payments and payments matching
     * isVoucherOrUncollectedServices or isVoucherGoodsOrUncollected each add their own trailing
     * codes. These are checked in that order, so the first match wins; any other payment, and
     * every payment on other models, sends the plain form.
     */
    public final void printPayment(List<DaltaVel> availablePrinterMaps, Payment payment) throws IOException, PrinterException {
        String payCommand;

        if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && payment.getPaymentType().compareTo(PaymentType.TICKET) == 0) {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            // The ticket amount is per ticket: the total divided by the ticket count to 2 decimals
            // with HALF_DOWN, e.g. 10.01 over 2 tickets is 5.005, sent as 5.00 with count 2. A
            // null count divides by one and sends count 1.
            BigDecimal amount = payment.getAmount().divide(payment.getTicketNumber() != null ? (BigDecimal.valueOf(payment.getTicketNumber())) : BigDecimal.ONE, 2, RoundingMode.HALF_DOWN);
            int ticketNumber = payment.getTicketNumber() != null ? payment.getTicketNumber() : 1;
            payCommand = String.format("5/%s/%s////NR/TKT/%d/", daltaVel.getValue(), amountFormat.format(amount), ticketNumber);
        } else if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && payment.getPaymentType().compareTo(PaymentType.FIDELITYCARD) == 0) {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            payCommand = String.format("5/%s/%s////SP/BM/", daltaVel.getValue(), amountFormat.format(payment.getAmount()));
        } else if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && payment.getPaymentType().compareTo(PaymentType.DEFERRED) == 0) {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            payCommand = String.format("5/%s/%s////NR/SF/", daltaVel.getValue(), amountFormat.format(payment.getAmount()));
        } else if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && PaymentHelpersKt.isVoucherOrUncollectedServices(payment)) {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            payCommand = String.format("5/%s/%s////NR/SE/", daltaVel.getValue(), amountFormat.format(payment.getAmount()));
        } else if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && PaymentHelpersKt.isVoucherGoodsOrUncollected(payment)) {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            payCommand = String.format("5/%s/%s////NR/AL/", daltaVel.getValue(), amountFormat.format(payment.getAmount()));
        } else {
            DaltaVel daltaVel = PaymentUtilsKt.findMatchingPrinterMap(availablePrinterMaps, payment);
            payCommand = String.format("5/%s/%s////", daltaVel.getValue(), amountFormat.format(payment.getAmount()));
        }

        sendCommand(payCommand);
    }
}
