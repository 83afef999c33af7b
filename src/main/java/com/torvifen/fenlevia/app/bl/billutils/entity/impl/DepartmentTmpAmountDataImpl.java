/*
 * Department amount built on TmpAmountDataImpl. The constructor passes allocated and amount up
 * first, then stores the department.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity.impl;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentTmpAmountData;
import com.torvifen.fenlevia.bl.items.entity.Department;

import java.math.BigDecimal;

/**
 * Amount of one department.
 */
public class DepartmentTmpAmountDataImpl extends TmpAmountDataImpl implements DepartmentTmpAmountData {
	public Department department;

	/**
	 * allocated comes before amount, as in the superclass constructor.
	 */
	public DepartmentTmpAmountDataImpl(Department department, BigDecimal allocated, BigDecimal amount) {
		super(allocated, amount);
		this.department = department;
	}

	@Override
	public Department getDepartment() {
		return department;
	}
}
