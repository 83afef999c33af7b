/*
 * Pairs a TmpAmountData with its department. The interface has no setter for the department.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;

/**
 * Amount of one department within a tax.
 */
public interface DepartmentTmpAmountData extends TmpAmountData {
	Department getDepartment();
}
