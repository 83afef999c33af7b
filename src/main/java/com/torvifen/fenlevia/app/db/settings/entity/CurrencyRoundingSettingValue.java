/*
 * Describes currency rounding as an enabled flag, a CurrencyRoundingMode and a BigDecimal value.
 * All three can be read, and all three setters return the interface, so a value can be built in
 * one chain.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.enumeration.CurrencyRoundingMode;

import java.math.BigDecimal;

/**
 * Currency rounding setting value as the rest of the program sees it; CurrencyRoundingSettingValueImpl holds the data.
 */
public interface CurrencyRoundingSettingValue extends Parcelable {
	/**
	 * The value is a BigDecimal, so it holds the rounding amount exactly as given.
	 */
	BigDecimal getValue();
	CurrencyRoundingMode getMode();
	Boolean getEnabled();
	CurrencyRoundingSettingValue setValue(BigDecimal value);
	CurrencyRoundingSettingValue setMode(CurrencyRoundingMode mode);
	CurrencyRoundingSettingValue setEnabled(Boolean enabled);
}
