/*
 * Implements the shared flow of a text receipt printer that prints line by line through writeText
 * and setStyles. It adds supportsGraphics and printBitmap as abstract hooks, which only
 * printTableLabel uses. printReceipt, printBillCopy and printReconciliation each run openDevice, a
 * company header, the body, a date/time line, cutPaper and finishPrint, in that order.
 * printReceipt and printReconciliation open the device only when settings.automaticPrint is on.
 * The receipt number in storage is state shared across calls: printReceipt advances it and
 * printReconciliation sets it back to zero. Reconciliation text is built in memory by
 * buildReconciliationText, using appendRow and appendTaxSummary, before anything reaches the
 * printer.
 */
package app.printer2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.ReceiptUtils;
import app.printer.datecs.DatecsPrinter;
import app.reconciliation.SyncServiceException;
import app.resources5.StringIds;
import app.sales.support.PaymentHelpersKt;

import billcopy.BillCopyLines;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.chiusuraNonFiscale.entity.ReceiptNumber;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.enumeration.ReconciliationFeesTaxType;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.printer.Status;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractReceiptPrinter extends ReceiptPrinter {

    /**
     * The formats are set once here and shared by every receipt, VAT table and reconciliation row
     * this instance prints.
     */
    public AbstractReceiptPrinter(Context context, PrinterModel model, PrinterConfig config, CrashReporter crashReporter) {
        super(context, model, config, crashReporter);
        // The quantity format keeps every integer digit, and this applies to tax rates and
        // document counts too.
        quantityFormat.setGroupingSize(3);
        quantityFormat.setGroupingUsed(true);
        quantityFormat.setMaximumIntegerDigits(Integer.MAX_VALUE);
        // With no minimum fraction digits a whole rate such as 22 prints as "22" rather than
        // "22.00"; the maximum fraction digits are left as already set on the format.
        quantityFormat.setMinimumFractionDigits(0);
        // Amounts are grouped in threes, so 1234567 prints with group separators, e.g. 1,234,567
        // where the comma is the separator.
        amountFormat.setGroupingSize(3);
        amountFormat.setGroupingUsed(true);
    }

    @Override
    public final void printText(String textToPrint) {
        // Unlike printBlankLines, a PrinterException from writeText reaches the caller here, and
        // the current style is left unchanged.
        writeText(textToPrint);
    }

    @Override
    public final void printBlankLines(int blankLines) {
        // The style is reset before the loop, so it changes even when blankLines is zero or
        // negative and nothing is written.
        setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
        for (int z = 0; z < blankLines; z++) {
            try {
                writeText("\n");
            } catch (PrinterException ignored) {
                // a blank line that fails to print is skipped
            }
        }
    }

    @Override
    public final void printBillCopy(Bill bill) {
        // Prints regardless of settings.automaticPrint, and takes the company info from storage
        // rather than from a parameter.
        openDevice();
        printCompanyHeader(StorageHandle.getInstance().loadCompanyInfo());
        DateFormat billDateFormat = android.text.format.DateFormat.getDateFormat(context);
        // The heading line is the localized receipt-name text, filled with the receipt number and
        // the bill date in the date format from the Android settings, padded to the full line
        // width.
        writeText(StringUtils.rightPad(context.getString(StringIds.printer_receipt_name,
                bill.getReceipt().getNumber() + " " + billDateFormat.format(bill.getDate())), getLineWidth()) + "\n");
        printLines(BillCopyLines.build(bill));
        printDateTime();
        cutPaper(true);
        finishPrint();
    }

    @Override
    public final boolean isPaperCutSupported() {
        // Final, so no subclass can report a cutter through this method.
        return false;
    }

    @Override
    public final boolean isCashDrawerSupported() {
        // Final, so every subclass reports a cash drawer.
        return true;
    }

    /**
     * Final and empty: total lines sent through this method print nothing on any subclass.
     */
    @Override
    public final void printTotalLine(String description, String value) {
    }

    @Override
    public final PrinterReceiptResponseImpl printReceipt(
            CompanyInfo companyInfo,
            boolean creditCardPrinter,
            Bill bill,
            Map configurations,
            List maxiPaymentResponseInfo,
            String loyaltyCardCode,
            ReceiptData receiptData)
    {
        // The next number is read from storage and incremented before anything prints. For
        // example, a stored 41 becomes 42, which is printed on the receipt and returned in the
        // response.
        ReceiptNumber receiptNumber = StorageHandle.getInstance().loadReceiptNumber();
        receiptNumber.setReceiptNumber(receiptNumber.getReceiptNumber() + 1);

        // When automatic printing is off the device is never opened, but the incremented number is
        // still saved and returned, so numbering advances for unprinted receipts too.
        if (settings.automaticPrint) {
            openDevice();
            printCompanyHeader(companyInfo);

            StorageHandle.getInstance().loadReceiptDocumentSettings();
            // A null setting counts as false, so VAT details go to printItems only when the
            // setting is explicitly true.
            final boolean printVat = (StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt() != null && StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt());
            ReceiptPrinter.printItems(this, bill, getLineWidth(), printVat);

            // With items left out of the fiscal print the full bill total is printed in place of the
            // subtotal.
            if (n_2.hasNonFiscalItem(bill)) {
                BigDecimal prezzo = ReceiptUtils.computeBillTotal(bill, false, true);
                ReceiptPrinter.printBillTotal(this, prezzo, getLineWidth());
            } else {
                printBillSubtotal(getLineWidth(), bill);
            }
            printPayments(getLineWidth(), bill);
            printChange(getLineWidth(), bill);
            printAdditionalCurrencies(getLineWidth(), bill);

            // VAT summary table
            StorageHandle.getInstance().loadReceiptDocumentSettings();
            Boolean printVatIntoReceipt = StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt();
            // The same null-as-false rule applies here: the summary table prints only when the
            // stored setting is true.
            if (printVatIntoReceipt != null && StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt()) {
                int lineWidth = getLineWidth();
                BillSumUp sumUp = BillTotals.buildSumUp(null, bill, ReceiptUtils.decimalPrecision, true);
                setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
                writeText(StringUtils.repeat("-", lineWidth) + "\n");
                // The table has three columns. The label column is right-padded to getCol1Width,
                // and the two amount columns are left-padded so their figures end at the right
                // edge of getCol2Width and getCol3Width.
                writeText(ReceiptPrinting.rightPadText(context.getString(StringIds.printer_bill_invoice_rate), getCol1Width(), " ")
                        + StringUtils.leftPad(context.getString(StringIds.printer_bill_invoice_taxable), getCol2Width())
                        + StringUtils.leftPad(context.getString(StringIds.printer_bill_invoice_vat), getCol3Width()) + "\n");
                // The summary yields one row per tax group, followed by a dashed separator and a
                // totals row taken from the same summary.
                for (TaxSumUp taxSumUp : sumUp.getTaxSumUps()) {
                    BigDecimal rate = taxSumUp.getTax().getRate();
                    // The label column reads tax label, rate and description: label A, rate 22 and
                    // description Standard give "A 22% Standard". The rate goes through
                    // quantityFormat, so it has no forced decimals.
                    writeText(ReceiptPrinting.rightPadText(String.format("%1$s %2$s%% %3$s", taxSumUp.getTaxLabel(), quantityFormat.format(rate), taxSumUp.getTax().getDescription()), getCol1Width(), " ")
                            + StringUtils.leftPad(String.format("%1$s", amountFormat.format(taxSumUp.getTotalTaxable())), getCol2Width())
                            + StringUtils.leftPad(String.format("%1$s", amountFormat.format(taxSumUp.getTotalTaxed())), getCol3Width()) + "\n");
                }
                writeText(StringUtils.repeat("-", lineWidth) + "\n");
                writeText(ReceiptPrinting.rightPadText(context.getString(StringIds.printer_bill_total), getCol1Width(), " ")
                        + StringUtils.leftPad(String.format("%1$s", amountFormat.format(sumUp.getTotalTaxable())), getCol2Width())
                        + StringUtils.leftPad(String.format("%1$s", amountFormat.format(sumUp.getTotalTaxed())), getCol3Width()) + "\n");
            }

            printCampaigns(getLineWidth(), bill);
            printPromos(getLineWidth(), bill);
            // The operator line appears only for credit-card printers.
            if (creditCardPrinter) {
                printOperator(bill.getUser());
            }

            //Print order
            setStyles(new int[]{CLASSIC}, ALIGN_CENTER, NORMAL, NORMAL);
            String orderLabel = buildOrderLabel(context, bill);
            if (orderLabel != null) {
                // The order label prints in DOUBLE size, left aligned and padded to the line
                // width, on its own line.
                setStyles(new int[]{CLASSIC}, ALIGN_LEFT, DOUBLE, NORMAL);
                writeText(ReceiptPrinting.rightPadText(orderLabel, getLineWidth(), " "));
                writeText("\n");
            }

            //Print company fiscal information
            if (n_2.hasTaxCodeOrVatNumber(bill)) {
                StringBuilder str = new StringBuilder();
                // The block is a dashed line, one identifier padded to the line width and another
                // dashed line; only the final newline is written explicitly.
                str.append(StringUtils.repeat("-", getLineWidth()));

                // The tax code takes precedence; the VAT number is printed only when the tax code
                // is null or empty.
                if(bill.getTaxCode() == null || bill.getTaxCode().isEmpty()) {
                    str.append(ReceiptPrinting.rightPadText(String.format("%1$s", context.getString(StringIds.printer_invoice_organization_vat_number, bill.getVatNumber())), getLineWidth(), " "));
                }
                else {
                    str.append(ReceiptPrinting.rightPadText(String.format("%1$s", context.getString(StringIds.printer_invoice_organization_cf_number, bill.getTaxCode())), getLineWidth(), " "));
                }

                str.append(StringUtils.repeat("-", getLineWidth()));
                str.append("\n");
                writeText(str.toString());
            }

            printNote(0, bill.getNote());
            printLoyaltyInfo(bill, loyaltyCardCode);

            // The number is saved only once printing reaches this point, so an exception from an
            // earlier print step leaves the stored number at its previous value.
            StorageHandle.getInstance().saveReceiptNumber(receiptNumber);

            printPaymentTotal(bill);

            setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
            Date date = new Date();
            String dateLine = String.format("%1$s    %2$s", dateFormat.format(date), timeFormat.format(date));
            // The receipt number is right-aligned by padding it to what remains of the line. With
            // a 32-column line and a 17-character date line, "N. 42" is padded to 15 characters. A
            // date line at or over the width leaves the number unpadded.
            writeText(dateLine + StringUtils.leftPad("N. " + receiptNumber.getReceiptNumber().toString(), getLineWidth() - dateLine.length()) + "\n");

            printPaymentReceipts(bill);

            cutPaper(true);

            // reset2 is called only when the bill includes a cash payment.
            if (ReceiptUtils.hasPaymentType(bill, PaymentType.CASH)) {
                reset2();
            }

            finishPrint();
        } else {
            StorageHandle.getInstance().saveReceiptNumber(receiptNumber);
        }

        // The response carries only the receipt number, whether or not anything was printed.
        PrinterReceiptResponseImpl printerReceiptResponse = new PrinterReceiptResponseImpl();
        printerReceiptResponse.number = receiptNumber.getReceiptNumber();
        return printerReceiptResponse;
    }

    @Override
    public final void printTableLabel(final OrderTicket order) {
        // The table name takes precedence over the order code; with neither, label stays null and
        // nothing is printed.
        final String tableName = order.getTableName();
        String label = null;
        if (tableName != null) {
            label = String.format(context.getString(StringIds.comandi_OrderTable), order.getTableName());
        }
        else if (order.getCode() != null) {
            label = String.format(context.getString(StringIds.order_identifier), order.getCode());
        }

        if (label != null) {
            if (supportsGraphics()) {
                setStyle(ALIGN_CENTER, NORMAL, CLASSIC);

                // The bitmap size follows the line width: 32 columns give a 384 by 80 pixel image.
                final int labelWidth = getLineWidth()*12;
                final Bitmap topLabel1 = Bitmap.createBitmap(labelWidth, 80, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(topLabel1);
                Paint p = new Paint();
                p.setColor(Color.BLACK);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(5);
                // A 5-pixel black border is drawn around the whole image before the text.
                canvas.drawRect(0,0, labelWidth, 80, p);
                p.setStyle(Paint.Style.FILL);
                p.setColor(Color.BLACK);
                p.setAntiAlias(true);
                p.setTextSize(48);
                p.setTextAlign(Paint.Align.CENTER);
                p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                // The text is centered horizontally, with its baseline at 80/2 + 24 - 5 = 59
                // pixels from the top.
                canvas.drawText(label, labelWidth/2.0f, (80.0f/2.0f)+24.0f-5, p);
                printBitmap(topLabel1);
            }
            else {
                setStyle(ALIGN_LEFT, DOUBLE, BOLD);
                // Without graphics the label is padded to half the line width, because the DOUBLE
                // text style is taken to be double width. The DatecsPrinter type is padded to the
                // full width instead.
                writeText(ReceiptPrinting.rightPadText(label, (((ReceiptPrinter) this) instanceof DatecsPrinter) ? getLineWidth() : getLineWidth() / 2, " "));
            }
        }
    }


    /**
     * Selects between the bitmap branch and the padded-text branch of printTableLabel.
     */
    public abstract boolean supportsGraphics();
    /**
     * Receives the 80-pixel-high label image built by printTableLabel.
     */
    public abstract void printBitmap(Bitmap topLabel);

    @Override
    public final void onBillPrinted(Bill bill, PrinterSettingImpl printerSetting) {
    }

    @Override
    public final PrinterStatus getStatus() {
        // Always reports Status.OK without querying the device.
        return new PrinterStatus(Status.OK, null, null);
    }

    @Override
    public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation) throws PrinterException {
        try {
            // Only the text at index 0 is used; the second element is the same reconciliation
            // object that was passed in.
            Object[] data = buildReconciliationText(reconciliation);
            String reconciliationText = (String) data[0];

            //Stampa riconciliazione
            if (settings.automaticPrint) {
                openDevice();
                printCompanyHeader(StorageHandle.getInstance().loadCompanyInfo());

                writeText("\n\n");
                setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
                writeText(String.format("%1$s\n", context.getString(StringIds.reconciliation_printer).toUpperCase()));

                int lineWidth = getLineWidth();
                // The inherited header text is left-padded to the line width, which places it
                // against the right edge.
                writeText(StringUtils.leftPad(header, lineWidth) + "\n");
                writeText("\n");

                writeText(reconciliationText);

                printDateTime();
                cutPaper(true);

                finishPrint();
            }

            // The stored number is reset to 0 whether or not anything printed, so the next
            // printReceipt call increments it to 1.
            ReceiptNumber receiptNumber = StorageHandle.getInstance().loadReceiptNumber();
            receiptNumber.setReceiptNumber(0L);
            StorageHandle.getInstance().saveReceiptNumber(receiptNumber);

            // Both fields of the response are null.
            return new PrinterReconciliationResponseImpl(null, null);
        }
        catch (Exception e)
        {
            // Only a sync failure while storing the receipt number (thrown unchecked) is turned into
            // a printer error with code 8; printer errors thrown while printing pass through unchanged.
            if (!(e instanceof SyncServiceException)) throw e;
            throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
        }
    }

    public final void appendRow(String value, String label, StringBuilder stringBuilder) {
        // The label keeps at most getMaxLabelWidth characters and always leaves one column free
        // before the value. With line width 32, value "1,234.50" (8 characters) and max label
        // width 20: len = min(20, 23) = 20, a 25-character label is cut to 20 and padded to 24,
        // and the value fills columns 25 to 32. A value of 32 or more characters makes len
        // negative, and substring then throws.
        int len = Math.min(getMaxLabelWidth(), getLineWidth() - value.length() - 1);
        String shownLabel = label.length() > len ? label.substring(0, len) : label;

        stringBuilder.append(String.format("%1$s%2$s\n", ReceiptPrinting.rightPadText(shownLabel, getLineWidth() - value.length(), " "), value));
    }


    public final void appendTaxSummary(ReconciliationFeesTaxType type, StringBuilder stringBuilder, ReconciliationImpl reconciliationInfo)
    {
        // These are running totals for the closing row; they start at zero, so a section with no
        // matching amounts ends with a zero totals row.
        BigDecimal sumTotaleTaxableReceipt = BigDecimal.ZERO;
        BigDecimal sumTotaleTaxedReceipt = BigDecimal.ZERO;
        stringBuilder.append("\n");
        // The section title is centered; a type outside these four cases gets no title, only the
        // blank lines that follow.
        switch (type) {
            case RECONCILIATION_TAX_RECEIPT:
                stringBuilder.append(StringUtils.center(context.getString(StringIds.reconciliation_tax_receipt), getLineWidth()));
                break;

            case RECONCILIATION_TAX_INVOICE:
                stringBuilder.append(StringUtils.center(context.getString(StringIds.reconciliation_tax_invoice), getLineWidth()));
                break;

            case RECONCILIATION_TAX_CREDIT_NOTE:
                stringBuilder.append(StringUtils.center(context.getString(StringIds.reconciliation_tax_credit_note), getLineWidth()));
                break;

            case RECONCILIATION_TAX_CANCELED:
                stringBuilder.append(StringUtils.center(context.getString(StringIds.reconciliation_tax_canceled), getLineWidth()));
                break;
        }

        stringBuilder.append("\n\n");
        stringBuilder.append(ReceiptPrinting.rightPadText(context.getString(StringIds.printer_bill_invoice_rate), getCol1Width(), " "));
        stringBuilder.append(StringUtils.leftPad(context.getString(StringIds.printer_bill_invoice_taxable), getCol2Width()));
        stringBuilder.append(StringUtils.leftPad(context.getString(StringIds.printer_bill_invoice_vat), getCol3Width()));
        stringBuilder.append("\n");

        BigDecimal taxable, total;
        // Each case picks the amount for its document type and skips the tax, row included, when
        // that amount is zero. Otherwise it derives the two column values at
        // ReceiptUtils.decimalPrecision and adds them to the totals.
        for (ReconciliationTax rt : reconciliationInfo.getReconciliationTaxes()) {
            BigDecimal rate = rt.getTax().getRate();
            switch (type) {
                case RECONCILIATION_TAX_RECEIPT:
                    if (rt.getOriginalReceiptsAmount().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    // The value printed under the taxable heading comes from getTaxIncluded and
                    // the one under the VAT heading from getNetAmount, in the same order in all
                    // four cases.
                    taxable = BillTotals.getTaxIncluded(rt.getOriginalReceiptsAmount(), rate, ReceiptUtils.decimalPrecision);
                    total = BillTotals.getNetAmount(rt.getOriginalReceiptsAmount(), rate, ReceiptUtils.decimalPrecision);
                    sumTotaleTaxableReceipt = sumTotaleTaxableReceipt.add(taxable);
                    sumTotaleTaxedReceipt = sumTotaleTaxedReceipt.add(total);
                    break;

                case RECONCILIATION_TAX_INVOICE:
                    if (rt.getOriginalInvoicesAmount().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    taxable = BillTotals.getTaxIncluded(rt.getOriginalInvoicesAmount(), rate, ReceiptUtils.decimalPrecision);
                    total = BillTotals.getNetAmount(rt.getOriginalInvoicesAmount(), rate, ReceiptUtils.decimalPrecision);
                    sumTotaleTaxableReceipt = sumTotaleTaxableReceipt.add(taxable);
                    sumTotaleTaxedReceipt = sumTotaleTaxedReceipt.add(total);
                    break;

                case RECONCILIATION_TAX_CREDIT_NOTE:
                    if (rt.getOriginalCreditNotesAmount().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    taxable = BillTotals.getTaxIncluded(rt.getOriginalCreditNotesAmount(), rate, ReceiptUtils.decimalPrecision);
                    total = BillTotals.getNetAmount(rt.getOriginalCreditNotesAmount(), rate, ReceiptUtils.decimalPrecision);
                    sumTotaleTaxableReceipt = sumTotaleTaxableReceipt.add(taxable);
                    sumTotaleTaxedReceipt = sumTotaleTaxedReceipt.add(total);
                    break;

                case RECONCILIATION_TAX_CANCELED:
                    if (rt.getOriginalReceiptsCanceledAmount().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    taxable = BillTotals.getTaxIncluded(rt.getOriginalReceiptsCanceledAmount(), rate, ReceiptUtils.decimalPrecision);
                    total = BillTotals.getNetAmount(rt.getOriginalReceiptsCanceledAmount(), rate, ReceiptUtils.decimalPrecision);
                    sumTotaleTaxableReceipt = sumTotaleTaxableReceipt.add(taxable);
                    sumTotaleTaxedReceipt = sumTotaleTaxedReceipt.add(total);
                    break;

                default:
                    // Reached only by a type without its own case; that tax is still listed, with
                    // zero values that leave the totals unchanged.
                    taxable = BigDecimal.ZERO;
                    total = BigDecimal.ZERO;
                    break;
            }

            // Unlike the receipt VAT table, this label has no tax label, e.g. "22% Standard".
            stringBuilder.append(ReceiptPrinting.rightPadText(String.format("%1$s%% %2$s", quantityFormat.format(rate), rt.getTax().getDescription()), getCol1Width(), " "));
            stringBuilder.append(StringUtils.leftPad(String.format("%1$s", amountFormat.format(taxable)), getCol2Width()));
            stringBuilder.append(StringUtils.leftPad(String.format("%1$s", amountFormat.format(total)), getCol3Width()));
            stringBuilder.append("\n");
        }

        // The totals row sums only the rows actually listed.
        stringBuilder.append(ReceiptPrinting.rightPadText(context.getString(StringIds.printer_bill_total), getCol1Width(), " "));
        stringBuilder.append(StringUtils.leftPad(String.format("%1$s", amountFormat.format(sumTotaleTaxableReceipt)), getCol2Width()));
        stringBuilder.append(StringUtils.leftPad(String.format("%1$s", amountFormat.format(sumTotaleTaxedReceipt)), getCol3Width()));
        stringBuilder.append("\n\n");
    }

    public final Object[] buildReconciliationText(ReconciliationImpl reconciliationInfo) {
        StringBuilder stringBuilder = new StringBuilder();

        // Counts use quantityFormat so they print without decimals, while amounts use
        // amountFormat. All these labels are upper-cased, and blank lines separate the receipt,
        // credit-note and invoice groups.
        appendRow(quantityFormat.format(reconciliationInfo.getOriginalReceiptsCount()), context.getString(StringIds.reconciliation_receipt_count).toUpperCase(), stringBuilder);
        appendRow(amountFormat.format(reconciliationInfo.getOriginalReceiptsAmount()), context.getString(StringIds.reconciliation_receipt_amount).toUpperCase(), stringBuilder);
        appendRow(amountFormat.format(reconciliationInfo.getOriginalNotCashedAmount()), context.getString(StringIds.reconciliation_uncollected_amount).toUpperCase(), stringBuilder);
        stringBuilder.append("\n");
        appendRow(quantityFormat.format(reconciliationInfo.getOriginalCreditNotesCount()), context.getString(StringIds.reconciliation_credit_note_count).toUpperCase(), stringBuilder);
        appendRow(amountFormat.format(reconciliationInfo.getOriginalCreditNotesAmount()), context.getString(StringIds.reconciliation_credit_note_amount).toUpperCase(), stringBuilder);
        stringBuilder.append("\n");
        appendRow(quantityFormat.format(reconciliationInfo.getOriginalInvoicesCount()), context.getString(StringIds.reconciliation_invoice_count).toUpperCase(), stringBuilder);
        appendRow(amountFormat.format(reconciliationInfo.getOriginalInvoicesAmount()), context.getString(StringIds.reconciliation_invoice_amount).toUpperCase(), stringBuilder);
        stringBuilder.append("\n");

        // There is one row per payment, labelled by describePaymentType; these labels are not
        // upper-cased.
        for (final ReconciliationPayment rp : reconciliationInfo.getReconciliationPayments()) {
            appendRow(amountFormat.format(rp.getOriginalReceiptsAmount()), PaymentHelpersKt.describePaymentType(rp.getPaymentType(), rp.getCustomPayment(), 2), stringBuilder);
        }
        // The deferred invoice row appears only when that amount is nonzero.
        if (reconciliationInfo.getOriginalDeferredInvoiceAmount().compareTo(BigDecimal.ZERO) != 0) {
            appendRow(amountFormat.format(reconciliationInfo.getOriginalDeferredInvoiceAmount()), context.getString(StringIds.reconciliation_deffered_invoice_payment).toUpperCase(), stringBuilder);
        }

        // The receipt tax section is always added; the invoice, credit-note and canceled sections
        // are added only when their document counts are above zero.
        appendTaxSummary(ReconciliationFeesTaxType.RECONCILIATION_TAX_RECEIPT, stringBuilder, reconciliationInfo);

        if (reconciliationInfo.getOriginalInvoicesCount().intValue() > 0) {
            appendTaxSummary(ReconciliationFeesTaxType.RECONCILIATION_TAX_INVOICE, stringBuilder, reconciliationInfo);
        }

        if (reconciliationInfo.getOriginalCreditNotesCount().intValue() > 0) {
            appendTaxSummary(ReconciliationFeesTaxType.RECONCILIATION_TAX_CREDIT_NOTE, stringBuilder, reconciliationInfo);
        }

        if (reconciliationInfo.getOriginalReceiptsCanceledCount().intValue() > 0) {
            appendTaxSummary(ReconciliationFeesTaxType.RECONCILIATION_TAX_CANCELED, stringBuilder, reconciliationInfo);
        }

        // The reconciliation object is returned alongside the text; printReconciliation reads only
        // the text.
        return new Object[]{stringBuilder.toString(), reconciliationInfo};
    }
}
