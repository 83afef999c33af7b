package app.bill;

import com.torvifen.fenlevia.bl.items.entity.PresetVariation;

import yl.l_2;
import zl.o_2;
import zl.q_2;

/**
 * One argument function that ignores its input and returns the preset's percentage variation,
 * formatted.
 */
public final class PercentageVariationFormatter extends q_2 implements l_2 {
    @Override
    public final Object invoke(Object value) {
        o_2.f((String)value, "it");
        // Gives an empty string if the preset has no percentage variation.
        String formatted = ReceiptUtils.formatPercent(this.variation.getPercentageVariation());
        o_2.e(formatted, "formatPercent(...)");
        return formatted;
    }

    public final PresetVariation variation;

    public PercentageVariationFormatter(PresetVariation variation) {
        super(1);
        this.variation = variation;
    }

}
