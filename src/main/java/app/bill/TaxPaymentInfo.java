/*
 * Immutable pair of a compute flag and a printer model, with value equality so equal pairs behave
 * the same in sets and as map keys. equals compares the flag and then the model by identity;
 * hashCode combines both values.
 */
package app.bill;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

public final class TaxPaymentInfo  {
    public final boolean compute;
    public final PrinterModel printerModel;

    public TaxPaymentInfo(boolean compute, PrinterModel printerModel) {
        this.compute = compute;
        this.printerModel = printerModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TaxPaymentInfo)) {
            return false;
        } else {
            TaxPaymentInfo other = (TaxPaymentInfo)obj;
            if (this.compute != other.compute) {
                return false;
            } else {
                return this.printerModel == other.printerModel;
            }
        }
    }

    @Override
    public int hashCode() {
        int computeHash;
        if (this.compute) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            computeHash = 1231;
        } else {
            computeHash = 1237;
        }
        int result = computeHash * 31;
        PrinterModel model = this.printerModel;
        int modelHash;
        if (model == null) {
            modelHash = 0;
        } else {
            modelHash = model.hashCode();
        }
        // For example, compute true with a null model gives 1231 * 31 + 0 = 38161.
        return result + modelHash;
    }

    @Override
    public String toString() {
        return "TaxPaymentInfo(compute=" + this.compute + ", printerModel=" + this.printerModel + ')';
    }


}
