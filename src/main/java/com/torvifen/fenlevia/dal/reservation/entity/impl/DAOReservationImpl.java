/*
 * Holds one reservation as public fields that calling code assigns directly, exposes them through
 * the DAOReservation getters, and moves the row through Android Parcels. writeToParcel writes the
 * superclass sync state, then twenty fields in a fixed order. CREATOR rebuilds the row in two
 * steps: the Parcel constructor reads the superclass part, then CREATOR reads the twenty fields in
 * the same order. Every field is an object type, so nulls round-trip through writeValue and
 * readValue.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationSource;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationStatus;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOReservation
 */
public class DAOReservationImpl extends DAOSynchronizedEntityImpl implements DAOReservation {

    public String id;
    public String name;
    public String email;
    public String phone;
    public String idCustomer;
    public String idOrganization;
    /**
     * Integer, so an unknown guest count stays null rather than becoming 0.
     */
    public Integer guests;
    public String idShift;
    public DAOReservationStatus status;
    public Date referenceDate;
    /**
     * Start and end are each held twice, as a date-time and as a date; nothing in this class keeps
     * the two consistent.
     */
    public Date startDatetime;
    public Date startDate;
    public Date endDatetime;
    public Date endDate;
    public DAOReservationSource source;
    public String note;
    public String idRequestedRoom;
    /**
     * Boolean objects give each flag three states: true, false and null. The getters return that
     * null as is, and unboxing it to boolean would throw.
     */
    public Boolean tablesCompositionConfirmed;
    public Boolean walkIn;
    public String idNoShow;

    public DAOReservationImpl() {
    }

    /**
     * Reads only the superclass part; CREATOR reads the fields afterwards. Code that calls this
     * constructor directly gets a row with every field null.
     */
    public DAOReservationImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only the sync metadata; all reservation fields stay null.
     */
    public DAOReservationImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getIdCustomer() {
        return idCustomer;
    }

    @Override
    public String getIdOrganization() {
        return idOrganization;
    }

    @Override
    public Integer getGuests() {
        return guests;
    }

    @Override
    public String getIdShift() {
        return idShift;
    }

    /**
     * Returns the stored enum, which is null if it was never assigned.
     */
    @Override
    public DAOReservationStatus getStatus() {
        return status;
    }

    @Override
    public Date getReferenceDate() {
        return referenceDate;
    }

    @Override
    public Date getStartDatetime() {
        return startDatetime;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDatetime() {
        return endDatetime;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public DAOReservationSource getSource() {
        return source;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public String getIdRequestedRoom() {
        return idRequestedRoom;
    }

    @Override
    public Boolean getTablesCompositionConfirmed() {
        return tablesCompositionConfirmed;
    }

    @Override
    public Boolean getWalkIn() {
        return walkIn;
    }

    @Override
    public String getIdNoShow() {
        return idNoShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass state goes first, matching the super(in) call that CREATOR reaches through
        // the Parcel constructor.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(name);
        out.writeValue(email);
        out.writeValue(phone);
        out.writeValue(idCustomer);
        out.writeValue(idOrganization);
        out.writeValue(guests);
        out.writeValue(idShift);
        out.writeValue(status);
        out.writeValue(referenceDate);
        out.writeValue(startDatetime);
        out.writeValue(startDate);
        out.writeValue(endDatetime);
        out.writeValue(endDate);
        out.writeValue(source);
        out.writeValue(note);
        out.writeValue(idRequestedRoom);
        out.writeValue(tablesCompositionConfirmed);
        out.writeValue(walkIn);
        out.writeValue(idNoShow);
    }

    public static final Parcelable.Creator<DAOReservation> CREATOR = new Parcelable.Creator<DAOReservation>() {
        // Returns the concrete type, which Java allows as a covariant override of the
        // interface-typed method.
        public DAOReservationImpl createFromParcel(Parcel in) {
            DAOReservationImpl row = new DAOReservationImpl(in);
            // Reads mirror writeToParcel line by line. Swapping two String reads, such as email
            // and phone, would not fail but would swap their values. A shift across types, such as
            // reading guests where idShift was written, throws ClassCastException.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.name = (String) in.readValue(String.class.getClassLoader());
            row.email = (String) in.readValue(String.class.getClassLoader());
            row.phone = (String) in.readValue(String.class.getClassLoader());
            row.idCustomer = (String) in.readValue(String.class.getClassLoader());
            row.idOrganization = (String) in.readValue(String.class.getClassLoader());
            row.guests = (Integer) in.readValue(Integer.class.getClassLoader());
            row.idShift = (String) in.readValue(String.class.getClassLoader());
            // The enum is rebuilt from its serialized constant name.
            row.status = (DAOReservationStatus) in.readValue(DAOReservationStatus.class.getClassLoader());
            row.referenceDate = (Date) in.readValue(Date.class.getClassLoader());
            row.startDatetime = (Date) in.readValue(Date.class.getClassLoader());
            row.startDate = (Date) in.readValue(Date.class.getClassLoader());
            row.endDatetime = (Date) in.readValue(Date.class.getClassLoader());
            row.endDate = (Date) in.readValue(Date.class.getClassLoader());
            row.source = (DAOReservationSource) in.readValue(DAOReservationSource.class.getClassLoader());
            row.note = (String) in.readValue(String.class.getClassLoader());
            row.idRequestedRoom = (String) in.readValue(String.class.getClassLoader());
            row.tablesCompositionConfirmed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.walkIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.idNoShow = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        // Used for typed arrays; every slot starts as null.
        public DAOReservation[] newArray(int size) {
            return new DAOReservation[size];
        }
    };
}
