/*
 * Holds four print settings, compared by value across all four: whether printing is automatic,
 * whether zero prices print, the currency text and the additional-currency setting.
 */
package app.printer2;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrencySettingValue;

public final class PrinterConfig {

    public final boolean automaticPrint;
    public final boolean printZeroPrice;
    public final String currency;
    public final AdditionalCurrencySettingValue additionalCurrencySettingValue;

    public PrinterConfig(boolean automaticPrint, boolean printZeroPrice, String currency, AdditionalCurrencySettingValue additionalCurrencySettingValue) {
        this.automaticPrint = automaticPrint;
        this.printZeroPrice = printZeroPrice;
        this.currency = currency;
        this.additionalCurrencySettingValue = additionalCurrencySettingValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrinterConfig)) return false;

        PrinterConfig that = (PrinterConfig) o;

        if (automaticPrint != that.automaticPrint) return false;
        if (printZeroPrice != that.printZeroPrice) return false;
        // currency is dereferenced without a null check here and in hashCode, so it must be
        // non-null. additionalCurrencySettingValue may be null, and two nulls count as equal.
        if (!currency.equals(that.currency)) return false;
        return additionalCurrencySettingValue != null ? additionalCurrencySettingValue.equals(that.additionalCurrencySettingValue) : that.additionalCurrencySettingValue == null;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. They are combined
        // with the usual multiply-by-31 scheme over the same four fields that equals compares.
        int result = (automaticPrint ? 1231 : 1237);
        result = 31 * result + (printZeroPrice ? 1231 : 1237);
        result = 31 * result + currency.hashCode();
        result = 31 * result + (additionalCurrencySettingValue != null ? additionalCurrencySettingValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PrinterConfig(" +
                "automaticPrint=" + automaticPrint +
                ", printZeroPrice=" + printZeroPrice +
                ", currency=" + currency +
                ", additionalCurrencySettingValue=" + additionalCurrencySettingValue +
                ")";
    }
}
