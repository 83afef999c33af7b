/*
 * Getters for a synchronized, parcelable reason row: a String id, a description and a Boolean
 * local flag, as DAOBarcode also has.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * DAODocumentReason as the rest of the program sees it; DAODocumentReasonImpl holds the data.
 */
public interface DAODocumentReason extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getDescription();
	Boolean getLocal();
}
