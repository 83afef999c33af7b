/*
 * Declares a synchronized ticket option holding an amount, the id of its ticket and a local flag.
 * Each setter returns the option itself, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Ticket option as the rest of the program sees it; TicketOptionImpl holds the data.
 */
public interface TicketOption extends SynchronizedEntity {
	String getIdTicket();
	Boolean getLocal();
	TicketOption setAmount(BigDecimal amount);
	BigDecimal getAmount();
	TicketOption setIdTicket(String idTicket);
	TicketOption setLocal(Boolean local);
}
