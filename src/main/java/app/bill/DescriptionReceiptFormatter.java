/*
 * Kotlin one-argument function that checks its String argument is non-null, then ignores it and
 * returns the bound variation's receipt description.
 */
package app.bill;

import com.torvifen.fenlevia.bl.items.entity.PresetVariation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptionReceiptFormatter extends Lambda implements Function1 {
    public final PresetVariation variation;

    public DescriptionReceiptFormatter(PresetVariation variation) {
        super(1);
        this.variation = variation;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String)value, "it");
        // The input is discarded; the next check throws if getDescriptionReceipt returns null, so
        // the caller never receives null.
        value = this.variation.getDescriptionReceipt();
        Intrinsics.checkNotNullExpressionValue(value, "getDescriptionReceipt(...)");
        return value;
    }
}
