/*
 * Carries a ticket query condition: an optional array of ids and an optional live flag, either of
 * which may be null. It can be passed in a Parcel, where the array is stored as a length followed
 * by its items and the flag comes last.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.TicketFilter;

public class TicketFilterImpl implements TicketFilter {
	
	public static final Parcelable.Creator<TicketFilter> CREATOR = new Parcelable.Creator<TicketFilter>() {
		@Override
		public TicketFilter createFromParcel(Parcel in) {
			TicketFilterImpl bean = new TicketFilterImpl();
			// A length of -1 marks a null array and leaves ids null, while 0 gives an empty array,
			// so null and empty stay distinct.
			int idSize = in.readInt();
			if (idSize >= 0) {
				bean.ids = new String[idSize];
				for (int counter=0; counter<idSize; counter++) {
					bean.ids[counter] = (String) in.readValue(String.class.getClassLoader());
				}
			}
			bean.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
			return bean;
		}
		@Override
		public TicketFilter[] newArray(int size) {
			return new TicketFilter[size];
		}
	};

	public String[] ids;
	public Boolean live;

	public TicketFilterImpl() { }

	// The argument is ignored; same as the no-argument constructor.
	public TicketFilterImpl(int i) { }

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (this.ids != null) {
			out.writeInt(this.ids.length);
			for (String id : this.ids) {
				out.writeValue(id);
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
	public Boolean getLive() {
		return this.live;
	}
}
