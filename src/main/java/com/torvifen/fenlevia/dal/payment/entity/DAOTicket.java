/*
 * Read-only view of a synchronized, Parcelable row carrying an id, a description and a local flag.
 */
package com.torvifen.fenlevia.dal.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the ticket table: a meal voucher kind.
 */
public interface DAOTicket extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getLocal();
}
