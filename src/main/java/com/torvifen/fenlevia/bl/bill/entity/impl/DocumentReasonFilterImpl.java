/*
 * Carries a set of nullable criteria values: id and description arrays, a single clock value, a
 * clockFrom/clockTo pair, a zeroClock value and a live flag. Each annotated getter and setter pair
 * maps one field to a JSON name, and the setters return the same instance so calls can be chained.
 * writeToParcel and CREATOR.createFromParcel must use the same order: id array, description array,
 * clock, clockFrom, clockTo, zeroClock, live. Each array is written with its length first, and -1
 * stands for null, so a null array and an empty one come back as different values.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentReasonFilterImpl implements DocumentReasonFilter {

	/**
	 * Stored under the JSON name "id", not "ids", through getId and setId.
	 */
	public String[] ids;

	public String[] description;

	public Long clock;

	public Long clockFrom;

	public Long clockTo;

	public Long zeroClock;

	public Boolean live;

	/**
	 * Leaves every field null, which is also the state a criterion is in until its setter is
	 * called.
	 */
	public DocumentReasonFilterImpl() {
	}

	// Used by CREATOR when restoring from a parcel
	public DocumentReasonFilterImpl(int i) {
	}

	/**
	 * Getter for id
	 */
	@Override
	@JSONElement(name = "id", type = String[].class)
	public String[] getId() {
		return this.ids;
	}

	/**
	 * Setter for id
	 */
	@JSONElement(name = "id", type = String[].class)
	public DocumentReasonFilter setId(String[] ids) {
		// Keeps the caller's array reference without copying it, so later changes to that array
		// show through this filter.
		this.ids = ids;
		return this;
	}

	/**
	 * Getter for description
	 */
	@Override
	@JSONElement(name = "description", type = String[].class)
	public String[] getDescription() {
		return this.description;
	}

	/**
	 * Setter for description
	 */
	@JSONElement(name = "description", type = String[].class)
	public DocumentReasonFilter setDescription(String[] description) {
		this.description = description;
		return this;
	}

	/**
	 * Getter for clock
	 *
	 * @return Long
	 */
	@Override
	@JSONElement(name = "clock", type = Long.class)
	public Long getClock() {
		return this.clock;
	}

	/**
	 * Setter for clock
	 */
	@Override
	@JSONElement(name = "clock", type = Long.class)
	public DocumentReasonFilter setClock(Long clock) {
		this.clock = clock;
		return this;
	}

	/**
	 * Getter for clockFrom
	 *
	 * @return Long
	 */
	@Override
	@JSONElement(name = "clockFrom", type = Long.class)
	public Long getClockFrom() {
		return this.clockFrom;
	}

	/**
	 * Setter for clockFrom
	 */
	@JSONElement(name = "clockFrom", type = Long.class)
	public DocumentReasonFilter setClockFrom(Long clockFrom) {
		this.clockFrom = clockFrom;
		return this;
	}

	/**
	 * Getter for clockTo
	 *
	 * @return Long
	 */
	@Override
	@JSONElement(name = "clockTo", type = Long.class)
	public Long getClockTo() {
		return this.clockTo;
	}

	/**
	 * Setter for clockTo
	 */
	@JSONElement(name = "clockTo", type = Long.class)
	public DocumentReasonFilter setClockTo(Long clockTo) {
		this.clockTo = clockTo;
		return this;
	}

	/**
	 * Getter for zeroClock
	 *
	 * @return Long
	 */
	@Override
	@JSONElement(name = "zeroClock", type = Long.class)
	public Long getZeroClock() {
		return this.zeroClock;
	}

	/**
	 * Setter for zeroClock
	 */
	@JSONElement(name = "zeroClock", type = Long.class)
	public DocumentReasonFilter setZeroClock(Long zeroClock) {
		this.zeroClock = zeroClock;
		return this;
	}

	/**
	 * Getter for live
	 *
	 * @return Boolean
	 */
	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return this.live;
	}

	/**
	 * Setter for live
	 */
	@JSONElement(name = "live", type = Boolean.class)
	public DocumentReasonFilter setLive(Boolean live) {
		this.live = live;
		return this;
	}

	/**
	 * Zero tells Android that the parcel holds no file descriptors.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {

		// The length prefix lets the reader size the array. For example, {"a","b"} writes 2, "a",
		// "b", while null writes only -1.
		if (this.ids != null) {
			dest.writeInt(this.ids.length);
			for (String id : this.ids) {
				// writeValue writes a type tag before each element, so a null element inside the
				// array is read back as null.
				dest.writeValue(id);
			}
		} else {
			dest.writeInt(-1);
		}

		if (this.description != null) {
			dest.writeInt(this.description.length);
			for (String text : this.description) {
				dest.writeValue(text);
			}
		} else {
			dest.writeInt(-1);
		}

		// writeValue is used instead of writeLong because these are boxed values, and a null Long
		// has to come back as null.
		dest.writeValue(this.clock);
		dest.writeValue(this.clockFrom);
		dest.writeValue(this.clockTo);

		dest.writeValue(this.zeroClock);
		dest.writeValue(this.live);
	}

	public static final Parcelable.Creator<DocumentReasonFilter> CREATOR = new Parcelable.Creator<DocumentReasonFilter>() {
		@Override
		public DocumentReasonFilter createFromParcel(Parcel parcel) {
			// The int constructor creates an empty instance with every field null, which the reads
			// below then fill in.
			DocumentReasonFilterImpl item = new DocumentReasonFilterImpl(0);
			int count;
			count = parcel.readInt();
			// A count of -1 leaves ids null. A count of 0 creates an empty array, which keeps the
			// two cases apart.
			if (count >= 0) {
				item.ids = new String[count];
				for (int i = 0; i < count; i++) {
					item.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
				}
			}
			count = parcel.readInt();
			if (count >= 0) {
				item.description = new String[count];
				for (int i = 0; i < count; i++) {
                    item.description[i] = (String) parcel.readValue(String.class.getClassLoader());
				}
			}

			// These reads must follow the exact order of writeToParcel. Any field added on one
			// side has to be added at the same position on the other.
			item.clock = (Long) parcel.readValue(Long.class.getClassLoader());
            item.clockFrom = (Long) parcel.readValue(Long.class.getClassLoader());
            item.clockTo = (Long) parcel.readValue(Long.class.getClassLoader());
			item.zeroClock = (Long) parcel.readValue(Long.class.getClassLoader());
			item.live = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
			return item;
		}

		@Override
		public DocumentReasonFilter[] newArray(int size) {
			return new DocumentReasonFilter[size];
		}
	};
}
