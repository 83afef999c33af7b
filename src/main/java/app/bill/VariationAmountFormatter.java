/*
 * Kotlin one-argument function that checks its String argument is non-null, ignores it and returns
 * the bound variation's amount formatted by ReceiptUtils.formatMoney.
 */
package app.bill;

import com.torvifen.fenlevia.bl.items.entity.PresetVariation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VariationAmountFormatter extends Lambda implements Function1 {
    public final PresetVariation variation;

    public VariationAmountFormatter(PresetVariation variation) {
        super(1);
        this.variation = variation;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        // The input is discarded; the check that follows throws if formatMoney returns null, so
        // the result is never null.
        value = ReceiptUtils.formatMoney(this.variation.getVariation());
        Intrinsics.checkNotNullExpressionValue(value, "formatAmount(...)");
        return value;
    }
}
