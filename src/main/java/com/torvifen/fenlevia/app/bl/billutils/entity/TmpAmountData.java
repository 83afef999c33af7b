/*
 * Its setters return the object itself, so amount and allocated can be set in one chained call.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import java.math.BigDecimal;

/**
 * An amount still to be shared out while a bill's totals are split over taxes, departments and
 * items, and the share last allocated to it.
 */
public interface TmpAmountData {
	BigDecimal getAmount();
	TmpAmountData setAmount(BigDecimal amount);
	/**
	 * The share last given to this entry, kept apart from the amount still to share.
	 */
	BigDecimal getAllocated();
	TmpAmountData setAllocated(BigDecimal allocated);
}
