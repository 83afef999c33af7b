/*
 * Gives read-only access to a stored printer row with its DAOPrinterModel and configuration
 * string, plus the synchronized-entity state.
 */
package com.torvifen.fenlevia.dal.printer.entity;

import com.torvifen.fenlevia.dal.printer.entity.enumeration.DAOPrinterModel;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of printer: its description, model and configuration (JSON).
 */
public interface DAOPrinter extends DAOSynchronizedEntity {
	String getId();
	String getDescription();
	DAOPrinterModel getModel();
	String getConfig();
}
