/*
 * Stores one table's running state alongside the base class's sync state. That state is the open
 * amount, the current and maximum course, the opening and last service times, busy seats, a status
 * string, and the ids of the cover charge, opener, table and parent table. The class computes
 * nothing: values are set through its public fields and read through the DAOTableStatus getters.
 * writeToParcel produces its parcel form and CREATOR consumes it. CREATOR rebuilds the base state
 * through the Parcel constructor and then reads the twelve fields, so both methods must list the
 * same fields in the same order.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOTableStatus;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the table_status table. The parcel holds the sync state first, then the fields in
 * declaration order.
 */
public class DAOTableStatusImpl extends DAOSynchronizedEntityImpl implements DAOTableStatus {

    public String id;
    /**
     * amount is a BigDecimal, which writeValue sends as a Serializable value. readValue returns a
     * BigDecimal with the same value and scale, or null.
     */
    public BigDecimal amount;
    public Integer currentCourse;
    public Date lastServiceTime;
    /**
     * Nothing ties maxCourse to currentCourse, or seatsBusy to a table's seats. Any combination,
     * including nulls, is stored as given.
     */
    public Integer maxCourse;
    public Date openingTime;
    public Integer seatsBusy;
    public String status;
    public String idCoverCharge;
    public String idOpenerUser;
    public String idTable;
    public String idParentTable;

    public DAOTableStatusImpl() {}

    /**
     * Reads the base sync state only; use CREATOR to get the twelve fields as well.
     */
    public DAOTableStatusImpl(Parcel in) {
        super(in);
    }

    public DAOTableStatusImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public Integer getCurrentCourse() {
        return currentCourse;
    }

    @Override
    public Date getLastServiceTime() {
        return lastServiceTime;
    }

    @Override
    public Integer getMaxCourse() {
        return maxCourse;
    }

    @Override
    public Date getOpeningTime() {
        return openingTime;
    }

    @Override
    public Integer getSeatsBusy() {
        return seatsBusy;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public String getIdCoverCharge() {
        return idCoverCharge;
    }

    @Override
    public String getIdOpenerUser() {
        return idOpenerUser;
    }

    @Override
    public String getIdTable() {
        return idTable;
    }

    @Override
    public String getIdParentTable() {
        return idParentTable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base goes first to match the Parcel constructor, which reads it first. A field
        // written out of order shifts every later value. For example, swapping amount and
        // currentCourse makes readValue return an Integer where the BigDecimal cast expects one,
        // which throws ClassCastException.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(amount);
        out.writeValue(currentCourse);
        out.writeValue(lastServiceTime);
        out.writeValue(maxCourse);
        out.writeValue(openingTime);
        out.writeValue(seatsBusy);
        out.writeValue(status);
        out.writeValue(idCoverCharge);
        out.writeValue(idOpenerUser);
        out.writeValue(idTable);
        out.writeValue(idParentTable);
    }

    public static final Parcelable.Creator<DAOTableStatus> CREATOR = new Parcelable.Creator<DAOTableStatus>() {
        public DAOTableStatusImpl createFromParcel(Parcel in) {
            DAOTableStatusImpl row = new DAOTableStatusImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.currentCourse = (Integer) in.readValue(Integer.class.getClassLoader());
            row.lastServiceTime = (Date) in.readValue(Date.class.getClassLoader());
            row.maxCourse = (Integer) in.readValue(Integer.class.getClassLoader());
            row.openingTime = (Date) in.readValue(Date.class.getClassLoader());
            row.seatsBusy = (Integer) in.readValue(Integer.class.getClassLoader());
            row.status = (String) in.readValue(String.class.getClassLoader());
            row.idCoverCharge = (String) in.readValue(String.class.getClassLoader());
            row.idOpenerUser = (String) in.readValue(String.class.getClassLoader());
            row.idTable = (String) in.readValue(String.class.getClassLoader());
            row.idParentTable = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOTableStatus[] newArray(int size) {
            return new DAOTableStatus[size];
        }
    };
}
