/*
 * Gives read access to a stored department-to-printer row and lets callers assign its id after the
 * row has been created.
 */
package com.torvifen.fenlevia.dal.printer.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of department_printer_map: which printer prints a department (value: the department's code on the printer).
 */
public interface DAODepartmentPrinterMap extends DAOSynchronizedEntity {
	String getId();
	String getIdDepartment();
	String getIdPrinter();
	String getValue();

void setId(String id);
}
