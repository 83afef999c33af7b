/*
 * Serves as three callbacks at once, and each one reads the three stored fields as different
 * types. `apply` loads category items through `MenuViewModel`, passing the incoming `Optional`
 * along. `get` fetches the sales point from the backend. `subscribe` prints a receipt with the
 * total, the cash paid and the change, then completes the emitter. The constructor arguments must
 * therefore match whichever callback the instance is used as, or the casts fail.
 */
package app.printer2;

import android.content.Context;

import androidx.appcompat.widget.o0_2;
import androidx.lifecycle.h0_2;

import app.bill.ReceiptUtils;
import app.resources5.StringIds;

import com.torvifen.fenlevia.bl.documents.entity.BillDocumentSettings;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.webservice.okhttp.OkHttpFenleviaAppBackend;

import io.reactivex.CompletableOnSubscribe;

import io.reactivex.CompletableEmitter;

import io.reactivex.functions.Function;

import com.google.common.base.Optional;

import service.ServiceException;
import service.ThrowingSupplier;

import query.SortOrder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public final class ReceiptTotalsPrinter implements CompletableOnSubscribe, Function, ThrowingSupplier {
    /**
     * Read as the `Context` in `subscribe`, the `MenuViewModel` in `apply` and the backend in
     * `get`.
     */
    public final Object first;
    /**
     * Read as the total amount in `subscribe` and the `Category` in `apply`; `get` ignores it.
     */
    public final Object second;
    /**
     * Read as the amount paid in `subscribe` and the `SortOrder` in `apply`; `get` ignores it.
     */
    public final Serializable third;

    // One class backs three callbacks; the variant index is not read here.
    public ReceiptTotalsPrinter(Object first, Object second, Serializable third, int variant) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // mapping.Mapper
    public Object apply(Object obj) {
        // Each cast throws `ClassCastException` if the instance was built for another callback.
        return MenuViewModel.loadCategoryItems((MenuViewModel) this.first, (Category) this.second, (SortOrder) this.third, (Optional) obj);
    }

    @Override // service.ThrowingSupplier
    public Object get() throws ServiceException {
        // Only `first` is read here.
        return ((OkHttpFenleviaAppBackend) this.first).getSalesPoint();
    }

    @Override // completable.CompletableAction
    public void subscribe(CompletableEmitter emitter) throws PrinterException {
        Context context = (Context) this.first;
        BigDecimal amount = (BigDecimal) this.second;
        BigDecimal amountPaid = (BigDecimal) this.third;
        CompanyInfo companyInfo = null;
        String idPrinter;
        BillDocumentSettings settings = BillDocumentSettingsManager.getInstance().getSettings();
        // The bill settings printer takes priority, and the receipt document settings are only
        // consulted when it is null.
        if (settings.getIdPrinter() == null) {
            DocumentSettings documentSettings = StorageHandle.getInstance().loadReceiptDocumentSettings();
            if (documentSettings.getIdPrinter() != null) {
                idPrinter = documentSettings.getIdPrinter();
            } else {
                // Thrown before any driver is created or opened, so no device is left open.
                throw new PrinterException(PrinterException.DEFAULT_PRINTER_MISSING);
            }
        } else {
            idPrinter = settings.getIdPrinter();
            // Company info is read only when the bill settings supply the printer; on the fallback
            // path it stays null and is passed to printCompanyHeader as such.
            if (settings.getPrintCompanyInfo()) {
                companyInfo = StorageHandle.getInstance().loadCompanyInfo();
            }
        }
        ReceiptPrinter printer = ReceiptPrinting.createPrinterDriver(context, idPrinter);
        // The device must be opened before any header, style or text call below.
        printer.openDevice();
        printer.printCompanyHeader(companyInfo);
        // Resets to the classic, left-aligned, normal style before the plain header lines.
        printer.setStyles(Arrays.copyOf(new int[]{ReceiptPrinter.CLASSIC}, 1), ReceiptPrinter.ALIGN_LEFT, ReceiptPrinter.NORMAL, ReceiptPrinter.NORMAL);
        // A run of dashes exactly one printer line wide.
        String separator = ReceiptPrinting.rightPadText("-", printer.getLineWidth(), "-");
        printer.writeText(separator);
        Date date = new Date();
        // Date and time are separated by three spaces and padded to the line width.
        String dateLine = ReceiptPrinting.rightPadText(printer.dateFormat.format(date) + "   " + printer.timeFormat.format(date), printer.getLineWidth(), " ");
        printer.writeText(dateLine);
        String blankLine = ReceiptPrinting.rightPadText(" ", printer.getLineWidth(), " ");
        printer.writeText(blankLine);
        // The alert text is wrapped into lines that fit the printer width.
        printer.printLines(ReceiptPrinting.wrapItemText(printer.context.getString(StringIds.cashInfinityEventDispensedChangeInconsistencyAlert), "", printer.getLineWidth()));
        String blankLine2 = ReceiptPrinting.rightPadText(" ", printer.getLineWidth(), " ");
        printer.writeText(blankLine2);
        // Selects the style shared by the total and change lines; the cash line between them
        // switches back to classic.
        printer.setStyles(Arrays.copyOf(new int[]{5, 3}, 2), 8, 6, 6);
        // The amount is formatted with the unit from the printer header and left-padded to 10
        // characters.
        String total = ReceiptPrinting.leftPadText(ReceiptUtils.formatAmountWithUnit(amount, printer.header), 10);
        String totalLabel = printer.context.getString(StringIds.printer_bill_total).toUpperCase(Locale.ROOT);
        // `padRight` combines the label with the amount's length and the line width, and `"%s%s"`
        // appends the amount after it.
        h0_2.writeFormatted(new Object[]{o0_2.padRight(total, printer.getLineWidth(), totalLabel, " "), total}, 2, "%s%s", "format(...)", printer);
        printer.setStyles(Arrays.copyOf(new int[]{ReceiptPrinter.CLASSIC}, 1), ReceiptPrinter.ALIGN_LEFT, ReceiptPrinter.NORMAL, ReceiptPrinter.NORMAL);
        String paid = ReceiptPrinting.leftPadText(ReceiptUtils.formatAmountWithUnit(amountPaid, printer.header), 10);
        String cashLabel = StringUtils.capitalize(printer.context.getString(StringIds.cash).toLowerCase(Locale.ROOT));
        h0_2.writeFormatted(new Object[]{o0_2.padRight(paid, printer.getLineWidth(), cashLabel, " "), paid}, 2, "%s%s", "format(...)", printer);
        printer.setStyles(Arrays.copyOf(new int[]{5, 3}, 2), 8, 6, 6);
        // Change is paid minus total, so paying 20.00 on a total of 17.50 prints 2.50;
        // underpayment prints a negative value unchanged.
        String change = ReceiptPrinting.leftPadText(ReceiptUtils.formatAmountWithUnit(amountPaid.subtract(amount), printer.header), 10);
        String changeLabel = printer.context.getString(StringIds.printer_bill_change).toUpperCase(Locale.ROOT);
        h0_2.writeFormatted(new Object[]{o0_2.padRight(change, printer.getLineWidth(), changeLabel, " "), change}, 2, "%s%s", "format(...)", printer);
        // Cut and finish run before `onComplete`, so any exception thrown earlier leaves the
        // completable without completion.
        printer.cutPaper(true);
        printer.finishPrint();
        emitter.onComplete();
    }
}
