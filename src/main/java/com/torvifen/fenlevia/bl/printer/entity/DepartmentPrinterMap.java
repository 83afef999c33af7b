/*
 * Synchronized entity that links a department id and a printer id to the printer's string value.
 * It also holds the Department object itself, and its setters return the mapping for chaining.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Maps a department to the department code of a fiscal printer (value).
 */
public interface DepartmentPrinterMap extends SynchronizedEntity {
    String getIdDepartment();
    DepartmentPrinterMap setIdDepartment(String idDepartment);
    String getIdPrinter();
    DepartmentPrinterMap setIdPrinter(String idPrinter);
    String getValue();
    DepartmentPrinterMap setValue(String value);
    Department getDepartment();
    DepartmentPrinterMap setDepartment(Department department);
}
