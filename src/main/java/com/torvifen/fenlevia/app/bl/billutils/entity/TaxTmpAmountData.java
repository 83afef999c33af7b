/*
 * Links a tax's amount to the department amounts it is shared out among.
 */
package com.torvifen.fenlevia.app.bl.billutils.entity;

import com.torvifen.fenlevia.bl.items.entity.Tax;

import java.util.List;

/**
 * Amount of one tax, with the amounts of its departments.
 */
public interface TaxTmpAmountData extends TmpAmountData {
	Tax getTax();
	List<DepartmentTmpAmountData> getDepartments();
}
