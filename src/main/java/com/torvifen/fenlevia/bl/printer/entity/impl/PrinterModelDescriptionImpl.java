/*
 * Records, for one printer model, which settings apply: address, port address, username, password
 * and line length. It also records whether department or payment maps are required, whether there
 * is a further setup step, and the default username, password and line length. All state is final
 * and set in a single constructor, so an instance never changes after it is built and can be
 * shared freely. Callers only read it, through the boolean flags and the getters.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import com.torvifen.fenlevia.bl.printer.entity.PrinterModelDescription;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;

/**
 * Immutable description of a printer model, built once per model by the printer repository.
 */
public class PrinterModelDescriptionImpl implements PrinterModelDescription {

    private final PrinterModel mModel;
    private final String mDescription;
    private final boolean mHasAddress;
    private final boolean mHasPortAddress;
    private final boolean mHasUsername;
    private final boolean mHasPassword;
    private final boolean mHasLineLength;
    private final boolean mNeedsDepartmentMap;
    private final boolean mNeedsPaymentMap;
    private final boolean mHasNextStep;
    /**
     * The defaults may be null. The line length is a boxed Integer, so a model can have no default
     * width.
     */
    private final String mDefaultUsername;
    private final String mDefaultPassword;
    private final Integer mDefaultLineLength;

    /**
     * Parameters are positional, and eight of them are booleans in a row, so swapping two still
     * compiles. Keep to the order of the field declarations when adding a model.
     */
    public PrinterModelDescriptionImpl(PrinterModel model, String description, boolean hasAddress,
            boolean hasPortAddress, boolean hasUsername, boolean hasPassword, boolean hasLineLength,
            boolean needsDepartmentMap, boolean needsPaymentMap, boolean hasNextStep,
            String defaultUsername, String defaultPassword, Integer defaultLineLength) {
        mModel = model;
        mDescription = description;
        mHasAddress = hasAddress;
        mHasPortAddress = hasPortAddress;
        mHasUsername = hasUsername;
        mHasPassword = hasPassword;
        mHasLineLength = hasLineLength;
        mNeedsDepartmentMap = needsDepartmentMap;
        mNeedsPaymentMap = needsPaymentMap;
        mHasNextStep = hasNextStep;
        mDefaultUsername = defaultUsername;
        mDefaultPassword = defaultPassword;
        mDefaultLineLength = defaultLineLength;
    }

    @Override
    public PrinterModel getModel() {
        return mModel;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public boolean hasAddress() {
        return mHasAddress;
    }

    @Override
    public boolean hasPortAddress() {
        return mHasPortAddress;
    }

    @Override
    public boolean hasUsername() {
        return mHasUsername;
    }

    @Override
    public boolean hasPassword() {
        return mHasPassword;
    }

    @Override
    public boolean hasLineLength() {
        return mHasLineLength;
    }

    @Override
    public boolean needsDepartmentMap() {
        return mNeedsDepartmentMap;
    }

    @Override
    public boolean needsPaymentMap() {
        return mNeedsPaymentMap;
    }

    @Override
    public boolean hasNextStep() {
        return mHasNextStep;
    }

    @Override
    public String getDefaultUsername() {
        return mDefaultUsername;
    }

    @Override
    public String getDefaultPassword() {
        return mDefaultPassword;
    }

    @Override
    public Integer getDefaultLineLength() {
        return mDefaultLineLength;
    }
}
