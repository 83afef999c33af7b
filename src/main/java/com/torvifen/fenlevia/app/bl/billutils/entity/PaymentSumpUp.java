/*
 * Read-write view of one payment's part of a tax total. Setters return the object for chaining,
 * and the payment and department list have no setters here.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.payment.entity.Payment;

import java.math.BigDecimal;
import java.util.List;

/**
 * The part of a tax total paid by one kind of payment, split by department. getTotalAmount is the
 * amount under the name the reconciliation code reads it by.
 */
public interface PaymentSumpUp {
	Payment getPayment();
	BigDecimal getAmount();
	PaymentSumpUp setAmount(BigDecimal amount);
	BigDecimal getTaxIncluded();
	PaymentSumpUp setTaxIncluded(BigDecimal taxIncluded);
	BigDecimal getNet();
	PaymentSumpUp setNet(BigDecimal net);
	/**
	 * Departments within this payment, each with its own amount, base and tax.
	 */
	List<DepartmentSumpUp> getDepartments();
	BigDecimal getTotalAmount();
}
