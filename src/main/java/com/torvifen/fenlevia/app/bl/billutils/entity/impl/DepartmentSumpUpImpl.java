/*
 * Holds one department's part of a tax total. The only constructor fills every field, storing each
 * argument as given with no checks, so nulls are kept. Setters replace a field and return this.
 * getTotalAmount reads the same amount field.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.bl.items.entity.Department;

import java.math.BigDecimal;

/**
 * One department's share of a tax total.
 */
public class DepartmentSumpUpImpl implements DepartmentSumpUp {
	public Department department;
	public BigDecimal amount;
	public BigDecimal taxIncluded;
	public BigDecimal net;

	/**
	 * The three BigDecimals come in the order amount, taxIncluded, net. Swapping two of them still
	 * compiles but mixes up amount, base and tax.
	 */
	public DepartmentSumpUpImpl(Department department, BigDecimal amount, BigDecimal taxIncluded, BigDecimal net) {
		this.department = department;
		this.amount = amount;
		this.taxIncluded = taxIncluded;
		this.net = net;
	}

	@Override
	public Department getDepartment() {
		return department;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public DepartmentSumpUp setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public BigDecimal getTaxIncluded() {
		return taxIncluded;
	}

	@Override
	public DepartmentSumpUp setTaxIncluded(BigDecimal taxIncluded) {
		this.taxIncluded = taxIncluded;
		return this;
	}

	@Override
	public BigDecimal getNet() {
		return net;
	}

	@Override
	public DepartmentSumpUp setNet(BigDecimal net) {
		this.net = net;
		return this;
	}

	@Override
	public BigDecimal getTotalAmount() {
		// Reads amount, so setAmount changes what both getters return.
		return amount;
	}
}
