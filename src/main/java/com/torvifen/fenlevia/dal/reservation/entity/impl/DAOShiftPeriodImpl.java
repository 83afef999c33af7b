/*
 * Holds one stored period, tied to a shift by idShift and bounded by a start Date and an end Date,
 * on top of the base class's sync state. It moves through a Parcel as the base state followed by
 * id, idShift, startDate and endDate. writeToParcel writes them and CREATOR reads them back in
 * that order.
 */
package com.torvifen.fenlevia.dal.reservation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOShiftPeriod
 */
public class DAOShiftPeriodImpl extends DAOSynchronizedEntityImpl implements DAOShiftPeriod {

    public String id;
    public String idShift;
    /**
     * Nothing here checks that startDate comes before endDate or that either one is set; both may
     * be null.
     */
    public Date startDate;
    public Date endDate;

    public DAOShiftPeriodImpl() {
    }

    public DAOShiftPeriodImpl(Parcel in) {
        super(in);
    }

    public DAOShiftPeriodImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdShift() {
        return idShift;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idShift);
        // Dates go through writeValue as Serializable values. A null is written as a null marker
        // and read back as null.
        out.writeValue(startDate);
        out.writeValue(endDate);
    }

    public static final Parcelable.Creator<DAOShiftPeriod> CREATOR = new Parcelable.Creator<DAOShiftPeriod>() {
        public DAOShiftPeriodImpl createFromParcel(Parcel in) {
            DAOShiftPeriodImpl row = new DAOShiftPeriodImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idShift = (String) in.readValue(String.class.getClassLoader());
            row.startDate = (Date) in.readValue(Date.class.getClassLoader());
            row.endDate = (Date) in.readValue(Date.class.getClassLoader());
            return row;
        }

        public DAOShiftPeriod[] newArray(int size) {
            return new DAOShiftPeriod[size];
        }
    };
}
