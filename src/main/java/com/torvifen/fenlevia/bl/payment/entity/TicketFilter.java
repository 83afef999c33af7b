/*
 * Declares only getters, an id array and a live flag, and extends Parcelable so filters can go
 * into a Parcel.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

/**
 * Ticket filter as the rest of the program sees it; TicketFilterImpl holds the data.
 */
public interface TicketFilter extends Parcelable {
	String[] getId();
	Boolean getLive();
}
