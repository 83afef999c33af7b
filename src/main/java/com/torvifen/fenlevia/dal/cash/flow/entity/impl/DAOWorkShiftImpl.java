/*
 * Keeps a work shift row in public fields and moves it through a Parcel. The class has no
 * interface of its own, so callers use the fields directly and CREATOR is typed on the class.
 * writeToParcel writes the synchronized state through the superclass and then the fourteen shift
 * fields. createFromParcel rebuilds the superclass part through the Parcel constructor and reads
 * the same fourteen fields in the same order.
 */
package com.torvifen.fenlevia.dal.cash.flow.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the work_shift table.
 */
public class DAOWorkShiftImpl extends DAOSynchronizedEntityImpl {

    public String id;
    public Date startDate;
    public Date startDatetime;
    public Date endDate;
    public Date endDatetime;
    public BigDecimal computedStartCashAmount;
    public BigDecimal startCashAmount;
    public BigDecimal computedEndCashAmount;
    public BigDecimal endCashAmount;
    public String idStartUser;
    public String idEndUser;
    public String idReconciliation;
    public String note;
    public Long idDevice;

    public DAOWorkShiftImpl() {
    }

    /**
     * Only the superclass part is read here. CREATOR sets the shift fields right after, so this
     * constructor alone yields a row with null shift fields.
     */
    public DAOWorkShiftImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes the synchronization values to the superclass and leaves every shift field null for
     * the caller to assign.
     */
    public DAOWorkShiftImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass must write before the shift fields because createFromParcel reads in that
        // order: super(in) first, then id through idDevice.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(startDate);
        out.writeValue(startDatetime);
        out.writeValue(endDate);
        out.writeValue(endDatetime);
        out.writeValue(computedStartCashAmount);
        out.writeValue(startCashAmount);
        out.writeValue(computedEndCashAmount);
        out.writeValue(endCashAmount);
        out.writeValue(idStartUser);
        out.writeValue(idEndUser);
        out.writeValue(idReconciliation);
        out.writeValue(note);
        out.writeValue(idDevice);
    }

    public static final Parcelable.Creator<DAOWorkShiftImpl> CREATOR = new Parcelable.Creator<DAOWorkShiftImpl>() {
        public DAOWorkShiftImpl createFromParcel(Parcel in) {
            DAOWorkShiftImpl row = new DAOWorkShiftImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.startDate = (Date) in.readValue(Date.class.getClassLoader());
            row.startDatetime = (Date) in.readValue(Date.class.getClassLoader());
            row.endDate = (Date) in.readValue(Date.class.getClassLoader());
            row.endDatetime = (Date) in.readValue(Date.class.getClassLoader());
            // The four cash amounts are four separate BigDecimal values read in the order they
            // were written. Because they share a type, swapping two of these lines would silently
            // exchange amounts rather than fail.
            row.computedStartCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.startCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.computedEndCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.endCashAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.idStartUser = (String) in.readValue(String.class.getClassLoader());
            row.idEndUser = (String) in.readValue(String.class.getClassLoader());
            row.idReconciliation = (String) in.readValue(String.class.getClassLoader());
            row.note = (String) in.readValue(String.class.getClassLoader());
            row.idDevice = (Long) in.readValue(Long.class.getClassLoader());
            return row;
        }

        public DAOWorkShiftImpl[] newArray(int size) {
            return new DAOWorkShiftImpl[size];
        }
    };
}
