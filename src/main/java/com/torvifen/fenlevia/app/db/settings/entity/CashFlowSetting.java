/*
 * Pairs a WorkshiftType value with a BigDecimal threshold for cash flow. Only the type can be read
 * through this interface, while both setters return the interface for chaining.
 */
package com.torvifen.fenlevia.app.db.settings.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;

import java.math.BigDecimal;

/**
 * Cash flow setting as the rest of the program sees it; CashFlowSettingImpl holds the data.
 */
public interface CashFlowSetting extends Parcelable {
	WorkshiftType getValue();
	CashFlowSetting setValue(WorkshiftType value);
	CashFlowSetting setThreshold(BigDecimal threshold);
}
