/*
 * Holds an id array, a clockFrom/clockTo range and a quantityDeltaSyncPending amount. The getters
 * are read-only and final; the fields are public and are set directly. writeToParcel and
 * CREATOR.createFromParcel share a fixed layout: the id array with its length first (-1 for null),
 * then clockFrom, clockTo and quantityDeltaSyncPending. Both sides have to change together.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.IncomingMovementFilter;

import java.math.BigDecimal;

public class IncomingMovementFilterImpl implements IncomingMovementFilter {

	public String[] ids;

	public Long clockFrom;

	public Long clockTo;

	public BigDecimal quantityDeltaSyncPending;

	/**
	 * All fields start as null.
	 */
	public IncomingMovementFilterImpl() {
	}

	// Used by CREATOR when restoring from a parcel
	public IncomingMovementFilterImpl(int i) {
	}

	@Override
	public final String[] getId() {
		return this.ids;
	}

	@Override
	public final Long getClockFrom() {
		return this.clockFrom;
	}

	@Override
	public final Long getClockTo() {
		return this.clockTo;
	}

	@Override
	public final BigDecimal getQuantityDeltaSyncPending() {
		return this.quantityDeltaSyncPending;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		// Writes -1 for a null array so that the reader leaves ids null. Otherwise it writes the
		// length, followed by one tagged value per id.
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

		// writeValue keeps a null amount null when it is read back.
		dest.writeValue(this.quantityDeltaSyncPending);
	}

	public static final Parcelable.Creator<IncomingMovementFilter> CREATOR = new Parcelable.Creator<IncomingMovementFilter>() {
		@Override
		public IncomingMovementFilter createFromParcel(Parcel parcel) {
			IncomingMovementFilterImpl item = new IncomingMovementFilterImpl(0);
			int count;
			count = parcel.readInt();
			// -1 leaves ids null, and 0 gives an empty array.
			if (count >= 0) {
				item.ids = new String[count];
				for (int i = 0; i < count; i++) {
					item.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
				}
			}
            // These reads must follow the order in which writeToParcel writes after the array.
            item.clockFrom = (Long) parcel.readValue(Long.class.getClassLoader());
            item.clockTo = (Long) parcel.readValue(Long.class.getClassLoader());
			item.quantityDeltaSyncPending = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
			return item;
		}

		@Override
		public IncomingMovementFilter[] newArray(int size) {
			return new IncomingMovementFilter[size];
		}
	};
}
