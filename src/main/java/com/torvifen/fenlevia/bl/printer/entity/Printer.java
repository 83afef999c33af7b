/*
 * Synchronized printer entity with a description, a PrinterModel and its configuration kept as a
 * JSON string rather than a typed object. Setters return the printer for chaining.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Printer set up on the sales point. config is the JSON of the configuration class of the
 * model family (address, port, user, line width...).
 */
public interface Printer extends SynchronizedEntity {
    String getDescription();
    Printer setDescription(String description);
    PrinterModel getModel();
    Printer setModel(PrinterModel model);
    String getConfig();
    Printer setConfig(String config);
}
