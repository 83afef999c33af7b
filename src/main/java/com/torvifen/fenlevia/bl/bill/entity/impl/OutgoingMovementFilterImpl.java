/*
 * Holds an id array, a clockFrom/clockTo range and a quantityDeltaSyncPending amount in public
 * fields that callers set directly. The class itself contains only the parcel methods. The parcel
 * layout is the id array with its length first (-1 for null), then clockFrom, clockTo and
 * quantityDeltaSyncPending. CREATOR reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovementFilter;

import java.math.BigDecimal;

public class OutgoingMovementFilterImpl implements OutgoingMovementFilter {

	public String[] ids;

	public Long clockFrom;

	public Long clockTo;

	public BigDecimal quantityDeltaSyncPending;

	public OutgoingMovementFilterImpl() {
	}

	// Used by CREATOR when restoring from a parcel
	public OutgoingMovementFilterImpl(int i) {
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		// -1 marks a null array. Otherwise the length comes first, so that the reader can size the
		// array.
		if (this.ids != null) {
			dest.writeInt(this.ids.length);
			for (String id : this.ids) {
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}


		dest.writeValue(this.clockFrom);
		dest.writeValue(this.clockTo);

		dest.writeValue(this.quantityDeltaSyncPending);
	}

	public static final Parcelable.Creator<OutgoingMovementFilter> CREATOR = new Parcelable.Creator<OutgoingMovementFilter>() {
		@Override
		public OutgoingMovementFilter createFromParcel(Parcel parcel) {
			OutgoingMovementFilterImpl item = new OutgoingMovementFilterImpl(0);
			int count;
			count = parcel.readInt();
			// -1 leaves ids null, and 0 gives an empty array. The reads that follow keep the write
			// order.
			if (count >= 0) {
				item.ids = new String[count];
				for (int i = 0; i < count; i++) {
					item.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
				}
			}
            item.clockFrom = (Long) parcel.readValue(Long.class.getClassLoader());
            item.clockTo = (Long) parcel.readValue(Long.class.getClassLoader());
			item.quantityDeltaSyncPending = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
			return item;
		}

		@Override
		public OutgoingMovementFilter[] newArray(int size) {
			return new OutgoingMovementFilter[size];
		}
	};
}
