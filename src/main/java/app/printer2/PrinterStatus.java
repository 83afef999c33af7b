/*
 * Immutable snapshot of a printer Status with two optional BigDecimal totals, compared and hashed
 * over all three fields.
 */
package app.printer2;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.printer.Status;

import java.math.BigDecimal;


public final class PrinterStatus {

    public final Status status;

    public final BigDecimal displayTotal;

    public final BigDecimal fiscalTotal;

    /**
     * Only status is required; either total may be null, and hashCode maps a null total to 0.
     */
    public PrinterStatus(Status status, BigDecimal displayTotal, BigDecimal fiscalTotal) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.displayTotal = displayTotal;
        this.fiscalTotal = fiscalTotal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterStatus)) {
            return false;
        }
        PrinterStatus printerStatus = (PrinterStatus) obj;
        if (this.status != printerStatus.status) {
            return false;
        }
        // BigDecimal equality is scale-sensitive, so totals of 12.5 and 12.50 make two statuses
        // unequal.
        if (!Intrinsics.areEqual(this.displayTotal, printerStatus.displayTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fiscalTotal, printerStatus.fiscalTotal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        BigDecimal bigDecimal = this.displayTotal;
        int hashCode2 = (hashCode + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31;
        BigDecimal bigDecimal2 = this.fiscalTotal;
        return hashCode2 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The string form labels the totals sd and dgfe rather than by field name, so logs show
        // displayTotal under sd and fiscalTotal under dgfe.
        return "PrinterStatus(status=" + this.status + ", sd=" + this.displayTotal + ", dgfe=" + this.fiscalTotal + ")";
    }

}
