/*
 * Names the constraint that a StorageResponse reports: twenty UQ_ constants and two workstation
 * constants, all in alphabetical order. Declaration order gives ordinal(), so slotting a new
 * constant into that order shifts the ordinal of every constant after it.
 */
package com.torvifen.fenlevia.bl.util.entity.enumeration;

/**
 * The constraint that a rejected write would break: a unique key (UQ_) or a workstation rule.
 */
public enum StorageResponseCode {
    UQ_BARCODE,
    UQ_CATEGORY,
    UQ_COURSE_CHOICE,
    UQ_CUSTOM_PAYMENT,
    UQ_DEPARTMENT,
    UQ_DEPARTMENT_PRINTER_MAP,
    UQ_DOCUMENT_NUMBERING,
    UQ_DOCUMENT_NUMBERING_PERIOD,
    UQ_ITEM,
    UQ_OPTION,
    UQ_OPTION_BINDING,
    UQ_OPTION_VALUE,
    UQ_OPTION_VALUE_BINDING,
    UQ_ORGANIZATION_VAT,
    UQ_PAYMENT_PRINTER_MAP,
    UQ_PRICE,
    UQ_SKU,
    UQ_SKU_OPTION_VALUE,
    UQ_TAX,
    UQ_USER_USERNAME,
    WORKSTATION_BINDING_CONSTRAINT,
    WORKSTATION_CONSTRAINT
}
