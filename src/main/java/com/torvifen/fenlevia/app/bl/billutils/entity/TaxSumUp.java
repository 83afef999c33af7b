/*
 * Read-write view of one tax's total. The department and payment lists split the same tax total,
 * one by department and one by payment kind. The amount, base, tax and label setters return the
 * object so calls chain.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.items.entity.Tax;

import java.math.BigDecimal;
import java.util.List;

/**
 * Total of one tax on a bill: the amount, its taxable base (taxIncluded) and its tax (net), with
 * the department and payment parts and the label (A, B, ...) printed beside the tax. The printers
 * read the label, base and tax as getTaxLabel, getTotalTaxable and getTotalTaxed.
 */
public interface TaxSumUp {
	Tax getTax();
	List<DepartmentSumpUp> getDepartments();
	List<PaymentSumpUp> getPayments();
	BigDecimal getAmount();
	TaxSumUp setAmount(BigDecimal amount);
	BigDecimal getTaxIncluded();
	TaxSumUp setTaxIncluded(BigDecimal taxIncluded);
	BigDecimal getNet();
	TaxSumUp setNet(BigDecimal net);
	String getLabel();
	TaxSumUp setLabel(String label);
	/**
	 * In TaxSumUpImpl this reads the same field as getLabel.
	 */
	String getTaxLabel();
	BigDecimal getTotalTaxable();
	/**
	 * In TaxSumUpImpl this reads the same field as getNet.
	 */
	BigDecimal getTotalTaxed();
}
