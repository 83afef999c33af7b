/*
 * Read-only view of a synchronized row giving an amount for the ticket named by idTicket.
 */
package com.torvifen.fenlevia.dal.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Row of the ticket_option table: a face value of a meal voucher kind.
 */
public interface DAOTicketOption extends Parcelable, DAOSynchronizedEntity {
    String getId();
    BigDecimal getAmount();
    String getIdTicket();
    Boolean getLocal();
}
