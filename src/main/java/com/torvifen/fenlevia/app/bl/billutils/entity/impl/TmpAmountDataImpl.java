/*
 * Base class that stores the amount and allocated share exactly as given, nulls included, with
 * setters that return this for chaining.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.TmpAmountData;

import java.math.BigDecimal;

/**
 * The amount and allocated share common to the tax, department and item amounts.
 */
public class TmpAmountDataImpl implements TmpAmountData {
	public BigDecimal allocated;
	public BigDecimal amount;

	/**
	 * allocated comes before amount; for example, (BigDecimal.ZERO, 50) means 50 left to share
	 * with nothing allocated yet.
	 */
	public TmpAmountDataImpl(BigDecimal allocated, BigDecimal amount) {
		this.allocated = allocated;
		this.amount = amount;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public TmpAmountData setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public BigDecimal getAllocated() {
		return allocated;
	}

	@Override
	public TmpAmountData setAllocated(BigDecimal allocated) {
		this.allocated = allocated;
		return this;
	}
}
