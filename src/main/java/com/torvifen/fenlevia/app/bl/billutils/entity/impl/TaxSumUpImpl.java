/*
 * Mutable holder for one tax's total. Both constructors leave every field null. The caller assigns
 * tax, departments and payments straight to the public fields, since those have no setters. The
 * amount, base, tax and label go through setters that return this, and the alias getters read the
 * same fields.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.bl.items.entity.Tax;

import java.math.BigDecimal;
import java.util.List;

/**
 * Total of one tax; the caller fills the fields.
 */
public class TaxSumUpImpl implements TaxSumUp {
	public Tax tax;
	public List<DepartmentSumpUp> departments;
	public List<PaymentSumpUp> payments;
	public BigDecimal amount;
	public BigDecimal taxIncluded;
	public BigDecimal net;
	/**
	 * Read by both getLabel and getTaxLabel; a null label stays null through either.
	 */
	public String label;

	public TaxSumUpImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public TaxSumUpImpl(int i) {
	}

	@Override
	public Tax getTax() {
		return tax;
	}

	@Override
	public List<DepartmentSumpUp> getDepartments() {
		// Returns the stored list itself, so changes made through it change this total.
		return departments;
	}

	@Override
	public List<PaymentSumpUp> getPayments() {
		return payments;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public TaxSumUp setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public BigDecimal getTaxIncluded() {
		return taxIncluded;
	}

	@Override
	public TaxSumUp setTaxIncluded(BigDecimal taxIncluded) {
		this.taxIncluded = taxIncluded;
		return this;
	}

	@Override
	public BigDecimal getNet() {
		return net;
	}

	@Override
	public TaxSumUp setNet(BigDecimal net) {
		this.net = net;
		return this;
	}

	@Override
	public String getLabel() {
		return label;
	}

	@Override
	public TaxSumUp setLabel(String label) {
		this.label = label;
		return this;
	}

	@Override
	public String getTaxLabel() {
		return label;
	}

	@Override
	public BigDecimal getTotalTaxable() {
		// Alias for taxIncluded, returned as stored with no rounding.
		return taxIncluded;
	}

	@Override
	public BigDecimal getTotalTaxed() {
		// Alias for net, returned as stored with no rounding.
		return net;
	}
}
