/*
 * Read-only, Parcelable, synchronized view that gives the owning numbering id and document type,
 * with lastNumber as a Long and year as an Integer. All values are boxed and may be null.
 */
package com.torvifen.fenlevia.dal.documents.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the document_numbering_period table: the last number used for a numbering in one year.
 */
public interface DAODocumentNumberingPeriod extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdDocumentNumbering();
    String getDocumentType();
    Long getLastNumber();
    Integer getYear();
}
