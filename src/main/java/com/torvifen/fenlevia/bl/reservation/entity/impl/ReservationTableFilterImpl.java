/*
 * Holds four nullable string arrays (ids, reservation ids, table ids, room ids) and moves them
 * through an Android Parcel. writeToParcel and the Parcel constructor work as a pair: each array
 * goes out as its length followed by its elements, or as -1 when the array is null, and is read
 * back in the same fixed order: id, reservation, table, room. Setters return the same instance so
 * calls can be chained. Setters and the array constructor keep the caller's array reference rather
 * than a copy.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;

/**
 * The Class ReservationTableFilterImpl.
 */
public class ReservationTableFilterImpl implements ReservationTableFilter {

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<ReservationTableFilter> CREATOR = new Parcelable.Creator<ReservationTableFilter>() {

		// Android looks up this public static CREATOR field to rebuild a filter from a Parcel;
		// createFromParcel hands the source straight to the Parcel constructor below.
		@Override
		public ReservationTableFilter createFromParcel(final Parcel source) {
			return new ReservationTableFilterImpl(source);
		}

		@Override
		public ReservationTableFilter[] newArray(final int size) {
			return new ReservationTableFilter[size];
		}

	};

	/** The m id. */
	private String[] mId;

	/** The m id reservation. */
	private String[] mIdReservation;

	/** The m id room. */
	private String[] mIdRoom;

	/** The m id table. */
	private String[] mIdTable;

	/**
	 * Instantiates a new reservation table filter impl.
	 */
	public ReservationTableFilterImpl() {
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String[] getId() {
		return this.mId;
	}

	@Override
	public String[] getIdReservation() {
		return this.mIdReservation;
	}

	@Override
	public String[] getIdRoom() {
		return this.mIdRoom;
	}

	@Override
	public String[] getIdTable() {
		return this.mIdTable;
	}

	/**
	 * Stores the given array as is, so later edits to it show through getId; a null argument makes
	 * writeToParcel emit -1 for this field.
	 */
	@Override
	public ReservationTableFilter setId(final String[] id) {
		this.mId = id;
		return this;
	}

	@Override
	public ReservationTableFilter setIdReservation(final String[] idReservation) {
		this.mIdReservation = idReservation;
		return this;
	}

	@Override
	public ReservationTableFilter setIdRoom(final String[] idRoom) {
		this.mIdRoom = idRoom;
		return this;
	}

	@Override
	public ReservationTableFilter setIdTable(final String[] idTable) {
		this.mIdTable = idTable;
		return this;
	}

	/**
	 * The four length-prefixed blocks go out in the order id, reservation, table, room, which
	 * differs from field declaration order; the Parcel constructor must read in this same order.
	 * Example: mId = {"a", "b"} writes 2, "a", "b", while a null mId writes only -1.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		if (this.mId != null) {
			dest.writeInt(this.mId.length);
			for (final String mId2 : this.mId) {
				dest.writeValue(mId2);
			}
		} else {
			// -1 marks null so the reader can tell it apart from an empty array, which writes 0
			// and reads back as a zero-length array.
			dest.writeInt(-1);
		}
		if (this.mIdReservation != null) {
			dest.writeInt(this.mIdReservation.length);
			for (final String mIdReservation2 : this.mIdReservation) {
				dest.writeValue(mIdReservation2);
			}
		} else {
			dest.writeInt(-1);
		}
		if (this.mIdTable != null) {
			dest.writeInt(this.mIdTable.length);
			for (final String mIdTable2 : this.mIdTable) {
				dest.writeValue(mIdTable2);
			}
		} else {
			dest.writeInt(-1);
		}
		if (this.mIdRoom != null) {
			dest.writeInt(this.mIdRoom.length);
			for (final String mIdRoom2 : this.mIdRoom) {
				dest.writeValue(mIdRoom2);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	/**
	 * Instantiates a new reservation table filter impl.
	 *
	 * @param id
	 *            the id
	 * @param idReservation
	 *            the id reservation
	 * @param idTable
	 *            the id table
	 * @param idRoom
	 *            the id room
	 */
	public ReservationTableFilterImpl(final String[] id, final String[] idReservation, final String[] idTable, final String[] idRoom) {
		this.mId = id;
		this.mIdReservation = idReservation;
		this.mIdTable = idTable;
		this.mIdRoom = idRoom;
	}

	/**
	 * Instantiates a new reservation table filter impl.
	 *
	 * @param in
	 *            the in
	 */
	public ReservationTableFilterImpl(final Parcel in) {
		// Each block starts with its length, and a negative value leaves the field null. The
		// element reads follow the write order exactly, so any mismatch would shift every later
		// field.
		int arraySize = in.readInt();

		if (arraySize >= 0) {
			this.mId = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mId[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		arraySize = in.readInt();
		if (arraySize >= 0) {
			this.mIdReservation = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mIdReservation[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		arraySize = in.readInt();
		if (arraySize >= 0) {
			this.mIdTable = new String[arraySize];

			for (int i = 0; i < arraySize; i++) {
				this.mIdTable[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

		arraySize = in.readInt();
		if (arraySize >= 0) {
			this.mIdRoom = new String[arraySize];
			for (int i = 0; i < arraySize; i++) {
				this.mIdRoom[i] = (String) in.readValue(String.class.getClassLoader());
			}
		}

	}

}
