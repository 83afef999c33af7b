/*
 * Bundles three separate deferred jobs into one object, and the interface entry point that is
 * called decides which job runs. subscribe prints a cash-change slip, get calls one of two backend
 * methods chosen by kind, and run sends raw text to a named printer. The constructor stores a
 * receiver and three untyped values, and each entry point casts them to the types it needs. The
 * caller must therefore build the object with values that match the entry point that will run, or
 * the casts throw ClassCastException. Only get reads kind.
 */
package app.printer2;

import android.content.Context;

import androidx.appcompat.widget.o0_2;
import androidx.lifecycle.h0_2;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.AppCustomerDeviceFilterImpl;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import io.reactivex.functions.Action;
import app.bill.ReceiptUtils;
import app.resources5.StringIds;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import service.ServiceException;
import service.ThrowingSupplier;

/**
 * All fields are public and final, set only by the constructor, and reinterpreted by each entry
 * point.
 */
public final class CashChangePrintTask implements Action, CompletableOnSubscribe, ThrowingSupplier {
    public final int kind;
    public final Object receiver;
    public final Object firstAmount;
    public final Object secondAmount;
    public final Object thirdAmount;

    public CashChangePrintTask(Object receiver, Object firstAmount, Object secondAmount, Object thirdAmount, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
    }

    @Override
    public final void subscribe(CompletableEmitter callback) throws PrinterException {
        Context context = (Context) this.receiver;
        BigDecimal change = (BigDecimal) this.firstAmount;
        BigDecimal missingChange = (BigDecimal) this.secondAmount;
        BigDecimal deliveredChange = (BigDecimal) this.thirdAmount;
        BillDocumentSettings settings = BillDocumentSettingsManager.getInstance().getSettings();
        String printerName;
        CompanyInfo companyInfo;
        if (settings.getIdPrinter() != null) {
            printerName = settings.getIdPrinter();
            companyInfo = settings.getPrintCompanyInfo() ? StorageHandle.getInstance().loadCompanyInfo() : null;
        } else {
            DocumentSettings documentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
            if (documentSettings.getIdPrinter() == null) {
                throw new PrinterException(PrinterException.DEFAULT_PRINTER_MISSING);
            }
            printerName = documentSettings.getIdPrinter();
            companyInfo = null;
        }
        ReceiptPrinter printer = ReceiptPrinting.createPrinterDriver(context, printerName);
        // These null checks run after the driver is created but before openDevice, so a null
        // amount stops the slip before anything is sent to the device.
        Intrinsics.checkNotNullParameter(change, "change");
        Intrinsics.checkNotNullParameter(missingChange, "missingChange");
        Intrinsics.checkNotNullParameter(deliveredChange, "deliveredChange");
        printer.openDevice();
        printer.printCompanyHeader(companyInfo);
        printer.setStyles(Arrays.copyOf(new int[]{ReceiptPrinter.CLASSIC}, 1), ReceiptPrinter.ALIGN_LEFT, ReceiptPrinter.NORMAL, ReceiptPrinter.NORMAL);
        // The slip opens with a full-width rule of dashes, then the date and time, then a blank
        // line, each padded to the printer's line width.
        String dashes = ReceiptPrinting.rightPadText("-", printer.getLineWidth(), "-");
        Intrinsics.checkNotNullExpressionValue(dashes, "rightPad(...)");
        printer.writeText(dashes);
        Date now = new Date();
        String dateLine = printer.dateFormat.format(now) + "   " + printer.timeFormat.format(now);
        String dateLinePadded = ReceiptPrinting.rightPadText(dateLine, printer.getLineWidth(), " ");
        Intrinsics.checkNotNullExpressionValue(dateLinePadded, "rightPad(...)");
        printer.writeText(dateLinePadded);
        String stringPadded = ReceiptPrinting.rightPadText(" ", printer.getLineWidth(), " ");
        Intrinsics.checkNotNullExpressionValue(stringPadded, "rightPad(...)");
        printer.writeText(stringPadded);
        String header = printer.header;
        // Each amount is formatted with the printer header as its unit argument and left-padded to
        // 10 characters before being combined with its label at the line width.
        String changeAmount = ReceiptUtils.formatAmountWithUnit(change, header);
        String changeLeftPadded = ReceiptPrinting.leftPadText(changeAmount, 10);
        int changeSpacing = printer.getLineWidth();
        int changeLabelRes = StringIds.cashInfinityCashChange;
        Context printerContext = printer.context;
        String changeLabel = printerContext.getString(changeLabelRes);
        Intrinsics.checkNotNullExpressionValue(changeLabel, "getString(...)");
        // Locale.ROOT keeps the upper-cased labels independent of the device's language settings.
        Locale locale = Locale.ROOT;
        String changeLabelUpper = changeLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(changeLabelUpper, "toUpperCase(...)");
        String changePadded = o0_2.padRight(changeLeftPadded, changeSpacing, changeLabelUpper, " ");
        h0_2.writeFormatted(new Object[]{changePadded, changeLeftPadded}, 2, "%s%s", "format(...)", printer);

        // Delivered change (thirdAmount) prints second and missing change (secondAmount) prints
        // last, so the line order differs from the constructor argument order.
        String deliveredAmount = ReceiptUtils.formatAmountWithUnit(deliveredChange, header);
        String deliveredLeftPadded = ReceiptPrinting.leftPadText(deliveredAmount, 10);
        int deliveredSpacing = printer.getLineWidth();
        String deliveredLabel = printerContext.getString(StringIds.cashInfinityCashChangeDelivered);
        Intrinsics.checkNotNullExpressionValue(deliveredLabel, "getString(...)");
        String deliveredLabelUpper = deliveredLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(deliveredLabelUpper, "toUpperCase(...)");
        String deliveredPadded = o0_2.padRight(deliveredLeftPadded, deliveredSpacing, deliveredLabelUpper, " ");
        h0_2.writeFormatted(new Object[]{deliveredPadded, deliveredLeftPadded}, 2, "%s%s", "format(...)", printer);

        String missingAmount = ReceiptUtils.formatAmountWithUnit(missingChange, header);
        String missingLeftPadded = ReceiptPrinting.leftPadText(missingAmount, 10);
        int missingSpacing = printer.getLineWidth();
        String missingLabel = printerContext.getString(StringIds.cashInfinityCashChangeMissed);
        Intrinsics.checkNotNullExpressionValue(missingLabel, "getString(...)");
        String missingLabelUpper = missingLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(missingLabelUpper, "toUpperCase(...)");
        String missingPadded = o0_2.padRight(missingLeftPadded, missingSpacing, missingLabelUpper, " ");
        h0_2.writeFormatted(new Object[]{missingPadded, missingLeftPadded}, 2, "%s%s", "format(...)", printer);

        // The paper is cut and finishPrint is called before onComplete, so the emitter completes
        // only after both printer calls have returned.
        printer.cutPaper(true);
        printer.finishPrint();
        callback.onComplete();
    }

    @Override
    public final Object get() throws ServiceException {
        int kind = this.kind;
        Object third = this.thirdAmount;
        Object second = this.secondAmount;
        Object first = this.firstAmount;
        OkHttpFenleviaAppBackend backend = (OkHttpFenleviaAppBackend) this.receiver;
        switch (kind) {
            case 2:
                return backend.listCustomerDevices((AppCustomerDeviceFilterImpl) first);
            default:
                return backend.getLicenseResponse((Long) third);
        }
    }

    @Override
    public final void run() throws PrinterException {
        Context context = (Context) this.receiver;
        String printerName = (String) this.firstAmount;
        String ip = (String) this.secondAmount;
        String data = (String) this.thirdAmount;
        ReceiptPrinting.createPrinterDriver(context, printerName).sendRawText(context.getString(StringIds.fenlevia_e_printer_server_address), ip, data);
    }
}
