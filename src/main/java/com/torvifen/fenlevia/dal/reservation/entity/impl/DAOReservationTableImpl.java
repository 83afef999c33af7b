/*
 * Holds one stored row that ties a reservation id to a table id and a room id, with a seat count
 * and a fully-reserved flag, on top of the sync state kept by DAOSynchronizedEntityImpl. An
 * instance is filled in one of two ways: through the public fields and setters, or from an Android
 * Parcel by CREATOR, which lets the base class read its own state first and then reads this
 * class's six values. writeToParcel writes them in that same order, so the two methods form one
 * format and must change together.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationTable;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOReservationTable
 */
public class DAOReservationTableImpl extends DAOSynchronizedEntityImpl implements DAOReservationTable {

    /**
     * Every field is public and boxed, so any of them can be null; writeValue and readValue carry
     * a null through a parcel as null.
     */
    public String id;
    public String idReservation;
    public String idTable;
    public String idRoom;
    public Integer seats;
    public Boolean fullyReserved;

    public DAOReservationTableImpl() {
    }

    /**
     * Reads only the base sync state. The fields stay null and the parcel is left at the first
     * field, so only CREATOR, which reads the rest, should call this.
     */
    public DAOReservationTableImpl(Parcel in) {
        super(in);
    }

    public DAOReservationTableImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdReservation() {
        return idReservation;
    }

    @Override
    public String getIdTable() {
        return idTable;
    }

    @Override
    public String getIdRoom() {
        return idRoom;
    }

    @Override
    public Integer getSeats() {
        return seats;
    }

    @Override
    public Boolean getFullyReserved() {
        return fullyReserved;
    }

    public void setFullyReserved(Boolean fullyReserved) {
        this.fullyReserved = fullyReserved;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdReservation(String idReservation) {
        this.idReservation = idReservation;
    }

    public void setIdRoom(String idRoom) {
        this.idRoom = idRoom;
    }

    public void setIdTable(String idTable) {
        this.idTable = idTable;
    }

    public void setSeats(Integer seats) {
        this.seats = seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base state goes first because createFromParcel reads it through the Parcel
        // constructor before any field. A new field must be written here and read in
        // createFromParcel at the same position.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idReservation);
        out.writeValue(idTable);
        out.writeValue(idRoom);
        out.writeValue(seats);
        out.writeValue(fullyReserved);
    }

    public static final Parcelable.Creator<DAOReservationTable> CREATOR = new Parcelable.Creator<DAOReservationTable>() {
        public DAOReservationTableImpl createFromParcel(Parcel in) {
            DAOReservationTableImpl row = new DAOReservationTableImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idReservation = (String) in.readValue(String.class.getClassLoader());
            row.idTable = (String) in.readValue(String.class.getClassLoader());
            row.idRoom = (String) in.readValue(String.class.getClassLoader());
            row.seats = (Integer) in.readValue(Integer.class.getClassLoader());
            row.fullyReserved = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOReservationTable[] newArray(int size) {
            return new DAOReservationTable[size];
        }
    };
}
