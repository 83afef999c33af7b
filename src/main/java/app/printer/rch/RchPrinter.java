/*
 * Drives a fiscal receipt printer over a TCP socket by sending framed text commands and checking
 * each acknowledgement. connect opens the socket and resets the frame sequence digit. sendCommand
 * wraps a command, writes it and reads the ACK and, for non-query commands, the start of the
 * reply; most callers then drain the rest of the reply with awaitEtx. Query commands starting with
 * "<</?" hand the raw stream to readStatus, readCounter, readReceiptNumber and readSerial, which
 * parse fixed character positions. socket, sequence and commandLog are shared mutable state, so
 * every sendCommand call needs an earlier connect on the same instance.
 */
package app.printer.rch;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import billing.format.QrCodes;
import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;
import app.resources5.StringIds;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.printer.rch.entity.RCHConfig;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.Status;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public final class RchPrinter extends BillValidatingPrinter {
    /**
     * @brief Configurazione di rete (indirizzo e porta) della stampante fiscale.
     */
    public final RCHConfig config;

    /**
     * @brief La socket TCP utilizzata per la comunicazione con la stampante fiscale.
     */
    public Socket socket;
    /**
     * Frame sequence digit appended to each command. connect sets it to 0 and sendCommand wraps it
     * back to 0 after 8, so successive frames carry 0 through 8 in turn.
     */
    public int    sequence;

    /**
     * Running text of the commands sent and the ACK or NACK seen for each. printReceipt and both
     * reconciliation methods clear it, and sendCommand attaches it to the exceptionTracker report
     * whenever the printer rejects a command.
     */
    public String commandLog = "";

    /**
     * Only stores the configuration. No connection is opened until connect runs.
     */
    public RchPrinter(final Context  context,
                      final RCHConfig config,
                      final PrinterModel printerModel,
                      final PrinterConfig printerConfig,
                      final CrashReporter crashReporter ) {
        super(context, printerModel, printerConfig, crashReporter);
        this.config = config;
    }


    /**
     * Prefixes (47 - length) / 2 spaces; StringUtils treats the empty pad string as a single
     * space. A 7-character line gets 20 leading spaces and no trailing ones, and a line over 47
     * characters is cut to its first 47.
     */
    public static String centerLine (final String line) {
        final int NUM_CHAR = 47;
        final String result;
        if (line.length() > NUM_CHAR) {
            result = line.substring(0, NUM_CHAR);
        } else {
            result = StringUtils.leftPad("", (NUM_CHAR - line.length()) / 2, "") + line;
        }
        return result;
    }


    /**
     * null gives "", parentheses become square brackets, and the words TOTALE and TOTAL are
     * rewritten with a zero in place of the O before ReceiptPrinting.toAsciiText reduces the text
     * to ASCII. For example, "Totale (ivato)" becomes "T0TALE [ivato]" ahead of the ASCII step.
     */
    public static String sanitize (final String templateParam) {
        String template = templateParam;
        if (template == null) {
            return "";
        }

        // Parentheses delimit the text field in RCH commands
        template = template.replaceAll("\\)", "]").replaceAll("\\(", "[");

        // The first pass ignores case, so "Totale" also becomes "T0TALE". The second pass is
        // case-sensitive, so a lowercase "total" standing alone is left unchanged.
        template = template.replaceAll("(?i)TOTALE", "T0TALE").replaceAll("TOTAL", "T0TAL");

        template = ReceiptPrinting.toAsciiText(template);

        return template;
    }


    /**
     * Discards every byte up to and including the ETX byte 0x03 that ends a printer reply. If the
     * stream ends first, an EOFException is thrown instead of looping forever. A silent printer
     * blocks here only until the two-minute read timeout set in connect.
     */
    public static void awaitEtx (final InputStream in) throws IOException {
        int ch;
        while ((ch = in.read()) != 0x03) {
            if (ch == -1) {
                throw new EOFException();
            }
        }
    }


    /**
     * Opens a fresh connection and drains the reply to "=o". The socket stays open for the print
     * calls that follow, until finishPrint. This override declares no checked exceptions, so
     * failures are rethrown unchecked through sneakyThrow, with socket errors reported as
     * NETWORK_EXCEPTION.
     */
    @Override
    public final void openDevice () {
        try {
            connect();
            awaitEtx(sendCommand("=o"));
        } catch (PrinterException e) {
            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(new PrinterException(PrinterException.NETWORK_EXCEPTION));
        }
    }


    /**
     * Ends a session begun by openDevice: it sends "=o" again, closes the socket and pauses 100
     * ms, ignoring interruption. An I/O failure here is reported as PRINTER_COMMAND_FAIL rather
     * than NETWORK_EXCEPTION.
     */
    @Override
    public final void finishPrint () {
        try {
            awaitEtx(sendCommand("=o"));
            disconnect();
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ignored) {
            }
        } catch (PrinterException e) {
            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
        }
    }


    /**
     * Sends "=C3", "=C10" and "=C1" on a connection of its own. A failed connect gives
     * NETWORK_EXCEPTION and a failed command gives PRINTER_COMMAND_FAIL, while readCounter maps
     * its own failures to NETWORK_EXCEPTION.
     */
    @Override
    public final PrinterReconciliationResponseImpl printReconciliation (final ReconciliationImpl rec) throws PrinterException {
        commandLog = "";
        try {
            try {
                connect();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            try {
                awaitEtx(sendCommand("=C3"));
                awaitEtx(sendCommand("=C10"));
                awaitEtx(sendCommand("=C1"));

            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }

            // readCounter and readSerial must run before the disconnect in finally, because both
            // send queries on the open socket. readSerial yields null on non-RT models or on any
            // failure.
            return new PrinterReconciliationResponseImpl(readCounter(), readSerial());
        } finally {
            disconnect();
        }
    }


    /**
     * Follows the same steps as printReconciliation: the same three commands on a fresh
     * connection, the same counter and serial reads, and the same error mapping.
     */
    @Override
    public final PrinterReconciliationResponseImpl printReconciliationCopy (final ReconciliationImpl rec) throws PrinterException {
        commandLog = "";
        try {
            try {
                connect();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            try {
                awaitEtx(sendCommand("=C3"));
                awaitEtx(sendCommand("=C10"));
                awaitEtx(sendCommand("=C1"));

            } catch (IOException e) {
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }

            return new PrinterReconciliationResponseImpl(readCounter(), readSerial());
        } finally {
            disconnect();
        }
    }

    /**
     * Frames one command and waits for the printer's verdict. The frame is STX, "00", the payload
     * length as three digits, "z", the payload, the sequence digit, a two-digit lowercase hex XOR
     * checksum and ETX. For "=o" with sequence 0, the bytes before the checksum are 02 followed by
     * "00002z=o0". Their XOR is 0x28, so "28" is sent just before 03.
     */
    public final InputStream sendCommand (final String command) throws IOException, PrinterException {
        final OutputStream out = socket.getOutputStream();
        final InputStream  in  = socket.getInputStream();

        // Wrapping at 9 keeps the sequence field one character wide.
        if (sequence == 9) {
            sequence = 0;
        }

        commandLog += command + "\n";
        // The length field counts bytes, not characters; for the ASCII text that sanitize
        // produces, the two are the same.
        final byte[] commandData = command.getBytes();
        final int    seq         = sequence++;

        // make message
        byte[] buf = new byte[0];
        buf = ArrayUtils.addAll(buf, (byte) 0x02);
        buf = ArrayUtils.addAll(buf, "00".getBytes());
        buf = ArrayUtils.addAll(buf, StringUtils.leftPad(String.valueOf(commandData.length), 3, "0").getBytes());
        buf = ArrayUtils.addAll(buf, "z".getBytes());
        buf = ArrayUtils.addAll(buf, commandData);
        buf = ArrayUtils.addAll(buf, String.valueOf(seq).getBytes());

        // XOR checksum over the whole frame
        byte[] chk = new byte[] { buf[0] };
        // Starts from the STX byte and XORs every later byte, covering the length, payload and
        // sequence digit but not the checksum or ETX.
        for (int i = 1; i < buf.length; i++) {
            chk[0] ^= buf[i];
        }

        // A byte formatted with %02x prints as its unsigned value, so a checksum with the high bit
        // set still yields exactly two hex characters.
        buf = ArrayUtils.addAll(buf, String.format("%02x", chk[0]).getBytes());
        buf = ArrayUtils.add(buf, (byte) 0x03);

        ReceiptPrinter.checkText(String.format("request: %s", command));
        out.write(buf);
        out.flush();

        // read response
        int resp = in.read();
        // The first reply byte decides the outcome. 0x06 (ACK) continues. 0x15 (NACK), or any
        // other value including -1 at end of stream, is logged, reported and thrown as
        // PRINTER_COMMAND_FAIL.
        if (resp == 0x06) {
            commandLog += "ACK\n";
        } else {
            if (resp == 0x15) {
                commandLog += "NACK\n";
                Bundle bundle = new Bundle();
                bundle.putString("PrinterMessage", commandLog);
                this.exceptionTracker.onResult(bundle, "RCHPrinter", "print_fail_command");
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            } else {
                commandLog += "UNKNOWN NACK" + resp + "\n";
                Bundle bundle = new Bundle();
                bundle.putString("PrinterMessage", commandLog);
                this.exceptionTracker.onResult(bundle, "RCHPrinter", "print_fail_command");
                throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
            }
        }

        // The query reply stays unread on the stream, so the caller must consume it before the
        // next command. Otherwise its bytes would be read as that command's acknowledgement.
        if (command.startsWith("<</?")) {
            // query commands: the caller reads the reply
            return in;
        }

        // command successful, look for <STX>
        resp = in.read();
        // After the ACK of a non-query command, the next byte must be STX; anything else counts as
        // a failed command.
        if (resp != 0x02) {
            Bundle bundle = new Bundle();
            bundle.putString("PrinterMessage", commandLog);
            this.exceptionTracker.onResult(bundle, "RCHPrinter", "print_fail_command");
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }

        // read up to 7 characters of response detail, stopping at <ETX>
        for (int i = 0; i < 7; i++) {
            // If one of the first six bytes after STX is ETX, the method returns at once and skips
            // the 'O' check. Otherwise the loop ends with the seventh byte in resp, which is the
            // one tested below.
            if (resp == 0x03) {
                return in;
            }
            resp = in.read();
        }

        // the last character read must be 'O'
        if (resp != 'O' && !command.equalsIgnoreCase("=k")) {
            // Reached only when the seventh byte is not 'O' and the command is neither "=k" nor
            // "=K", because the comparison ignores case. The log is reported before
            // PRINTER_COMMAND_FAIL is thrown.
            Bundle bundle = new Bundle();
            bundle.putString("PrinterMessage", commandLog);
            this.exceptionTracker.onResult(bundle, "RCHPrinter", "print_fail_command");
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }

        return in;
    }


    /**
     * Uses its own short-lived connection, and a failed connect yields OFFLINE instead of an
     * exception. connect replaces the socket field and the finally block nulls it, so a session
     * opened by openDevice does not survive this call.
     */
    @Override
    public final PrinterStatus getStatus () {
        try {
            try {
                connect();
            } catch (IOException e) {
                return new PrinterStatus(Status.OFFLINE, null, null);
            }

            return readStatus();
        } finally {
            disconnect();
        }
    }

    /**
     * 47 columns matches the width hard-coded in centerLine, writeText and the padding used
     * throughout printReceipt.
     */
    @Override
    public final int getLineWidth () {
        return 47;
    }


    @Override
    public final int getSpacing () {
        return 20;
    }


    /**
     * 35 is also the size printReceipt passes to printTotals.
     */
    @Override
    public final int getMaxLabelWidth () {
        return 35;
    }


    /**
     * Each newline-separated piece is sent as its own printLine command. With double height,
     * centering uses 23 columns, but printLine still truncates at getLineWidth (47). A failure
     * aborts the remaining lines through an unchecked rethrow.
     */
    @Override
    public final void writeText (String text) {
        final int charsPerLine = heightScale == DOUBLE ? 23 : 47;
        String[]  lines        = text.split("\n");
        for (final String line : lines) {
            final String n_line = alignment == ALIGN_CENTER ? ReceiptPrinting.centerText(line, charsPerLine) : line;
            try {
                printLine(sanitize(n_line));
            } catch (PrinterException e) {
                throw sneakyThrow(e);
            } catch (IOException e) {
                throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
            }
        }
    }

    /**
     * A blank description sends only "=K", the same command printReceipt sends before its items.
     * Otherwise the description and the amount go out as two separate "=D1" and "=D2" text
     * commands.
     */
    @Override
    public final void printTotalLine (final String descr, final String amount) {

        try {
            if (descr.trim().isEmpty()) {
                awaitEtx(sendCommand("=K"));
            } else {
                awaitEtx(sendCommand("=D1/(" + sanitize(descr) + ")"));
                awaitEtx(sendCommand("=D2/(" + sanitize(amount) + ")"));
            }
        } catch (PrinterException e) {
            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(new PrinterException(PrinterException.NETWORK_EXCEPTION));
        }
    }


    /**
     * Wraps the sanitized text in the "=\"/?A/(...)" command. Lines longer than getLineWidth are
     * cut to 47 characters, so callers that rightPad to 47 print exactly one full line.
     */
    public final void printLine (final String line) throws IOException, PrinterException {
        final String fix_line = sanitize(line);
        awaitEtx(sendCommand("=\"/?A/(" +
                ((line.length() > getLineWidth()) ? fix_line.substring(0, getLineWidth()) : fix_line) + ")"));
    }

    /**
     * A null or empty note prints nothing. Otherwise a full-width blank line comes first, then
     * wrapText breaks the note using getLineWidth as the width, and each piece goes through
     * printLine.
     */
    public final void printNote (String note) throws IOException, PrinterException {
        if (note != null && !note.isEmpty()) {
            final ArrayList<String> notes =
                    ReceiptPrinter.wrapText(3, getLineWidth(), note);
            printLine(StringUtils.repeat(" ", getLineWidth()));
            for (String textLine : notes) {
                printLine(textLine);
            }
        }
    }

    /**
     * The code is placed in the "=\"/?L/$1/(...)" command exactly as given, without passing
     * through sanitize.
     */
    public final void printLotteryCode (final String code) throws IOException, PrinterException {
        awaitEtx(sendCommand(String.format("=\"/?L/$1/(%s)", code)));
    }

    /**
     * Works like printLotteryCode but uses the "=\"/?C/" command; printReceipt sends either a tax
     * code or a VAT number through it.
     */
    public final void printTaxCode (final String code) throws IOException, PrinterException {
        awaitEtx(sendCommand(String.format("=\"/?C/(%s)", code)));
    }


    /**
     * Sanitizes the whole text once (null becomes ""), wraps it at getLineWidth and sends each
     * piece directly rather than through printLine. No further sanitizing or truncation takes
     * place.
     */
    public final void printNotes (String notes) throws IOException, PrinterException {
        final String sanitized = sanitize(notes);
        final ArrayList<String> formatted =
                ReceiptPrinter.wrapText(3, getLineWidth(), sanitized);
        for (String note : formatted) {
            awaitEtx(sendCommand("=\"/?A/(" + note + ")"));
        }
    }


    /**
     * Stampa il nome dello scontrino e il relativo codice QR.
     */
    @Override
    public final void printBillCopy (final Bill bill) {

        // The date is formatted with the device's locale date format taken from
        // android.text.format.DateFormat.
        final Context ctx = context;
        final DateFormat formatDate = android.text.format.DateFormat.getDateFormat(ctx);


        try {
            try {
                connect();
            } catch (IOException e) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            // Runs on its own connection, independent of openDevice and finishPrint, with "=o"
            // sent before and after the copy.
            awaitEtx(sendCommand("=o"));
            final String copy_receipt = ctx.getString(StringIds.printer_receipt_name, bill.getReceipt().getNumber() + " " + formatDate.format(bill.getDate()));
            printLine(copy_receipt);
            String qr = QrCodes.buildGiftReceiptQr(bill);

            final int CODEQR2D_CORRECTION_LEVEL = 1;
            // The QR command joins "1" and the correction level, so with level 1 the prefix is
            // "=\"/$11/(", followed by the QR text and ")".
            awaitEtx(sendCommand("=\"/$" + "1" + CODEQR2D_CORRECTION_LEVEL + "/(" + qr + ")"));

            awaitEtx(sendCommand("=o"));
        } catch (PrinterException e) {
            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
        } finally {
            disconnect();
        }
    }


    /**
     * Prints a full fiscal sale on one connection and returns the printer's receipt number, plus
     * the next Z number on RT models. The bill must pass BillTotals.isRefundSequence before any
     * I/O. Checked failures escape unchecked through sneakyThrow, and the finally block closes the
     * socket whatever happens.
     */
    @Override
    public final PrinterReceiptResponseImpl printReceipt (final CompanyInfo company,
                                                    final boolean operatorsEnabled,
                                                    final Bill bill,
                                                    final Map departmentMap,
                                                    final List payments,
                                                    final String copySuffix,
                                                    final ReceiptData receiptData) {

        final Context ctx = context;
        if (!BillTotals.isRefundSequence(bill)) {
            throw sneakyThrow(new PrinterException(PrinterException.PRINT_REFUND_SEQUENCE_WRONG));
        }


        commandLog = "";
        // The shared formatters are changed in place, so grouping stays off for every later use of
        // quantityFormat and amountFormat on this instance.
        final DecimalFormat quantityFormat = this.quantityFormat;
        quantityFormat.setGroupingUsed(false);
        final DecimalFormat amountFormat = this.amountFormat;
        amountFormat.setGroupingUsed(false);


        try {
            // A failed connect is closed and reported as NETWORK_EXCEPTION here, before the main
            // try block and its finally.
            reconnect();
        } catch (IOException e) {
            disconnect();
            throw sneakyThrow(new PrinterException(PrinterException.NETWORK_EXCEPTION));
        }
        try {

            // The raw "<</?s" reply is read into 24 bytes, and characters 12 and 13 hold a state
            // code. Any value other than "00" makes the code send "=k" first, whose reply
            // sendCommand does not check for 'O'. readReceiptNumber later reads the same query at
            // characters 16 to 19.
            byte[] buf = new byte[24];
            sendCommand("<</?s").read(buf);

            String state = new String(buf, 12, 2);
            if (!state.equalsIgnoreCase("00")) {
                // close eventual residual refund
                awaitEtx(sendCommand("=k"));
            }

            // Both commands are sent unconditionally before the first item line.
            awaitEtx(sendCommand("=K"));
            awaitEtx(sendCommand("=C1"));

            // stampo ogni articolo
            for (final BillItem item : bill.getItems()) {

                // Non-fiscal and free items produce no output at all. continue also skips the note
                // step at the end of the loop.
                if (ReceiptPrinter.isNoFiscalPrint(item)) {
                    continue;
                }

                if (isFreeItem(item)) {
                    continue;
                }

                // Subtotal items open with "=S", followed by their promos and variation. Refund
                // items open with "=r", followed by a normal item line.
                if (item.getSubtotal() || item.getRefund()) {
                    if (item.getSubtotal()) {
                        printSubtotalHeader();
                        printItemPromos(item);
                        Pair<String, BigDecimal> variation = BillTotals.describeVariation(item, false, bill);
                        BigDecimal discountAmount = variation.second;

                        // A positive variation prints as a "+" modifier. A negative one goes
                        // through printAmountLine, which always sends "-", so the absolute value
                        // is passed. Zero prints nothing.
                        if (discountAmount.compareTo(BigDecimal.ZERO) > 0) {
                            printModifierLine(variation.first, "+", discountAmount);
                        } else if (discountAmount.compareTo(BigDecimal.ZERO) < 0) {
                            printAmountLine(variation.first, discountAmount.abs());
                        }

                    } else if (item.getRefund()) {
                        printRefundHeader();

                        final BigDecimal unitTotal = BillTotals.getUnitTotal(item, ReceiptUtils.decimalPrecision.intValue());
                        // Sanificare i campi a rich e mandare il comando
                        String description = ReceiptPrinting.getItemDescription(item);


                        // The comma is stripped so the price reaches the printer as digits; if
                        // amountFormat writes 2.50 as "2,50", the field becomes "250".
                        final String price = amountFormat.format(unitTotal).replace(",", "");
                        // The department code comes from departmentMap, keyed by the item's
                        // department id. An id with no entry throws NullPointerException, which
                        // neither catch block handles, though finally still disconnects.
                        printItemLine(((DepartmentPrinterMap) departmentMap.get(item.getDepartment().getId())).getValue(),
                                price,
                                quantityFormat.format(item.getQuantity()),
                                description);
                    }

                } else {
                    final BigDecimal unitTotal = BillTotals.getUnitTotal(item, ReceiptUtils.decimalPrecision.intValue());
                    // Sanificare i campi a rich e mandare il comando
                    String description = ReceiptPrinting.getItemDescription(item);


                    final String price = amountFormat.format(unitTotal).replace(",", "");
                    printItemLine(((DepartmentPrinterMap) departmentMap.get(item.getDepartment().getId())).getValue(),
                            price,
                            quantityFormat.format(item.getQuantity()),
                            description);

                    // A null option amount prints nothing. Positive and negative amounts both go
                    // out as "=V" modifiers under the localized discount label, with an explicit
                    // "+" or "-" sign and the absolute amount.
                    BigDecimal itemDiscountAmount = BillTotals.getOptionsAmount(item, 2, true);

                    if (itemDiscountAmount != null && itemDiscountAmount.compareTo(BigDecimal.ZERO) > 0) {
                        final String discount_modifier_description = ctx.getString(StringIds.printer_receipt_discout_modifier);
                        printModifierLine(discount_modifier_description, "+", itemDiscountAmount);
                    } else if (itemDiscountAmount != null && itemDiscountAmount.compareTo(BigDecimal.ZERO) < 0) {
                        final String discount_modifier_description = ctx.getString(StringIds.printer_receipt_discout_modifier);
                        printModifierLine(discount_modifier_description, "-", itemDiscountAmount.abs());
                    }
                    printItemPromos(item);
                    // Printed only when getVariation or getPercentageVariation is set.
                    // describeVariation supplies both the label and the signed amount.
                    if (item.getVariation() != null || item.getPercentageVariation() != null) {
                        Pair<String, BigDecimal> variation = BillTotals.describeVariation(item, false, bill);
                        BigDecimal discountAmount = variation.second;

                        if (discountAmount.compareTo(BigDecimal.ZERO) > 0) {
                            printModifierLine(variation.first, "+", discountAmount);
                        } else if (discountAmount.compareTo(BigDecimal.ZERO) < 0) {
                            printAmountLine(variation.first, discountAmount.abs());
                        }
                    }

                }

                // Notes follow the item's own lines for ordinary, subtotal and refund items alike.
                if (item.getNote() != null) {
                    printNotes(item.getNote());
                }

            }

            // Print Lottery
            if (com.bugsnag.android.n_2.hasLotteryCode(bill)) {
                // A lottery code takes precedence. Only without one is a tax code or VAT number
                // printed, and the tax code wins whenever it is non-null and non-empty.
                printLotteryCode(bill.getLotteryCode());
            } else if (com.bugsnag.android.n_2.hasTaxCodeOrVatNumber(bill)) {
                printTaxCode(bill.getTaxCode() != null && !bill.getTaxCode().isEmpty() ? bill.getTaxCode() : bill.getVatNumber());
            }

            // The operator name is padded to 47 before it is formatted into the localized
            // template. The resulting line can exceed 47, in which case printLine keeps only the
            // first 47 characters.
            if (operatorsEnabled && bill.getUser() != null) {
                final String operatorName = StringUtils.rightPad(bill.getUser().getUsername(), 47);
                final String operatorLine = String.format(ctx.getString(StringIds.operator_name), operatorName);
                printLine(operatorLine);
            }

            // A null order label prints nothing; otherwise the label is padded to one full line.
            String orderReceiptNumber = ReceiptPrinter.buildOrderLabel(ctx, bill);
            if (orderReceiptNumber != null) {
                printLine(StringUtils.rightPad(orderReceiptNumber, 47));
            }

            // The total is recomputed from the items rather than read from the bill. The same
            // value feeds the "TOT:" label after the payments.
            BigDecimal total = ReceiptUtils.computeItemsTotal(bill.getItems());

            printTotals(total, 35, bill);

            printCampaigns(bill);

            printBillPromos(bill);

            printNote(bill.getNote());

            final String suffix = copySuffix;
            // The fidelity footer is printed only when a copy suffix is present or the bill
            // carries a fidelity or Dramelor prepaid transaction.
            if (!(suffix != null && !suffix.equals("")) &&
                    bill.getFidelityPrepayedTransaction() == null && bill.getDramelorPrepayedTransaction() == null) {
            } else {
                // The copy suffix is appended when it is not null. Each line is centered by
                // centerLine, which also cuts it to 47 characters. StringTokenizer skips empty
                // tokens, so blank lines in the footer disappear.
                String footer = ReceiptPrinting.buildFidelityText(47, ctx, bill, header, false);
                if (suffix != null) {
                    footer += suffix;
                }
                final StringTokenizer tokenizer = new StringTokenizer(footer, "\n");
                while (tokenizer.hasMoreTokens()) {
                    String token = tokenizer.nextToken();

                    final String line = centerLine(token);
                    printLine(line);
                }
            }

            // PaymentUtilsKt.buildPaymentsSplit decides the payment lines for this printer model.
            // Each line becomes a "=T" command through printPayment, matched against the payments
            // list.
            List<Payment> splittedPayments = PaymentUtilsKt.buildPaymentsSplit(bill, true, getPrinterModel());
            for (final Payment item : splittedPayments) {
                printPayment(item.getAmount(), payments, item);
            }

            // The header field serves as the currency name after both the total and the change
            // amounts. printTotalLabel and printChangeLine keep only the first 20 sanitized
            // characters.
            final String currencyName = this.header;
            final String total_text = "TOT: " + amountFormat.format(total) + " " + currencyName;
            printTotalLabel(total_text);


            final String change_text = ctx.getString(StringIds.change).toUpperCase() + ": " + amountFormat.format(bill.getChange()) + " " + currencyName;
            printChangeLine(change_text);


            // Queried after the payments, while the connection is still open. On RT models the Z
            // number is the counter value plus one.
            PrinterReceiptResponseImpl result = new PrinterReceiptResponseImpl();
            result.setNumber(readReceiptNumber());
            if (usesRtModel()) {
                result.setZNumber(readCounter() + 1);
            }
            return result;
        } catch (PrinterException e) {
            // readStatus runs on the same socket before the error is rethrown; its result is
            // discarded and its own failures are swallowed.
            readStatus();

            throw sneakyThrow(e);
        } catch (IOException e) {
            throw sneakyThrow(new PrinterException(PrinterException.PRINTER_COMMAND_FAIL));
        } finally {
            disconnect();
        }
    }

    /**
     * Calls ReceiptUtils.sortItems on the bill's list before iterating it, then prints a header
     * and one padded line per promo description. A null or empty list prints nothing.
     */
    public final void printBillPromos (final Bill bill) throws IOException, PrinterException {
        final Context ctx = context;

        if (bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
            ReceiptUtils.sortItems(bill.getBillPromoList());
            final String promo_header = StringUtils.rightPad(ctx.getString(StringIds.applied_promo), 47);
            printLine(promo_header);
            for (final BillPromo promo : bill.getBillPromoList()) {
                final String promo_description = sanitize(promo.getAppCommunication().getAppPromo().getDescriptionReceipt());
                printLine(StringUtils.rightPad(promo_description, 47));
            }
        }
    }

    /**
     * Each promo prints as a "=V-" line through printAmountLine. The label is the localized promo
     * word plus the promo's receipt description, and the amount is promo.getVariation().
     */
    public final void printItemPromos (final BillItem item) throws IOException, PrinterException {
        final Context ctx = context;

        if (item.getBillItemPromo() != null && item.getBillItemPromo().size() > 0) {
            ReceiptUtils.sortItems(item.getBillItemPromo());
            for (final BillItemPromo promo : item.getBillItemPromo()) {
                final String promo_description = ctx.getString(StringIds.promo) + " " + sanitize(promo.getAppCommunication().getAppPromo().getDescriptionReceipt());
                printAmountLine(promo_description, promo.getVariation());
            }
        }
    }

    /**
     * Prints two lines per campaign: the applied-campaign text plus the name, then the balance
     * formatted by ReceiptUtils.formatQuantity. Both lines are sanitized and padded to 47.
     */
    public final void printCampaigns (final Bill bill) throws IOException, PrinterException {
        final Context ctx = context;

        if (bill.getBillCampaign() != null && bill.getBillCampaign().size() > 0) {
            for (final BillCampaign campaign : bill.getBillCampaign()) {

                String campaign_text = ReceiptPrinting.toAsciiText(campaign.getCampaignName());

                // Print Applied Campaign
                final String promo_text = sanitize(ctx.getString(StringIds.applied_campaign) + campaign_text);
                printLine(StringUtils.rightPad(promo_text, 47));
                // Print Campaign Balance
                final String balance = sanitize(ctx.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(campaign.getBalance()));
                printLine(StringUtils.rightPad(balance, 47));
            }
        }
    }

    /**
     * A single command that printReceipt sends before a subtotal item's promos and variation.
     */
    public final void printSubtotalHeader () throws IOException, PrinterException {
        awaitEtx(sendCommand("=S"));
    }

    /**
     * A single command that printReceipt sends before a refunded item's line.
     */
    public final void printRefundHeader () throws IOException, PrinterException {
        awaitEtx(sendCommand("=r"));
    }


    /**
     * Stampa i totali dello scontrino.
     *
     * @param total total l'ammontare dei totali dello scontrino
     */
    public final void printTotals (BigDecimal total, Integer size, Bill bill) throws PrinterException {
        // The lines come from buildCurrencyLines, with size passed through. An IOException is only
        // logged and skips the remaining lines, while a PrinterException reaches the caller.
        final List<String> lines = buildCurrencyLines(total, size, bill);
        try {
            for (final String s : lines) {
                printLine(s);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    public final void printItemLine (final String department,
                                final String amount,
                                final String quantity,
                                final String descriptionParam) throws IOException, PrinterException {
        int limit = 22;

        String description = sanitize(descriptionParam);
        description = description.length() > limit ? description.substring(0, limit) : description;

        awaitEtx(sendCommand(
                "=R" + department + "/$" + amount + "/*" + quantity + "/(" + description + ")"
        ));
    }

    /**
     * A payment whose print flag is explicitly false is skipped; null counts as printable. With no
     * amount, only "=T" plus the tender value is sent; with an amount, commas are removed and it
     * follows "/$". On a direct printer model, a TICKET payment also gets "/&" and the ticket
     * count, defaulting to 1, e.g. "=T5/$1000/&2".
     */
    public final void printPayment (BigDecimal amount, List<DaltaVel> daltaVel, Payment payment) throws IOException, PrinterException {
        if (payment.getPrint() != null && !payment.getPrint()) {
            return;
        }
        final String value;
        if (amount == null) {
            value          = PaymentUtilsKt.findMatchingPrinterMap(daltaVel, payment).getValue();



            awaitEtx(sendCommand("=T" + value));
        } else {

            String amountFormatted = amountFormat.format(amount).replace(",", "");

            DaltaVel paymentPrinter = PaymentUtilsKt.findMatchingPrinterMap(daltaVel, payment);

            String payment_command;

            if ((PaymentUtilsKt.isDirectPrinterModel(printerModel))  && payment.getPaymentType().compareTo(PaymentType.TICKET) == 0) {
                payment_command = String.format("=T%s/$%s/&%d", paymentPrinter.getValue(), amountFormatted, payment.getTicketNumber() != null ? payment.getTicketNumber() : 1);
            } else {
                payment_command = "=T" + paymentPrinter.getValue() + "/$" + amountFormatted;
            }

            awaitEtx(sendCommand(payment_command));
        }
    }

    /**
     * Stampa una linea con la possibilità di inserire un Modificatore davanti alla descrizione.
     *
     * @param modifier         Il simbolo modificatore. Può essere "+" per aggiungere importo oppure "-" per sottrarre l'importo
     * @param amount           importo
     * @param descriptionParam descrizione
     * @throws IOException
     */
    public final void printModifierLine (final String descriptionParam, final String modifier, final BigDecimal amount) throws IOException, PrinterException {
        int limit = 36;

        String description = sanitize(descriptionParam);
        description = description.length() > limit ? description.substring(0, limit) : description;

        // The amount is formatted as given, like printAmountLine; both dots and commas are removed.
        final String normal = amountFormat.format(amount).replace(".", "").replace(",", "");
        awaitEtx(sendCommand("=V" + modifier + "/*" + normal + "/(" + description + ")"));
    }

    /**
     * Stampa una linea con la possibilità di inserire un Modificatore davanti alla descrizione. Il modificatore è sempre "-".
     *
     * @param amount           importo
     * @param descriptionParam descrizione
     */
    public final void printAmountLine (final String descriptionParam, final BigDecimal amount) throws IOException, PrinterException {
        // In printReceipt every caller passes an abs() value or a promo variation, and the sign
        // always comes from the fixed "-".
        int limit = 36;

        String description = sanitize(descriptionParam);
        description = description.length() > limit ? description.substring(0, limit) : description;

        final String normal = amountFormat.format(amount).replace(".", "").replace(",", "");
        awaitEtx(sendCommand("=V-/*" + normal + "/(" + description + ")"));
    }

    /**
     * Stampa la riga del resto, troncata a 20 caratteri.
     */
    public final void printChangeLine (String change) throws IOException, PrinterException {
        // Uses the "=D2" command, the same one printTotalLine uses for its amount.
        change = sanitize(change);
        change = change.length() > 20 ? change.substring(0, 20) : change;
        awaitEtx(sendCommand("=D2/(" + change + ")"));
    }

    /**
     * Stampa la riga del totale, troncata a 20 caratteri.
     */
    public final void printTotalLabel (String total) throws IOException, PrinterException {
        // Uses the "=D1" command, the same one printTotalLine uses for its description.
        total = sanitize(total);
        total = total.length() > 20 ? total.substring(0, 20) : total;
        awaitEtx(sendCommand("=D1/(" + total + ")"));
    }


    /**
     * After super.onBillPrinted, checks departments and payment printers, telling the latter
     * whether this is a direct printer model. It then repeats the refund-sequence check that
     * printReceipt makes before printing.
     */
    @Override
    public final void onBillPrinted (Bill bill, PrinterSettingImpl setting) throws PrinterException {
        super.onBillPrinted(bill, setting);

        validateDepartments(bill, setting);
        validatePaymentPrinters(bill, setting, PaymentUtilsKt.isDirectPrinterModel(printerModel));
        if (!BillTotals.isRefundSequence(bill)) {
            throw new PrinterException(PrinterException.PRINT_REFUND_SEQUENCE_WRONG);
        }
    }


    /**
     * Only closes the socket; nothing the printer has already received is undone here.
     */
    @Override
    public final void abort () {
        disconnect();
    }


    /**
     * A non-numeric port throws NumberFormatException. Reads block for at most two minutes and
     * connecting for at most 15 seconds. Each call assigns a new Socket to the shared field and
     * restarts the sequence at 0.
     */
    public final void connect () throws IOException {

        String ip = config.getAddress();
        int port = Integer.parseInt(config.getPort());

        InetSocketAddress address = new InetSocketAddress(ip, port);

        socket = new Socket();
        socket.setSoTimeout(2 * 60 * 1000);
        socket.connect(address, 15 * 1000);
        sequence = 0;
    }

    /**
     * Simply calls connect; printReceipt uses it at the start of each receipt.
     */
    public final void reconnect () throws IOException {
        connect();
    }


    /**
     * Close errors are ignored and the field is cleared unconditionally, so calling this twice, or
     * with no connection, has no further effect.
     */
    public final void disconnect () {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
    }


    public final PrinterStatus readStatus () {
        try {
            final InputStream in = sendCommand("<</?i/*4");
            final InputStreamReader reader = new InputStreamReader(new BufferedInputStream(in));
            final StringBuilder sb = new StringBuilder();
            int ch;
            // Without a leading STX nothing is collected. The split below then has no second
            // element and the catch returns OFFLINE.
            if (reader.read() == 0x02) {
                while ((ch = reader.read()) != 0x03) {
                    if (ch == -1) {
                        throw new EOFException();
                    }
                    sb.append((char) ch);
                }
            }
            ReceiptPrinter.checkText(sb.toString());
            final String code = sb.toString().split("i")[1];
            final boolean printerOffline = code.charAt(0) == '1';
            final boolean paperEnd       = code.charAt(1) == '1';
            final boolean fiscalOpened   = code.charAt(4) == '1';


            final Status printerStatus;
            if (fiscalOpened) {
                printerStatus = Status.OPENED;
            } else if (paperEnd) {
                printerStatus = Status.PAPER_END;
            } else if (printerOffline) {
                printerStatus = Status.OFFLINE;
            } else {
                printerStatus = Status.OK;
            }

            return new PrinterStatus(printerStatus, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new PrinterStatus(Status.OFFLINE, null, null);
        }
    }


    /**
     * A single read of up to 24 bytes follows the "<</?s" query, and characters 16 to 19 are
     * parsed. For example, "0042" gives 42, while non-digit content throws PRINTER_COMMAND_FAIL.
     */
    public final long readReceiptNumber () throws IOException, PrinterException {

        byte[] buf = new byte[24];
        final InputStream in = sendCommand("<</?s");
        in.read(buf);

        try {
            return Long.parseLong(new String(buf, 16, 4));
        } catch (NumberFormatException ex) {
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    /**
     * Parses from character 7 up to three characters before the end, so a 13-character reply
     * yields the number held in characters 7 to 9. Replies of seven characters or fewer, or
     * without a leading STX, give 0. I/O and parse errors both map to NETWORK_EXCEPTION.
     */
    public final Long readCounter () throws PrinterException {
        try {
            final String prefix = "<</?7";
            final InputStream in = sendCommand(prefix);
            final InputStreamReader reader = new InputStreamReader(new BufferedInputStream(in));
            final StringBuilder sb = new StringBuilder();
            int ch;
            if (reader.read() == 0x02) {
                while ((ch = reader.read()) != 0x03) {
                    if (ch == -1) {
                        throw new EOFException();
                    }
                    sb.append((char) ch);
                }
            }

            Long counter;
            if (sb.length() > 7) {
                counter = Long.valueOf(sb.subSequence(7, sb.length() - 3).toString());
            } else {
                counter = 0L;
            }
            return counter;
        } catch (IOException | NumberFormatException e) {
            throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
        }
    }


    /**
     * Only RT models are queried. From a full 24-byte "<</?m" reply, bytes 7 to 23 form a
     * 17-character serial, rearranged as characters 5–6, character 0 upper-cased, characters 2–3,
     * then 7–12. For example, "abcdefghijklmnopq" becomes "fgAcdhijklm". A short read or any
     * exception returns null.
     */
    public final String readSerial () {
        try {
            if (usesRtModel()) {
                final InputStream in = sendCommand("<</?m");
                final byte[]      buf = new byte[24];
                if (in.read(buf) >= 24) {
                    final String serial = new String(Arrays.copyOfRange(buf, 7, 24));
                    final String serial_code = serial.substring(5, 7)
                            + serial.substring(0, 1).toUpperCase()
                            + serial.substring(2, 4) + serial.substring(7, 13);

                    ReceiptPrinter.checkText(serial_code);
                    return serial_code;
                }
            }
        } catch (Exception ex) {
        }

        return null;
    }


    // Rethrows a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (final Throwable thrown) throws T {
        // The cast is erased at runtime, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns normally.
        throw (T) thrown;
    }


}
