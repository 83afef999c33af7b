/*
 * Holds reservation-to-table data: ids for the entry, its reservation, table and room, the linked
 * Table and Room objects, a seat count and a fully-reserved flag. Getters and setters carry
 * JSONElement annotations naming each value, and each setter is annotated exactly like its getter.
 * writeToParcel writes the eight values with Parcel.writeValue in a fixed order, and the Parcel
 * constructor reads them back in that same order. Setters return the same instance for chaining.
 */
package com.torvifen.fenlevia.bl.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTable;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.impl.RoomImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.TableImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The Class ReservationTableImpl.
 */
public class ReservationTableImpl implements ReservationTable {

	/** The Constant CREATOR. */
	public static final Parcelable.Creator<ReservationTable> CREATOR = new Parcelable.Creator<ReservationTable>() {

		// Android finds this CREATOR field to rebuild an instance; createFromParcel delegates to
		// the Parcel constructor, and newArray allocates a typed array.
		@Override
		public ReservationTable createFromParcel(final Parcel source) {
			return new ReservationTableImpl(source);
		}

		@Override
		public ReservationTable[] newArray(final int size) {
			return new ReservationTable[size];
		}

	};

	/** The m fully reserved. */
	private Boolean mFullyReserved;

	/** The m id. */
	private String mId;

	/** The m id reservation. */
	private String mIdReservation;

	/** The m id room. */
	private String mIdRoom;

	/** The m id table. */
	private String mIdTable;

	/** The m risto table. */
	private Table mRistoTable;

	/** The m room. */
	private Room mRoom;

	/** The m seats. */
	private Integer mSeats;

	/**
	 * Instantiates a new reservation table impl.
	 */
	public ReservationTableImpl() {
		super();
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	@JSONElement(name = "fullyReserved", type = Boolean.class)
	public Boolean getFullyReserved() {
		return this.mFullyReserved;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.mId;
	}

	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public String getIdReservation() {
		return this.mIdReservation;
	}

	@Override
	@JSONElement(name = "idRoom", type = String.class)
	public String getIdRoom() {
		return this.mIdRoom;
	}

	@Override
	@JSONElement(name = "idTable", type = String.class)
	public String getIdTable() {
		return this.mIdTable;
	}

	/**
	 * Annotated with bind = "table" besides name = "ristoTable", and with TableImpl as the type
	 * while the field is declared as Table. The setter repeats the same arguments, so change both
	 * together.
	 */
	@Override
	@JSONElement(bind = "table", name = "ristoTable", type = TableImpl.class)
	public Table getRistoTable() {
		return this.mRistoTable;
	}

	/**
	 * The annotation names RoomImpl as the type for this Room-typed field, matching the setter.
	 */
	@Override
	@JSONElement(name = "room", type = RoomImpl.class)
	public Room getRoom() {
		return this.mRoom;
	}

	@Override
	@JSONElement(name = "seats", type = Integer.class)
	public Integer getSeats() {
		return this.mSeats;
	}

	@Override
	@JSONElement(name = "fullyReserved", type = Boolean.class)
	public ReservationTable setFullyReserved(final Boolean fullyReserved) {
		this.mFullyReserved = fullyReserved;
		return this;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public ReservationTable setId(final String id) {
		this.mId = id;
		return this;
	}

	@Override
	@JSONElement(name = "idReservation", type = String.class)
	public ReservationTable setIdReservation(final String idReservation) {
		this.mIdReservation = idReservation;
		return this;
	}

	@Override
	@JSONElement(name = "idRoom", type = String.class)
	public ReservationTable setIdRoom(final String idRoom) {
		this.mIdRoom = idRoom;
		return this;
	}

	@Override
	@JSONElement(name = "idTable", type = String.class)
	public ReservationTable setIdTable(final String idTable) {
		this.mIdTable = idTable;
		return this;
	}

	@Override
	@JSONElement(bind = "table", name = "ristoTable", type = TableImpl.class)
	public ReservationTable setRistoTable(final Table ristoTable) {
		this.mRistoTable = ristoTable;
		return this;
	}

	@Override
	@JSONElement(name = "room", type = RoomImpl.class)
	public ReservationTable setRoom(final Room room) {
		this.mRoom = room;
		return this;
	}

	@Override
	@JSONElement(name = "seats", type = Integer.class)
	public ReservationTable setSeats(final Integer seats) {
		this.mSeats = seats;
		return this;
	}

	/**
	 * The order is id, reservation id, table id, room id, table, room, seats, fully reserved. The
	 * Parcel constructor reads the same sequence, so a new field must go at the same position in
	 * both. writeValue tags each value with its type, so null wrappers such as an unset seat count
	 * travel as null.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeValue(this.mId);
		dest.writeValue(this.mIdReservation);
		dest.writeValue(this.mIdTable);
		dest.writeValue(this.mIdRoom);
		// Table and Room also go through writeValue, which throws at run time for a value type it
		// cannot marshal.
		dest.writeValue(this.mRistoTable);
		dest.writeValue(this.mRoom);
		dest.writeValue(this.mSeats);
		dest.writeValue(this.mFullyReserved);
	}

	/**
	 * Instantiates a new reservation table impl.
	 *
	 * @param id
	 *            the id
	 * @param idReservation
	 *            the id reservation
	 * @param idTable
	 *            the id table
	 * @param idRoom
	 *            the id room
	 * @param ristoTable
	 *            the risto table
	 * @param room
	 *            the room
	 * @param seats
	 *            the seats
	 * @param fullReserved
	 *            the fully reserved
	 */
	public ReservationTableImpl(final String id, final String idReservation, final String idTable, final String idRoom, final Table ristoTable, final Room room, final Integer seats, final Boolean fullReserved) {
		// The last argument, fullReserved, fills mFullyReserved. Nothing is checked, so any
		// argument may be null.
		this.mId = id;
		this.mIdReservation = idReservation;
		this.mIdTable = idTable;
		this.mIdRoom = idRoom;
		this.mRistoTable = ristoTable;
		this.mRoom = room;
		this.mSeats = seats;
		this.mFullyReserved = fullReserved;
	}

	/**
	 * Instantiates a new reservation table impl.
	 *
	 * @param in
	 *            the in
	 */
	public ReservationTableImpl(final Parcel in) {
		// Each read passes the class loader of the declared type so readValue can resolve the
		// stored value. A cast fails with ClassCastException if this order drifts from
		// writeToParcel.
		this.mId = (String) in.readValue(String.class.getClassLoader());
		this.mIdReservation = (String) in.readValue(String.class.getClassLoader());
		this.mIdTable = (String) in.readValue(String.class.getClassLoader());
		this.mIdRoom = (String) in.readValue(String.class.getClassLoader());
		// The Table and Room class loaders let readValue locate the concrete class of the object
		// written earlier.
		this.mRistoTable = (Table) in.readValue(Table.class.getClassLoader());
		this.mRoom = (Room) in.readValue(Room.class.getClassLoader());
		this.mSeats = (Integer) in.readValue(Integer.class.getClassLoader());
		this.mFullyReserved = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

}
