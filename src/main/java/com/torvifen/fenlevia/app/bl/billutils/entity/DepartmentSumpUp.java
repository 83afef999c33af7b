/*
 * Read-write view of a department's part of a tax total. Setters return the object so calls chain.
 * The interface offers no setter for the department, so callers can't change it through this view.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;

import java.math.BigDecimal;

/**
 * One department's share of a tax total: the amount, its taxable base (taxIncluded) and its tax
 * (net). getTotalAmount is the amount under the name the reconciliation code reads it by.
 */
public interface DepartmentSumpUp {
	Department getDepartment();
	BigDecimal getAmount();
	DepartmentSumpUp setAmount(BigDecimal amount);
	BigDecimal getTaxIncluded();
	DepartmentSumpUp setTaxIncluded(BigDecimal taxIncluded);
	BigDecimal getNet();
	DepartmentSumpUp setNet(BigDecimal net);
	BigDecimal getTotalAmount();
}
