/*
 * Declares criteria for selecting ticket options by id, ticket id and live flag. The setters
 * return TicketOptionFilterImpl rather than this interface, so a chained call works with the
 * concrete class.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.impl.TicketOptionFilterImpl;

/**
 * Ticket option filter as the rest of the program sees it; TicketOptionFilterImpl holds the data.
 */
public interface TicketOptionFilter extends Parcelable {
	TicketOptionFilterImpl setIdTicket(String[] idTickets);
	TicketOptionFilterImpl setId(String[] ids);
	TicketOptionFilterImpl setLive(Boolean live);
	String[] getId();
	String[] getIdTicket();
	Boolean getLive();
}
