/*
 * Ticket contract built on SynchronizedEntity, with a description, a local flag and its list of
 * TicketOption entries. Each can be set through setters that return the Ticket for chaining.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Ticket as the rest of the program sees it; TicketImpl holds the data.
 */
public interface Ticket extends SynchronizedEntity {
	String getDescription();
	Boolean getLocal();
	List<TicketOption> getTicketOptions();
	Ticket setDescription(String description);
	Ticket setLocal(Boolean local);
	Ticket setTicketOptions(List<TicketOption> ticketOptions);
}
