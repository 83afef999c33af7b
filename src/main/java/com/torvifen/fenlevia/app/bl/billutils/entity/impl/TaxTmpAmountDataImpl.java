/*
 * Tax amount built on TmpAmountDataImpl. The constructor sets only allocated and amount, so tax
 * and departments stay null until the caller assigns the public fields.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentTmpAmountData;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxTmpAmountData;
import com.torvifen.fenlevia.bl.items.entity.Tax;

import java.math.BigDecimal;
import java.util.List;

/**
 * Amount of one tax; the caller sets the tax and the department list.
 */
public class TaxTmpAmountDataImpl extends TmpAmountDataImpl implements TaxTmpAmountData {
	public Tax tax;
	public List<DepartmentTmpAmountData> departments;

	public TaxTmpAmountDataImpl(BigDecimal allocated, BigDecimal amount) {
		super(allocated, amount);
	}

	@Override
	public Tax getTax() {
		return tax;
	}

	@Override
	public List<DepartmentTmpAmountData> getDepartments() {
		// Null until assigned. After that it returns the caller's list itself, not a copy.
		return departments;
	}
}
