/*
 * Holds the part of a tax total paid by one kind of payment, with its own department breakdown.
 * The constructor stores every argument as given with no checks. Setters replace the amount, base
 * or tax and return this for chaining. The payment and the list have no setters.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.PaymentSumpUp;
import com.torvifen.fenlevia.bl.payment.entity.Payment;

import java.math.BigDecimal;
import java.util.List;

/**
 * The part of a tax total paid by one kind of payment.
 */
public class PaymentSumpUpImpl implements PaymentSumpUp {
	public Payment payment;
	public BigDecimal amount;
	public BigDecimal taxIncluded;
	public BigDecimal net;
	/**
	 * Kept by reference, so later changes the caller makes to the passed list show through
	 * getDepartments.
	 */
	public List<DepartmentSumpUp> departments;

	/**
	 * Arguments come as payment, amount, taxIncluded, net, departments. Swapping the BigDecimals
	 * still compiles but mixes up amount, base and tax.
	 */
	public PaymentSumpUpImpl(Payment payment, BigDecimal amount, BigDecimal taxIncluded, BigDecimal net, List<DepartmentSumpUp> departments) {
		this.payment = payment;
		this.amount = amount;
		this.taxIncluded = taxIncluded;
		this.net = net;
		this.departments = departments;
	}

	@Override
	public Payment getPayment() {
		return payment;
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public PaymentSumpUp setAmount(BigDecimal amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public BigDecimal getTaxIncluded() {
		return taxIncluded;
	}

	@Override
	public PaymentSumpUp setTaxIncluded(BigDecimal taxIncluded) {
		this.taxIncluded = taxIncluded;
		return this;
	}

	@Override
	public BigDecimal getNet() {
		return net;
	}

	@Override
	public PaymentSumpUp setNet(BigDecimal net) {
		this.net = net;
		return this;
	}

	@Override
	public List<DepartmentSumpUp> getDepartments() {
		return departments;
	}

	@Override
	public BigDecimal getTotalAmount() {
		// Reads the same amount field as getAmount.
		return amount;
	}
}
