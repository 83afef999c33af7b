/*
 * Restaurant-module settings exchanged as a Parcelable with chained setters. They are boxed
 * Booleans plus one Integer port. The flags control showing prices and deleted items, printing
 * notes, categories and global tickets, copying notes onto documents, cutting per course, and the
 * Comandi connection and payment. Every value is boxed and may be null, and unboxing a null in a
 * condition throws NullPointerException, so check for null or compare with Boolean.TRUE.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of RistoConfigurationV1Impl, as its callers use it.
 */
public interface RistoConfigurationV1 extends Parcelable {
    Boolean getEnabled();
    RistoConfigurationV1 setEnabled(Boolean enabled);
    Boolean getShowPrice();
    RistoConfigurationV1 setShowPrice(Boolean showPrice);
    Boolean getShowDeleted();
    RistoConfigurationV1 setShowDeleted(Boolean showDeleted);
    Boolean getPrintRistoNote();
    RistoConfigurationV1 setPrintRistoNote(Boolean printRistoNote);
    Boolean getPrintGlobalTicketOnSequence();
    RistoConfigurationV1 setPrintGlobalTicketOnSequence(Boolean printGlobalTicketOnSequence);
    Boolean getPrintGlobalTicketOnlyInCourseOfInteres();
    RistoConfigurationV1 setPrintGlobalTicketOnlyInCourseOfInteres(Boolean printGlobalTicketOnlyInCourseOfInteres);
    Boolean getCopyTableNoteOnDocument();
    RistoConfigurationV1 setCopyTableNoteOnDocument(Boolean copyTableNoteOnDocument);
    Boolean getCopyOrderItemNoteOnDocument();
    RistoConfigurationV1 setCopyOrderItemNoteOnDocument(Boolean copyOrderItemNoteOnDocument);
    Boolean getPrintCategoryAlways();
    RistoConfigurationV1 setPrintCategoryAlways(Boolean printCategoryAlways);
    Boolean getCutCourse();
    RistoConfigurationV1 setCutCourse(Boolean cutCourse);
    /**
     * Goes with getComandiManualPort just below.
     */
    Boolean getComandiManualConnectionEnabled();
    RistoConfigurationV1 setComandiManualConnectionEnabled(Boolean comandiManualConnectionEnabled);
    /**
     * The port is a boxed Integer that may be null.
     */
    Integer getComandiManualPort();
    RistoConfigurationV1 setComandiManualPort(Integer comandiManualPort);
    Boolean getComandiPayment();
    RistoConfigurationV1 setComandiPayment(Boolean comandiPayment);
}
