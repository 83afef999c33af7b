/*
 * Read-only, Parcelable, synchronized view of a numbering row: prefix, suffix, documentType and
 * visibility, all as plain strings.
 */
package com.torvifen.fenlevia.dal.documents.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the document_numbering table: how the numbers of one document type are formed.
 */
public interface DAODocumentNumbering extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getPrefix();
    String getSuffix();
    String getDocumentType();
    String getVisibility();
}
