/*
 * Read-only description of one PrinterModel. It gives a label, flags for which settings and
 * mappings the model uses, and whether its setup continues. It also gives defaults for login and
 * line length; the line length default is an Integer, so it can be null.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

/**
 * What the printer settings screens show for one printer model: its label, which settings the
 * model takes (address, port, login, line length), whether it needs department and payment
 * mappings, whether its setup has a further step, and the defaults for login and line length.
 */
public interface PrinterModelDescription {
    PrinterModel getModel();
    String getDescription();
    boolean hasAddress();
    boolean hasPortAddress();
    boolean hasUsername();
    boolean hasPassword();
    boolean hasLineLength();
    boolean needsDepartmentMap();
    boolean needsPaymentMap();
    boolean hasNextStep();
    String getDefaultUsername();
    String getDefaultPassword();
    Integer getDefaultLineLength();
}
