/*
 * Rounds a money amount to a whole number of the setting's steps, rounding half up, at the larger
 * of the amount's and the step's scale.
 */
package utils;

import com.torvifen.fenlevia.app.db.settings.entity.CurrencyRoundingSettingValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Cash rounding of an amount to the step of the currency rounding setting (e.g. 0.05).
 */
public final class AmountRounder {

    private AmountRounder() {
    }

    /**
     * The amount rounded half up to the nearest multiple of the setting's value; a missing amount,
     * or a setting without a positive step, leaves the amount as it is.
     */
    public static BigDecimal round(BigDecimal amount, CurrencyRoundingSettingValue setting) {
        BigDecimal step = setting != null ? setting.getValue() : null;
        if (amount == null || step == null || step.signum() <= 0) {
            return amount;
        }
        // Example: 1.27 with step 0.05 is 25.4 steps, which rounds to 25, giving 1.25. 1.275 is
        // 25.5 steps, which rounds up to 26, giving 1.300 at the amount's scale of 3.
        BigDecimal steps = amount.divide(step, 0, RoundingMode.HALF_UP);
        // The scale is the larger of the two, so 7 with step 0.05 comes back as 7.00, not 7.
        return steps.multiply(step).setScale(Math.max(amount.scale(), step.scale()), RoundingMode.HALF_UP);
    }
}
