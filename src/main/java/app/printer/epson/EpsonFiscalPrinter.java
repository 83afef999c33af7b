/*
 * Drives a networked fiscal printer by building lists of XML command objects and posting each list
 * to the printer's CGI endpoint. Every send goes through sendCommand, which wraps the list in an
 * Envelope/Body, serializes it with Simple XML, posts it and parses the reply into a Response.
 * printReceipt builds a whole fiscal receipt from a Bill (item lines, adjustments, payments,
 * trailer messages), then reads the receipt number and related counters back out of the reply.
 * Non-fiscal text is buffered in receiptLines between openDevice and finishPrint. Reports, status
 * queries and raw configuration use single DirectIO commands through sendDirectCommand.
 */
package app.printer.epson;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.ReceiptType;
import com.torvifen.fenlevia.printer.Status;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.BeginFiscalReceipt;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.BeginNonFiscal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.Body;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.ClearText;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.DirectIO;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.DisplayText;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.EndFiscalReceipt;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.EndNonFiscal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.Envelope;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.OpenDrawer;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.Operator;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintBarCode;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintNormal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecItem;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecItemAdjustment;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecMessage;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecRefund;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecSubtotal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecSubtotalAdjustment;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintRecTotal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintXZReport;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrintZReport;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrinterCommand;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrinterFiscalReceipt;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrinterFiscalReport;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.PrinterNonFiscal;
import com.torvifen.fenlevia.printer.epson.fiscalepos.entity.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import lombok.SneakyThrows;

import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;

import app.sales.support.PaymentHelpersKt;
import app.sales.support.ViewHelpersKt;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;

import app.resources5.StringIds;

import billing.format.QrCodes;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Relies on inherited state such as context, printerModel, amountFormat, quantityFormat,
 * dateFormat, header, exceptionTracker and the text style fields read by writeText.
 */
public final class EpsonFiscalPrinter extends BillValidatingPrinter {

    /**
     * Host, optionally with port, that is placed into the request URL on every sendCommand call.
     */
    public final String host;
    /**
     * Pending non-fiscal commands: set by openDevice, added to by printTotalLine and writeText,
     * sent and reset to null by finishPrint; null means no document is open and writes are
     * ignored.
     */
    public LinkedList receiptLines;

    /**
     * Message type used for the indexed trailer messages of a fiscal receipt; printReceipt sets it
     * to 2 before building lines.
     */
    public Integer messageType = 4;
    /**
     * Running index for trailer messages; printReceipt resets it to 0, so nextIndex hands out 1,
     * 2, 3 in order.
     */
    public Integer lineIndex = 0;

    /**
     * Stores only the host here; everything else is handed to the superclass, whose fields the
     * printing methods read.
     */
    public EpsonFiscalPrinter(
            final Context context,
            final String host,
            final PrinterModel printerModel,
            final PrinterConfig printerConfig,
            final CrashReporter crashReporter
    ) {
        super(context, printerModel, printerConfig, crashReporter);
        this.host = host;
    }

    /**
     * Maps a single status character from the printer to a Status; "0" gives OK, "2" and "3" give
     * the paper states, and anything else, "1" included, gives UNKNOWN.
     */
    public static Status parseStatus(final String code) {
        if (code.equalsIgnoreCase("0"))
            return Status.OK;
        if (code.equalsIgnoreCase("2"))
            return Status.PAPER_ALMOST_END;
        if (code.equalsIgnoreCase("3"))
            return Status.PAPER_END_OR_OPENED;
        return Status.UNKNOWN;
    }

    /**
     * Looks up the "zRepNumber" entry in a reply's additional info and returns 0 when the name is
     * not listed.
     */
    public static Long getZRepNumber(final Response response) {
        // The first additional-info entry is a comma-separated list of field names; the value for
        // the name at position i sits at list position i + 1, so "fiscalReceiptNumber,zRepNumber"
        // puts the zRepNumber value at list index 2.
        final String[] fields = ((String) response.getAddInfo().getList().get(0)).split(",");

        for (int i = 0; i < fields.length; ++i)
            if (fields[i].equalsIgnoreCase("zRepNumber") && response.getAddInfo().getList().size() >= i + 1)
                return (Long) response.getAddInfo().getList().get(i + 1);

        return 0L;
    }

    /**
     * Pre-increments, so the first call after printReceipt resets the counter returns 1.
     */
    public final Integer nextIndex() {
        return ++lineIndex;
    }

    /**
     * Column limit passed to wrapText for item and bill notes, narrower than the 45-column line
     * used elsewhere.
     */
    @Override
    public final int getMaxLabelWidth() {
        return 38;
    }

    @Override
    public final boolean isWideReceipt() {
        return false;
    }

    /**
     * Passed to buildCurrencyLines; other lines in this class pad or center to the same 45 columns
     * as literals.
     */
    @Override
    public final int getLineWidth() {
        return 45;
    }

    @Override
    public final int getSpacing() {
        return 20;
    }

    /**
     * Appends one adjustment per promo attached to the item and returns true only if at least one
     * subtotal adjustment was added; printReceipt uses that result to pick the adjustment type of
     * a following subtotal variation.
     */
    public final Boolean addPromoAdjustments(final LinkedList currentData, final BillItem item, final Map departmentMapping) {
        boolean isSubtotalAdjudted = false;

        if (item.getBillItemPromo() != null && item.getBillItemPromo().size() > 0) {
            // Promos are sorted before printing so their adjustment lines come out in the order
            // sortItems defines.
            ReceiptUtils.sortItems(item.getBillItemPromo());

            for (final BillItemPromo promo : item.getBillItemPromo()) {
                // On a subtotal item, the first promo is sent as adjustment type 1 and every later
                // one as type 2, tracked through isSubtotalAdjudted.
                if (item.getSubtotal() != null && item.getSubtotal()) {
                    currentData.add(
                            new PrintRecSubtotalAdjustment()
                                    .setDescription(context.getString(StringIds.promo) + " " + ReceiptPrinting.toAsciiText(promo.getAppCommunication().getAppPromo().getDescriptionReceipt()))
                                    .setAdjustmentType(isSubtotalAdjudted ? 2L : 1L)
                                    .setAmount(this.amountFormat.format(promo.getVariation()))
                                    .setJustification(1L)
                                    .setOperator(1L)
                    );
                    isSubtotalAdjudted = true;
                } else {
                    // On an ordinary item each promo becomes an item adjustment of type 3 against
                    // the item's printer department. The mapping must hold the department id and
                    // its value must parse as a long, or the cast and parse throw.
                    currentData.add(
                            new PrintRecItemAdjustment()
                                    .setDescription(context.getString(StringIds.promo) + " " + ReceiptPrinting.toAsciiText(promo.getAppCommunication().getAppPromo().getDescriptionReceipt()))
                                    .setAdjustmentType(3L)
                                    .setAmount(this.amountFormat.format(promo.getVariation()))
                                    .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                    .setJustification(1L)
                                    .setOperator(1L)
                    );
                }
            }
        }

        return isSubtotalAdjudted;
    }

    @Override
    @SneakyThrows
    public final void printBillCopy(final Bill bill) {
        final LinkedList currentData = new LinkedList();
        currentData.add(new BeginNonFiscal().setOperator(1L));
        currentData.add(
                new PrintNormal()
                        .setFont(1L)
                        .setData(context.getString(StringIds.printer_receipt_name, bill.getReceipt().getNumber() + " " + dateFormat.format(bill.getDate())))
                        .setOperator(1L)
        );
        currentData.add(new PrintNormal().setFont(1L).setData("\n").setOperator(1L));
        currentData.add(
                new PrintBarCode()
                        .setQRCodeSize(6L)
                        .setQRCodeErrorCorrection("1")
                        .setQRCodeAlignment(1L)
                        .setCodeType("92")
                        .setCode(QrCodes.buildGiftReceiptQr(bill))
                        .setOperator(1L)
        );
        currentData.add(new PrintNormal().setFont(1L).setData("\n").setOperator(1L));
        currentData.add(new EndNonFiscal().setOperator(1L));

        final PrinterNonFiscal printerNonFiscal = new PrinterNonFiscal();
        printerNonFiscal.setList(currentData);
        // A reply that arrives but reports failure is turned into PRINTER_COMMAND_FAIL here;
        // sendCommand has already reported it to the tracker.
        final Response response = sendCommand(printerNonFiscal);
        if (!response.getSuccess())
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    /**
     * Sends a Z report and returns its number with the printer status message; the report itself
     * must succeed, while a failing status query only leaves the message null.
     */
    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(final ReconciliationImpl reconciliation) throws PrinterException {
        final LinkedList<Operator> list = new LinkedList<>();
        list.add(new PrintZReport().setOperator(1L));

        final PrinterFiscalReport printerFiscalReport = new PrinterFiscalReport();
        printerFiscalReport.setList(list);
        final Response response = sendCommand(printerFiscalReport);
        if (!response.getSuccess())
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);

        // Yields 0 when the reply does not list zRepNumber.
        final Long zRepNumber = getZRepNumber(response);
        String statusMessage = null;
        try {
            statusMessage = getStatusMessage();
        } catch (Exception ex) {
        }

        return new PrinterReconciliationResponseImpl(zRepNumber, statusMessage);
    }

    /**
     * Returns the additional-info value listed under name, or null when the name is absent. Any
     * exception while reading, such as a missing AddInfo or an empty list, is reported to the
     * exception tracker with the serialized reply and then rethrown as a PrinterException with a
     * null code.
     */
    public final Object getResponseField(final Response response, final String name) throws PrinterException {
        try {
            final String[] fields = ((String) response.getAddInfo().getList().get(0)).split(",");
            for (int i = 0; i < fields.length; ++i)
                if (fields[i].equals(name))
                    return response.getAddInfo().getList().get(i + 1);

            return null;
        } catch (Exception ex) {
            String responseText = null;

            // Serializes the reply back to XML only for the report; a failure here leaves
            // responseText null and the report goes out without it.
            try {
                final Serializer serializer = new Persister();
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                serializer.write(response, out);
                out.flush();

                responseText = out.toString();
                out.close();
            } catch (Exception subException) {
                responseText = null;
            }

            if (responseText != null) {
                try {
                    // The result of checkText is not used and its exceptions are dropped, so it
                    // never stops the report.
                    ReceiptPrinter.checkText(responseText);
                } catch (Exception subException) {
                }
            }

            try {
                final Bundle extras = new Bundle();
                extras.putString("PrinterRequest", "ReadAdditionalInfo");
                if (responseText != null)
                    extras.putString("PrinterResponse", responseText);
                exceptionTracker.onResult(extras, "FiscalEPOSPrinter", "print_fail_command");
            } catch (Exception subException) {
            }

            // Thrown whether or not the report succeeded, so callers always see a PrinterException
            // for an unreadable reply.
            throw new PrinterException(null);
        }
    }

    /**
     * Builds one fiscal receipt command list in a fixed order: optional e-receipt setup,
     * BeginFiscalReceipt, item lines with their adjustments and notes, an optional lottery or
     * tax-code command, payment totals, indexed trailer messages, display text, EndFiscalReceipt
     * and an optional drawer opening. After sending, it reads the receipt number, the Z report
     * number on RT models, a gift counter and, for anonymous e-receipts, a footer link.
     */
    @Override
    @SneakyThrows
    public final PrinterReceiptResponseImpl printReceipt(final CompanyInfo companyInfo, final boolean printOperator, final Bill bill, final Map departmentMapping, final List wrappingItems, final String fiscalCodeMessage, final ReceiptData receiptData) {

        // Resets the shared trailer counter so indexes start at 1 for each receipt; the class
        // keeps this state on the instance, so receipts must not be built concurrently.
        lineIndex = 0;
        messageType = 2;

        // Grouping is turned off so amounts and quantities reach the printer without thousands
        // separators, e.g. 1234.5 rather than 1,234.5.
        quantityFormat.setGroupingUsed(false);
        amountFormat.setGroupingUsed(false);

        final LinkedList currentData = new LinkedList();

        // Only the e-receipt model with receipt data gets the delivery setup commands, and only
        // for the email and the two anonymous receipt types.
        if (printerModel.compareTo(PrinterModel.EPSON_ERECEIPT) == 0 && receiptData != null) {
            final ReceiptType receiptType = receiptData.receiptType;

            if (receiptType == ReceiptType.ANONYMOUS_TYPE_1 || receiptType == ReceiptType.ANONYMOUS_TYPE_2 || receiptType == ReceiptType.EMAIL) {
                currentData.add(
                        new DirectIO()
                                .setCommand("1133")
                                .setData("010102")
                );

                // Data is a four-character prefix followed by 256 padded characters; for EMAIL the
                // padded part is the XML-escaped address, for the anonymous types it is blank.
                switch (receiptType) {
                    case EMAIL: {
                        currentData.add(
                                new DirectIO()
                                        .setCommand("1132")
                                        .setData("0101" + StringUtils.rightPad(ViewHelpersKt.escapeXml10(receiptData.email), 256))
                        );
                        break;
                    }
                    case ANONYMOUS_TYPE_1: {
                        currentData.add(
                                new DirectIO()
                                        .setCommand("1132")
                                        .setData("0103" + StringUtils.rightPad(" ", 256))
                        );
                        break;
                    }
                    case ANONYMOUS_TYPE_2: {
                        currentData.add(
                                new DirectIO()
                                        .setCommand("1132")
                                        .setData("0104" + StringUtils.rightPad(" ", 256))
                        );
                        break;
                    }
                }
            }
        }

        currentData.add(new BeginFiscalReceipt().setOperator(1L));

        // Each bill item gives at most one main line (subtotal, refund or sale), followed by its
        // adjustments and note lines.
        for (final BillItem item : bill.getItems()) {
            // Items flagged as not fiscally printed and free items produce no lines at all, not
            // even their notes.
            if (ReceiptPrinter.isNoFiscalPrint(item) || isFreeItem(item))
                continue;

            // Both flags are unboxed here, so they must be non-null; subtotal takes precedence
            // when both are set.
            if (item.getSubtotal() || item.getRefund()) {
                if (item.getSubtotal()) {
                    final Boolean isSubtotalAdjudted = addPromoAdjustments(currentData, item, departmentMapping);

                    // Without a variation a plain subtotal line is printed; promo adjustments
                    // added above still appear before it.
                    if (item.getVariation() == null && item.getPercentageVariation() == null)
                        currentData.add(new PrintRecSubtotal().setOption(1L).setOperator(1L));
                    else {
                        final Pair<String, BigDecimal> variation = BillTotals.describeVariation(item, false, bill);
                        final String variationDescription = variation.first;
                        final BigDecimal variationAmount = variation.second;
                        int variationType;

                        // A positive variation becomes type 7 after a promo subtotal adjustment
                        // and 6 otherwise; zero or negative becomes 2 or 1 in the same way. The
                        // amount is always sent as an absolute value, so −5.00 is sent as 5.00
                        // with type 1 or 2.
                        if (variationAmount.compareTo(BigDecimal.ZERO) > 0)
                            variationType = isSubtotalAdjudted ? 7 : 6;
                        else
                            variationType = isSubtotalAdjudted ? 2 : 1;

                        currentData.add(
                                new PrintRecSubtotalAdjustment()
                                        .setDescription(variationDescription)
                                        .setAdjustmentType(variationType)
                                        .setAmount(amountFormat.format(variationAmount.abs()))
                                        .setJustification(1L)
                                        .setOperator(1L)
                        );
                    }
                } else if (item.getRefund()) {

                    final String itemDescription = ReceiptPrinting.getItemDescription(item);

                    // Refunds print the raw item price and quantity with no options, promos or
                    // variation handled afterwards.
                    currentData.add(
                            new PrintRecRefund()
                                    .setDescription(itemDescription)
                                    .setUnitPrice(this.amountFormat.format(item.getPrice()))
                                    .setQuantity(this.quantityFormat.format(item.getQuantity()))
                                    .setJustification(1L)
                                    .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                    .setOperator(1L)
                    );
                }
            } else {
                final String itemDescription = ReceiptPrinting.getItemDescription(item);

                // Unit price comes from getUnitTotal at the receipt decimal precision rather than
                // from the raw item price used for refunds.
                currentData.add(
                        new PrintRecItem()
                                .setDescription(itemDescription)
                                .setUnitPrice(amountFormat.format(BillTotals.getUnitTotal(item, ReceiptUtils.decimalPrecision)))
                                .setQuantity(quantityFormat.format(item.getQuantity()))
                                .setJustification(1L)
                                .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                .setOperator(1L)
                );

                final BigDecimal optionsAmount;

                // Options with a positive total add an adjustment of type 8; a negative total adds
                // type 3 with the absolute amount; a null or zero total adds nothing.
                if ((optionsAmount = BillTotals.getOptionsAmount(item, 2, true)) != null && optionsAmount.compareTo(BigDecimal.ZERO) > 0) {
                    currentData.add(
                            new PrintRecItemAdjustment()
                                    .setDescription(context.getString(StringIds.printer_receipt_discout_modifier))
                                    .setAdjustmentType(8L)
                                    .setAmount(this.amountFormat.format(optionsAmount))
                                    .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                    .setJustification(1L)
                                    .setOperator(1L)
                    );
                } else if (optionsAmount != null && optionsAmount.compareTo(BigDecimal.ZERO) < 0)
                    currentData.add(
                            new PrintRecItemAdjustment()
                                    .setDescription(context.getString(StringIds.printer_receipt_discout_modifier))
                                    .setAdjustmentType(3L)
                                    .setAmount(this.amountFormat.format(optionsAmount.abs()))
                                    .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                    .setJustification(1L)
                                    .setOperator(1L)
                    );

                // The return value is ignored for ordinary items, since only subtotal lines choose
                // their type from it.
                addPromoAdjustments(currentData, item, departmentMapping);

                if (item.getVariation() != null || item.getPercentageVariation() != null) {
                    final Pair<String, BigDecimal> variation = BillTotals.describeVariation(item, false, bill);
                    final String variationDescription = variation.first;
                    final BigDecimal variationAmount = variation.second;
                    final int variationType;

                    // Positive variations use type 8 and all others, zero included, use type 3,
                    // again with the absolute amount.
                    if (variationAmount.compareTo(BigDecimal.ZERO) > 0)
                        variationType = 8;
                    else
                        variationType = 3;

                    currentData.add(
                            new PrintRecItemAdjustment()
                                    .setDescription(variationDescription)
                                    .setAdjustmentType(variationType)
                                    .setDepartment(Long.parseLong(((DepartmentPrinterMap) departmentMapping.get(item.getDepartment().getId())).getValue()))
                                    .setAmount(amountFormat.format(variationAmount.abs()))
                                    .setJustification(1L)
                                    .setOperator(1L)
                    );
                }
            }

            // Item notes are wrapped to getMaxLabelWidth columns and printed as type-4 messages
            // without an index, so they do not advance lineIndex.
            if (item.getNote() != null) {
                final String note = item.getNote();

                if (note != null) {
                    final ArrayList<String> lines = ReceiptPrinter.wrapText(3, getMaxLabelWidth(), note);

                    for (final String line : lines)
                        currentData.add(
                                new PrintRecMessage()
                                        .setMessageType(4L)
                                        .setMessage(String.format("%s\n", line))
                                        .setFont(1L)
                                        .setOperator(1L)
                        );
                }
            }
        }

        // A lottery code takes precedence; the tax code or VAT number command is added only when
        // there is no lottery code.
        if (n_2.hasLotteryCode(bill)) {
            final PrinterCommand printerCommand = new PrinterCommand();
            final LinkedList<Object> internalList = new LinkedList<>();

            // Data is "01", the upper-cased code right-padded with spaces to 16 characters, and
            // "0000"; a code "abc123" gives 22 characters, "01ABC123" plus ten spaces plus "0000".
            internalList.add(
                    new DirectIO()
                            .setCommand("1135")
                            .setData(String.format("01%s0000", StringUtils.rightPad(bill.getLotteryCode().toUpperCase(), 16, " ")))
            );

            printerCommand.setList(internalList);
            currentData.add(printerCommand);
        } else if (n_2.hasTaxCodeOrVatNumber(bill)) {
            final PrinterCommand printerCommand = new PrinterCommand();
            final LinkedList<Object> internalList = new LinkedList<>();

            // The command ends in 1 when a non-empty tax code exists and that code is sent;
            // otherwise it ends in 0 and the VAT number is sent, both after "01".
            internalList.add(
                    new DirectIO()
                            .setCommand(String.format(
                                    "106%s",
                                    bill.getTaxCode() != null && !bill.getTaxCode().isEmpty() ? '1' : '0'
                            ))
                            .setData(String.format("01%s", bill.getTaxCode() != null && !bill.getTaxCode().isEmpty() ?
                                    bill.getTaxCode() :
                                    bill.getVatNumber()
                            ))
            );

            printerCommand.setList(internalList);
            currentData.add(printerCommand);
        }

        // Payments come from buildPaymentsSplit for this printer model, so one bill payment may
        // yield several total lines.
        for (final Payment payment : PaymentUtilsKt.buildPaymentsSplit(bill, true, printerModel)) {
            // Only an explicit false skips a payment; a null print flag still prints it.
            if (payment.getPrint() != null && !payment.getPrint())
                continue;

            // Ticket payments send the amount of one ticket: the total divided by the ticket count
            // at two decimals, HALF_DOWN, e.g. 15.00 over 2 tickets gives 7.50 and 10.00 over 3
            // gives 3.33; a null count divides by one.
            final String formattedAmount =
                    payment.getPaymentType().compareTo(PaymentType.TICKET) == 0 ?
                            this.amountFormat.format(payment.getAmount().divide(payment.getTicketNumber() != null ? BigDecimal.valueOf(payment.getTicketNumber().intValue()) : BigDecimal.ONE, 2, RoundingMode.HALF_DOWN)) :
                            this.amountFormat.format(payment.getAmount());

            int paymentType;

            // Selects the payment type code; several cases depend on whether isDirectPrinterModel
            // is true, e.g. a ticket is 4 on a direct model and 3 otherwise, and a collected
            // custom payment is always 2.
            switch (payment.getPaymentType()) {
                case CUSTOM:
                    paymentType = PaymentHelpersKt.isNotCollectedCustom(payment) ? (PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 5 : 3) : 2;
                    break;
                case CASH:
                    paymentType = 0;
                    break;
                case VOUCHER:
                case VOUCHER_GOODS:
                case DEFERRED:
                    paymentType = (PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 5 : 3);
                    break;
                case TICKET:
                    paymentType = (PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 4 : 3);
                    break;
                case CASHCARD:
                case CREDITCARD:
                    paymentType = 2;
                    break;
                case BANK_TRANSFER:
                    paymentType = 2;
                    break;
                case BANKCHECK:
                    paymentType = 1;
                    break;
                case PAYPAL:
                    paymentType = 2;
                    break;
                case POSTE_PAY:
                    paymentType = 2;
                    break;
                case RIBA_30:
                    paymentType = 2;
                    break;
                case RIBA_60:
                    paymentType = 2;
                    break;
                case FIDELITYCARD:
                    paymentType = 6;
                    break;
                default:
                    paymentType = -1;
            }

            int paymentIndex;

            final PaymentType paymentPaymentType = payment.getPaymentType();
            final CollectableType collectableType = payment.getCustomPayment() != null ? payment.getCustomPayment().getCollectableType() : null;
            final Integer ticketNumber = payment.getTicketNumber() != null ? payment.getTicketNumber().intValue() : 0;

            // Selects the payment index separately from the type code; on a direct model ticket
            // payments and unclassified custom payments use the ticket count as index (0 when
            // absent), and other models use 1.
            switch (paymentPaymentType) {
                case CUSTOM:
                    // For custom payments the index follows the collectable type, e.g. uncollected
                    // goods give 1 on a direct model and 6 otherwise, collected always 7.
                    switch (collectableType) {
                        case UNCOLLECTED_GOODS:

                            paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 1 : 6;
                            break;
                        case UNCOLLECTED_SERVICES:

                            paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 2 : 5;
                            break;
                        case COLLECTED:

                            paymentIndex = 7;
                            break;
                        default:
                            paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? ticketNumber : 1;
                    }
                    break;
                case VOUCHER:
                    paymentIndex = 2;
                    break;
                case DEFERRED:

                    paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 3 : 4;
                    break;
                case TICKET:

                    paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? ticketNumber : 1;
                    break;
                case CASHCARD:
                    paymentIndex = 1;
                    break;
                case CREDITCARD:
                    paymentIndex = 2;
                    break;
                case BANK_TRANSFER:
                    paymentIndex = 3;
                    break;
                case VOUCHER_GOODS:

                    paymentIndex = PaymentUtilsKt.isDirectPrinterModel(printerModel) ? 1 : 3;
                    break;
                case RIBA_30:
                    paymentIndex = 4;
                    break;
                case RIBA_60:
                    paymentIndex = 5;
                    break;
                case CASH:
                case BANKCHECK:
                    paymentIndex = 0;
                    break;
                case FIDELITYCARD:
                    paymentIndex = 1;
                    break;
                case PAYPAL:
                    paymentIndex = 6;
                    break;
                case POSTE_PAY:
                    paymentIndex = 8;
                    break;
                default:
                    paymentIndex = -1;
            }

            // One total line per printed payment, carrying the label, both codes and the formatted
            // amount.
            currentData.add(
                    new PrintRecTotal()
                            .setDescription(PaymentHelpersKt.getPaymentTypeLabel(payment))
                            .setPaymentType(paymentType)
                            .setIndex(paymentIndex)
                            .setPayment(formattedAmount)
                            .setJustification(1L)
                            .setOperator(1L)
            );
        }

        // Opens the trailer with a blank indexed message; every trailer message below takes the
        // next index from nextIndex, so their order here is the order on paper.
        currentData.add(
                new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(" ")
                        .setFont(1L)
                        .setOperator(1L)
        );

        // The items total is used both for the currency lines and for the total shown on the
        // display at the end.
        final BigDecimal totalExVat = ReceiptUtils.computeItemsTotal(bill.getItems());

        for (final String currencyLine : buildCurrencyLines(totalExVat, getLineWidth(), bill))
            currentData.add(
                    new PrintRecMessage()
                            .setMessageType(messageType)
                            .setIndex(nextIndex())
                            .setMessage(currencyLine)
                            .setFont(1L)
                            .setOperator(1L)
            );

        // Each campaign adds two messages: its name after the applied-campaign label, then its
        // balance formatted as a quantity.
        if (bill.getBillCampaign() != null && bill.getBillCampaign().size() > 0) {
            for (final BillCampaign campaign : bill.getBillCampaign()) {
                final String nameCamapaning = ReceiptPrinting.toAsciiText(campaign.getCampaignName());

                currentData.add(new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(ReceiptPrinting.toAsciiText(context.getString(StringIds.applied_campaign) + nameCamapaning))
                        .setFont(1L)
                        .setOperator(1L)
                );

                currentData.add(new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(context.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(campaign.getBalance()))
                        .setFont(1L)
                        .setOperator(1L)
                );
            }
        }

        // The promo list is sorted in place on the bill before its header and one line per promo
        // are added.
        if (bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
            ReceiptUtils.sortItems(bill.getBillPromoList());
            currentData.add(new PrintRecMessage()
                    .setMessageType(messageType)
                    .setIndex(nextIndex())
                    .setMessage(context.getString(StringIds.applied_promo))
                    .setFont(1L)
                    .setOperator(1L)
            );

            for (final BillPromo promo : bill.getBillPromoList()) {
                currentData.add(new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(ReceiptPrinting.toAsciiText(promo.getAppCommunication().getAppPromo().getDescriptionReceipt()))
                        .setFont(1L)
                        .setOperator(1L)
                );
            }
        }

        // The username is padded to 45 columns and placed into the operator_name format string
        // after a leading newline.
        if (printOperator && bill.getUser() != null)
            currentData.add(new PrintRecMessage()
                    .setMessageType(messageType)
                    .setIndex(nextIndex())
                    .setMessage(String.format("\n" + context.getString(StringIds.operator_name), StringUtils.rightPad(bill.getUser().getUsername(), 45)))
                    .setFont(1L)
                    .setOperator(1L)
            );

        // The order label is printed in font 3 and padded to the full 45 columns.
        final String orderLabel = ReceiptPrinter.buildOrderLabel(context, bill);
        if (orderLabel != null)
            currentData.add(new PrintRecMessage()
                    .setMessageType(messageType)
                    .setIndex(nextIndex())
                    .setMessage(StringUtils.rightPad(orderLabel, 45))
                    .setFont(3L)
                    .setOperator(1L)
            );

        final String note = bill.getNote();

        if (note != null) {
            // The bill note wraps with a first argument of 0 where item notes use 3, and each
            // wrapped line keeps its own index.
            final ArrayList<String> lines = ReceiptPrinter.wrapText(0, getMaxLabelWidth(), note);

            for (final String line : lines)
                currentData.add(new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(String.format("%s\n", line))
                        .setFont(1L)
                        .setOperator(1L)
                );
        }

        // The inherited header value serves as the currency label in the fidelity text and on the
        // display lines.
        final String currentCurrency = header;

        // Fidelity text is built when there is a fiscal code message or either prepaid
        // transaction; the fiscal code message, if any, follows it on a new line.
        if (fiscalCodeMessage != null || bill.getFidelityPrepayedTransaction() != null || bill.getDramelorPrepayedTransaction() != null) {
            final String fidelityTxt = ReceiptPrinting.buildFidelityText(45, context, bill, currentCurrency, true);
            final String toPrint = fiscalCodeMessage != null ? fidelityTxt + "\n" + fiscalCodeMessage : fidelityTxt;

            // StringTokenizer skips empty tokens, so blank lines in the text are dropped before
            // each remaining line is centered to 45 columns.
            final StringTokenizer st = new StringTokenizer(toPrint, "\n");

            while (st.hasMoreTokens())
                currentData.add(new PrintRecMessage()
                        .setMessageType(messageType)
                        .setIndex(nextIndex())
                        .setMessage(ReceiptPrinting.centerText(st.nextToken(), 45))
                        .setFont(1L)
                        .setOperator(1L)
                );
        }

        if (bill.getPayments() != null) {

            for (final Payment payment : bill.getPayments()) {

                if (payment.getPaymentReceipt() != null && !payment.getPaymentReceipt().isEmpty()) {
                    // The leading newline adds nothing once tokenized, since empty tokens are
                    // skipped; each non-empty line of every stored payment receipt is centered and
                    // indexed.
                    final String toPrint = "\n" + payment.getPaymentReceipt();
                    final StringTokenizer st = new StringTokenizer(toPrint, "\n");

                    while (st.hasMoreTokens())
                        currentData.add(new PrintRecMessage()
                                .setMessageType(messageType)
                                .setIndex(nextIndex())
                                .setMessage(ReceiptPrinting.centerText(st.nextToken(), 45))
                                .setFont(1L)
                                .setOperator(1L)
                        );
                }
            }
        }

        // Builds two display rows, total then change, each label upper-cased and padded to 16
        // minus the length of the change label, followed by the amount and currency; with a
        // five-character change label both labels pad to 11.
        currentData.add(
                new DisplayText()
                        .setData(String.format(
                                "%1$s%2$s\n", StringUtils.rightPad(context.getString(StringIds.bill_item_header_totale).toUpperCase(), 16 - context.getString(StringIds.change).toUpperCase().length()),
                                String.format("%s %s", amountFormat.format(totalExVat), currentCurrency.toLowerCase().toUpperCase())
                        ) + String.format(
                                "%1$s%2$s\n", StringUtils.rightPad(context.getString(StringIds.change).toUpperCase(), 16 - context.getString(StringIds.change).toUpperCase().length()), String.format("%s %s", amountFormat.format(bill.getChange()), currentCurrency.toLowerCase().toUpperCase())
                        ))
                        .setOperator(1L)

        );

        // Closing commands come last: the end of the receipt and, only when the bill has a cash
        // payment, a drawer opening.
        currentData.add(new EndFiscalReceipt().setOperator(1L));

        if (ReceiptUtils.hasPaymentType(bill, PaymentType.CASH))
            currentData.add(new OpenDrawer().setOperator(1L));

        final PrinterFiscalReceipt printerFiscalReceipt = new PrinterFiscalReceipt();
        printerFiscalReceipt.setList(currentData);
        final Response response = sendCommand(printerFiscalReceipt);

        String fiscalFooter = null;
        Long zRepNumber = null;
        Long receiptNumber = null;
        Long totGift = null;

        // On success the receipt number is always read, and the Z report number only on RT models,
        // both from the comma-separated field list in the reply.
        if (response.getSuccess()) {
            final String[] fields = ((String) response.getAddInfo().getList().get(0)).split(",");

            for (int i = 0; i < fields.length; ++i) {
                if (fields[i].equals("fiscalReceiptNumber"))
                    receiptNumber = (Long) response.getAddInfo().getList().get(i + 1);

                if (usesRtModel() && fields[i].equals("zRepNumber"))
                    zRepNumber = (Long) response.getAddInfo().getList().get(i + 1);
            }
        } else if (response.getCode() != null) {
            response.getCode();
            parseStatus(response.getStatus());

            throw new PrinterException(null);
        } else
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);

        // Reads a further counter with a second direct command; the reply text is split on "+" and
        // its last part must parse as a long, otherwise the exception propagates even though the
        // receipt has already printed.
        String totGiftRow = (String) getResponseField(sendDirectCommand(
                new DirectIO()
                        .setCommand("2050")
                        .setData("28")
        ), "responseData");
        String[] field2 = totGiftRow.split("\\+");
        totGift = Long.parseLong(field2[field2.length - 1]);


        // A missing receipt number, or a missing Z number on an RT model, fails the call after
        // printing.
        if (receiptNumber == null || (usesRtModel() && zRepNumber == null))
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);

        // Only anonymous e-receipts fetch a footer link; any exception inside this block is
        // swallowed and leaves fiscalFooter null.
        if (printerModel.compareTo(PrinterModel.EPSON_ERECEIPT) == 0 && receiptData != null) {
            final ReceiptType receiptType = receiptData.receiptType;
            try {
                if (receiptType == ReceiptType.ANONYMOUS_TYPE_1 || receiptType == ReceiptType.ANONYMOUS_TYPE_2) {

                    final DateFormat sdf = new SimpleDateFormat("ddMMyy");
                    String fields = sdf.format(new Date());

                    // Request data is eight zeros, the Z number and receipt number each
                    // left-padded to 4 digits, the current date as ddMMyy and "00"; Z 12 and
                    // receipt 7 give "00000000", "0012", "0007", six date digits, "00", 24
                    // characters in all.
                    String dir = "00000000" + StringUtils.leftPad(zRepNumber.toString(), 4, "0") + StringUtils.leftPad(receiptNumber.toString(), 4, "0") + fields + "00";

                    final String response2Field = (String) getResponseField(sendDirectCommand(
                            new DirectIO()
                                    .setCommand("9226")
                                    .setData(dir)

                    ), "responseData");

                    // Only the last "+"-separated part of the reply is used.
                    final String[] fieldLinks = response2Field.split("\\+");
                    final String footerText;

                    // truncate(s, offset, width) takes up to width characters from offset; type 1
                    // joins the text from character 199 with the 40 characters starting at 159
                    // using "/", and type 2 uses only the text from character 199.
                    if (receiptType.compareTo(ReceiptType.ANONYMOUS_TYPE_1) == 0) {
                        footerText = StringUtils.truncate(fieldLinks[fieldLinks.length - 1], 199, 255).trim() + "/" + StringUtils.truncate(fieldLinks[fieldLinks.length - 1], 159, 40).trim();

                    } else if (receiptType.compareTo(ReceiptType.ANONYMOUS_TYPE_2) == 0) {
                        footerText = StringUtils.truncate(fieldLinks[fieldLinks.length - 1], 199, 255).trim();
                    } else {
                        footerText = "";
                    }

                    ReceiptPrinter.checkText(footerText);
                    fiscalFooter = footerText;
                }
            } catch (Exception ex) {
            }
        }

        // zNumber stays null on non-RT models and receiptUrl stays null unless the anonymous
        // footer was read.
        final PrinterReceiptResponseImpl receiptResponse = new PrinterReceiptResponseImpl();
        receiptResponse.number = receiptNumber;
        receiptResponse.zNumber = zRepNumber;
        receiptResponse.totGift = totGift;
        receiptResponse.receiptUrl = fiscalFooter;
        return receiptResponse;
    }

    /**
     * Builds the status message only on RT models from two direct replies; on other models, on any
     * exception, or when either reply lacks responseData, it throws PRINTER_COMMAND_FAIL.
     */
    @Override
    public final String getStatusMessage() throws PrinterException {
        try {
            if (usesRtModel()) {
                String printer = (String) getResponseField(sendDirectCommand(new DirectIO()
                        .setCommand("3217")
                        .setData("01")), "responseData");

                String fp = (String) getResponseField(sendDirectCommand(new DirectIO()
                        .setCommand("1138")
                        .setData("01")), "responseData");

                if (printer != null && fp != null) {
                    // Concatenates printer characters 10–11, one character at index 2 of the
                    // second reply, printer characters 8–9 and printer characters 2–7, giving 2 +
                    // 1 + 2 + 6 = 11 characters; printer text needs at least 12 characters and the
                    // second at least 3.
                    final String message = printer.substring(10, 12)
                            + fp.substring(2, 3)
                            + printer.substring(8, 10)
                            + printer.substring(2, 8);

                    ReceiptPrinter.checkText(message);

                    return message;
                }
            }
        } catch (Exception ex) {
        }

        throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    /**
     * Sends two configuration writes: "08" with the escaped key padded to 256, then "58" with
     * header and footer each escaped and padded to 128 characters; a failing first write throws
     * before the second is sent.
     */
    @Override
    public final void sendRawText(final String key, final String header, final String footer) throws PrinterException {
        sendDirectCommand(
                new DirectIO()
                        .setCommand("9022")
                        .setData("08" + StringUtils.rightPad(ViewHelpersKt.escapeXml10(key), 256))
        );

        sendDirectCommand(
                new DirectIO()
                        .setCommand("9022")
                        .setData("58" + StringUtils.rightPad(ViewHelpersKt.escapeXml10(header), 128) + StringUtils.rightPad(ViewHelpersKt.escapeXml10(footer), 128))
        );
    }

    /**
     * Returns OFFLINE when the first status command cannot be sent or its reply cannot be read;
     * otherwise status comes from the first character of the printerStatus field, or UNKNOWN when
     * that field is absent.
     */
    @Override
    public final PrinterStatus getStatus() {
        final LinkedList<Object> list = new LinkedList<>();
        list.add(new DirectIO().setCommand("1074").setData(""));

        final PrinterCommand printerCommand = new PrinterCommand();
        printerCommand.setList(list);

        final Response response;

        try {
            response = sendCommand(printerCommand);
        } catch (final PrinterException ex) {
            return new PrinterStatus(Status.OFFLINE, null, null);
        }

        BigDecimal usagePercentage = null;
        BigDecimal levelValue;

        // Both extra readings share one catch; if the second fails the computed percentage is kept
        // but the level stays null.
        try {
            final String[] values = ((String) getResponseField(sendDirectCommand(new DirectIO()
                    .setCommand("1136")
                    .setData("012")), "responseData")).split(" ");
            final BigDecimal used = new BigDecimal(values[1]);
            // The second space-separated value is divided by the sum of the second and third, at
            // four decimals HALF_DOWN, then scaled by 100; values 30 and 70 give 0.3000 and then
            // 30.00.
            usagePercentage = used.divide(new BigDecimal(values[2]).add(used), 4, RoundingMode.HALF_DOWN).scaleByPowerOfTen(2);

            final String levelText = (String) getResponseField(sendDirectCommand(new DirectIO()
                    .setCommand("1077")
                    .setData("012")), "responseData");
            // The level is the two characters at positions 3 and 4 of the reply, which must be
            // numeric.
            levelValue = new BigDecimal(levelText.substring(3, 5));
        } catch (final Exception ex) {
            levelValue = null;
        }

        try {
            final Object printerStatus = getResponseField(response, "printerStatus");
            final Status status = printerStatus != null ? parseStatus(String.valueOf(((String) printerStatus).charAt(0))) : Status.UNKNOWN;
            return new PrinterStatus(status, usagePercentage, levelValue);
        } catch (final PrinterException ex) {
            return new PrinterStatus(Status.OFFLINE, null, null);
        }
    }

    /**
     * Reports true only for the e-receipt model, without contacting the printer.
     */
    @Override
    public final boolean isConnected() {
        return printerModel.compareTo(PrinterModel.EPSON_ERECEIPT) == 0;
    }

    /**
     * Starts a new non-fiscal buffer, discarding any unsent one.
     */
    @Override
    public final void openDevice() {
        receiptLines = new LinkedList();
        receiptLines.add(new BeginNonFiscal().setOperator(1L));
    }

    /**
     * A blank or whitespace-only label clears the text instead of displaying it; label and amount
     * are joined with no separator.
     */
    @Override
    public final void printTotalLine(final String label, final String amount) {
        if (receiptLines == null)
            return;

        if (label.trim().isEmpty())
            receiptLines.add(new ClearText().setOperator(1L));
        else
            receiptLines.add(new DisplayText().setData(label.concat(amount)).setOperator(1L));
    }

    @Override
    public final void writeText(final String text) {
        if (receiptLines == null)
            return;

        final boolean doubleWidth = this.textSize == DOUBLE;
        final boolean doubleHeight = this.heightScale == DOUBLE;
        boolean emphasize = false;

        // Style value 0 in the inherited styles list marks emphasis; the list must hold Integer
        // values.
        for (final Object style : styles) {
            if (((Integer) style).intValue() == 0) {
                emphasize = true;
                break;
            }
        }
        int font = 1;

        // Font is 4 for double width and height, 3 for double width alone, 2 for emphasis and 1
        // otherwise; double height without double width falls through, so it prints as 2 or 1.
        if (doubleWidth && doubleHeight) {
            font = 4;
        } else if (doubleWidth) {
            font = 3;
        } else if (emphasize) {
            font = 2;
        }

        // Each line of the text becomes its own command, centered to 45 columns only when
        // alignment is ALIGN_CENTER.
        final String[] printedLines = text.split("\n");

        for (final String line : printedLines) {
            receiptLines.add(
                    new PrintNormal()
                            .setFont(font)
                            .setData(this.alignment == ALIGN_CENTER ? ReceiptPrinting.centerText(line, 45) : line)
                            .setOperator(1L)
            );
        }
    }

    /**
     * Closes and sends the buffered non-fiscal document; without a prior openDevice it does
     * nothing.
     */
    @Override
    @SneakyThrows
    public final void finishPrint() {
        if (receiptLines == null)
            return;

        receiptLines.add(new EndNonFiscal().setOperator(1L));
        final PrinterNonFiscal printerNonFiscal = new PrinterNonFiscal();
        printerNonFiscal.setList(receiptLines);
        final Response response = sendCommand(printerNonFiscal);
        // The buffer is dropped before the success check, so a failed print cannot be resent by
        // calling finishPrint again.
        receiptLines = null;
        if (!response.getSuccess())
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    /**
     * Does nothing; a buffer opened by openDevice remains until finishPrint or the next
     * openDevice.
     */
    @Override
    public final void abort() {
    }

    /**
     * Runs the superclass handling first, then checks the bill's departments against the printer
     * settings; either may throw.
     */
    @Override
    public final void onBillPrinted(final Bill bill, final PrinterSettingImpl printerSetting) throws PrinterException {
        super.onBillPrinted(bill, printerSetting);
        BillValidatingPrinter.validateDepartments(bill, printerSetting);
    }

    /**
     * Same flow as printReconciliation but sends an XZ report command instead of a Z report.
     */
    @Override
    public final PrinterReconciliationResponseImpl printReconciliationCopy(final ReconciliationImpl reconciliation) throws PrinterException {
        final LinkedList<Operator> list = new LinkedList<>();
        list.add(new PrintXZReport().setOperator(1L));

        final PrinterFiscalReport printerFiscalReport = new PrinterFiscalReport();
        printerFiscalReport.setList(list);
        final Response response = sendCommand(printerFiscalReport);
        if (!response.getSuccess())
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);

        final Long zRepNumber = getZRepNumber(response);
        String statusMessage = null;
        try {
            statusMessage = getStatusMessage();
        } catch (Exception ex) {
        }

        return new PrinterReconciliationResponseImpl(zRepNumber, statusMessage);
    }

    /**
     * Wraps one DirectIO in a PrinterCommand and sends it.
     */
    public final Response sendDirectCommand(final DirectIO directio) throws PrinterException {
        final LinkedList list = new LinkedList();
        list.add(directio);

        final PrinterCommand printerCommand = new PrinterCommand();
        printerCommand.setList(list);

        final Response response = sendCommand(printerCommand);

        // A reply coded FP_NO_ANSWER is returned like a success, so callers must cope with its
        // missing data.
        if (response.getSuccess() || response.getCode().equalsIgnoreCase("FP_NO_ANSWER"))
            return response;

        throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
    }

    /**
     * Posts a command list as XML and returns the parsed Response. Connection, write and read
     * failures become NETWORK_EXCEPTION; unsuccessful replies are reported to the tracker but
     * still returned, and a reply whose body is not a Response is reported and throws
     * PRINTER_COMMAND_FAIL.
     */
    public final Response sendCommand(final Object command) throws PrinterException {
        HttpURLConnection connection = null;

        String dataToLog = "";

        try {
            final Serializer serializer = new Persister();

            final Envelope envelope = new Envelope();
            final Body body = new Body();
            body.setData(command);
            envelope.setBody(body);

            // The envelope is serialized once into memory only for logging; if that fails the log
            // text stays empty and sending goes ahead.
            try {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                serializer.write(envelope, out);
                out.flush();

                dataToLog = new String(out.toByteArray());
                out.close();
            } catch (final Exception ex) {
            }

            try {
                final URL url = new URL(String.format("http://%s/cgi-bin/fpmate.cgi", host));
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                // Connecting may take up to 15 seconds and each read up to 120 seconds.
                connection.setReadTimeout(120000);
                connection.setConnectTimeout(15000);
            } catch (final IOException ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            // The envelope is serialized a second time, straight into the request body.
            try {
                OutputStream out = connection.getOutputStream();
                serializer.write(envelope, out);
                out.flush();
            } catch (final Exception ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            Envelope responseEnvelope;
            Object data;
            String rawData = null;

            // Reading the reply, checking its text and parsing it share one catch, so a malformed
            // reply is reported as a network failure.
            try {
                rawData = IOUtils.toString(connection.getInputStream());
                ReceiptPrinter.checkText(rawData);
                responseEnvelope = serializer.read(Envelope.class, rawData);
            } catch (final Exception ex) {
                throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
            }

            data = responseEnvelope.getBody().getData();

            // Body data is checked with instanceof, so only a Response is returned.
            if (data != null && responseEnvelope.getBody().getData() instanceof Response) {
                final Response response = (Response) responseEnvelope.getBody().getData();

                if (!response.getSuccess()) {
                    final Bundle extras = new Bundle();
                    extras.putString("PrinterRequest", dataToLog);
                    extras.putString("PrinterResponse", rawData);
                    exceptionTracker.onResult(extras, "FiscalEPOSPrinter", "print_fail_command");
                }

                return response;
            }

            // Request and raw reply go to the tracker before the failure is thrown.
            final Bundle extras = new Bundle();
            extras.putString("PrinterRequest", dataToLog);
            extras.putString("PrinterResponse", rawData);
            exceptionTracker.onResult(extras, "FiscalEPOSPrinter", "print_fail_command");

            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

}
