/*
 * A one-argument function that null-checks its String argument and then ignores it. It returns the
 * captured variation's percentage as text from ReceiptUtils.formatPercent, which gives an empty
 * string when that percentage is null. ReceiptUtils.percentFormat must be assigned before invoke
 * runs with a non-null percentage.
 */
package app.bill;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;


public final class PercentageVariationFormatter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        String formatted = ReceiptUtils.formatPercent(this.variation.getPercentageVariation());
        Intrinsics.checkNotNullExpressionValue(formatted, "formatPercent(...)");
        return formatted;
    }

    public final PresetVariation variation;

    public PercentageVariationFormatter(PresetVariation variation) {
        super(1);
        this.variation = variation;
    }

}
