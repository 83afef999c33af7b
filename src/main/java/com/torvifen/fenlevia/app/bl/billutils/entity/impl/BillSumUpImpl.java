/*
 * Plain holder for BillSumUp with public fields. Neither constructor sets anything, so all fields
 * start null and the caller must assign taxSumUps, taxIncluded and net. The setters return this,
 * and the alias getters return the very same fields.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;

import java.math.BigDecimal;
import java.util.List;

/**
 * Tax totals of one or more bills; the caller fills the fields.
 */
public class BillSumUpImpl implements BillSumUp {
	public List<TaxSumUp> taxSumUps;
	public BigDecimal taxIncluded;
	public BigDecimal net;

	public BillSumUpImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public BillSumUpImpl(int i) {
	}

	@Override
	public List<TaxSumUp> getTaxSumUps() {
		return taxSumUps;
	}

	@Override
	public BigDecimal getTaxIncluded() {
		return taxIncluded;
	}

	@Override
	public BillSumUp setTaxIncluded(BigDecimal taxIncluded) {
		this.taxIncluded = taxIncluded;
		return this;
	}

	@Override
	public BigDecimal getNet() {
		return net;
	}

	@Override
	public BillSumUp setNet(BigDecimal net) {
		this.net = net;
		return this;
	}

	@Override
	public BigDecimal getTotal() {
		// Throws NullPointerException if taxIncluded or net is unset; for example, 100.00 plus
		// 22.00 gives 122.00.
		return taxIncluded.add(net);
	}

	@Override
	public List<TaxSumUp> getTaxes() {
		// Returns the same list object as getTaxSumUps, not a copy.
		return taxSumUps;
	}

	@Override
	public BigDecimal getTotalTaxable() {
		return taxIncluded;
	}

	@Override
	public BigDecimal getTotalTaxed() {
		return net;
	}
}
