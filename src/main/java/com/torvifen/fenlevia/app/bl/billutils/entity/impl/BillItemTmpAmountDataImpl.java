/*
 * Concrete item amount. The constructor fills only the inherited allocated and amount, so billItem
 * and discountedAmount stay null until the caller assigns them.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillItemTmpAmountData;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;

import java.math.BigDecimal;

/**
 * Amount of one bill item row: the amount left to share (the row total) and, apart, the row's
 * amount after its discounts.
 */
public class BillItemTmpAmountDataImpl extends TmpAmountDataImpl implements BillItemTmpAmountData {
	public BillItem billItem;
	/**
	 * The interface has no getter for it, so callers read and write this public field directly.
	 */
	public BigDecimal discountedAmount;

	public BillItemTmpAmountDataImpl(BigDecimal allocated, BigDecimal amount) {
		super(allocated, amount);
	}

	@Override
	public BillItem getBillItem() {
		return billItem;
	}
}
