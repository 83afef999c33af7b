/*
 * Carries a ticket option query condition: optional arrays of option ids and ticket ids and an
 * optional live flag. Setters return this object for chaining, and the getters hand back the
 * stored arrays. In a Parcel each array is a length followed by its items, with -1 for null, and
 * the live flag comes last.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.TicketOptionFilter;

public class TicketOptionFilterImpl implements TicketOptionFilter {
	
	public TicketOptionFilterImpl() { }

	// The argument is ignored; same as the no-argument constructor.
	public TicketOptionFilterImpl(int i) { }
	
	public static final Parcelable.Creator<TicketOptionFilter> CREATOR = new Parcelable.Creator<TicketOptionFilter>() {
		@Override
		public TicketOptionFilter createFromParcel(Parcel in) {
			TicketOptionFilterImpl bean = new TicketOptionFilterImpl();
			int idSize = in.readInt();
			if (idSize >= 0) {
				bean.ids = new String[idSize];
				for (int counter=0; counter<idSize; counter++) {
					bean.ids[counter] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			// Both arrays use the same length-prefix layout and are read ids first, ticket ids
			// second, matching writeToParcel; a -1 leaves that field null.
			int idTicketSize = in.readInt();
			if (idTicketSize >= 0) {
				bean.idTickets = new String[idTicketSize];
				for (int counter=0; counter<idTicketSize; counter++) {
					bean.idTickets[counter] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			bean.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
			return bean;
		}
		@Override
		public TicketOptionFilter[] newArray(int size) {
			return new TicketOptionFilter[size];
		}
	};
	
	public String[] ids;
	public String[] idTickets;
	public Boolean live;

	@Override
	public TicketOptionFilterImpl setIdTicket(String[] idTickets) {
		this.idTickets = idTickets;
		return this;
	}

	@Override
	public TicketOptionFilterImpl setId(String[] ids) {
		this.ids = ids;
		return this;
	}

	@Override
	public TicketOptionFilterImpl setLive(Boolean live) {
		this.live = live;
		return this;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Example: ids {"a", "b"} and idTickets null are written as 2, "a", "b", -1, then live.
		if (this.ids != null) {
			out.writeInt(this.ids.length);
			for (String id : this.ids) {
				out.writeValue(id);
			}
		}
		else {
			out.writeInt(-1);
		}
		if (this.idTickets != null) {
			out.writeInt(this.idTickets.length);
			for (String idTicket : this.idTickets) {
				out.writeValue(idTicket);
			}
		}
		else {
			out.writeInt(-1);
		}
		out.writeValue(this.live);
	}

	@Override
	public String[] getId() {
		return this.ids;
	}

	@Override
	public String[] getIdTicket() {
		return this.idTickets;
	}

	@Override
	public Boolean getLive() {
		return this.live;
	}
}
