/*
 * Stores a cash flow movement in public fields behind the DAOCashFlowMovement getters and moves it
 * across a Parcel. writeToParcel first lets DAOSynchronizedEntityImpl write its part, then writes
 * the nine movement fields. CREATOR mirrors this: it builds the row through the Parcel
 * constructor, which only calls super(in), and then reads the nine fields in the same order. Any
 * change must keep these two sequences aligned.
 */
package com.torvifen.fenlevia.dal.cash.flow.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.cash.flow.entity.enumeration.DAOCashFlowMovementReason;
import com.torvifen.fenlevia.dal.cash.flow.entity.DAOCashFlowMovement;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOCashFlowMovement
 */
public class DAOCashFlowMovementImpl extends DAOSynchronizedEntityImpl implements DAOCashFlowMovement {

    public String id;
    public String idWorkShift;
    public String idUser;
    public Date date;
    public Date datetime;
    public BigDecimal amount;
    public DAOCashFlowMovementReason reason;
    public String note;
    public Long idDevice;

    public DAOCashFlowMovementImpl() {
    }

    /**
     * Only delegates to the superclass, so the movement fields stay null here.
     * CREATOR.createFromParcel fills them, which means a direct caller of this constructor gets
     * only the synchronized state.
     */
    public DAOCashFlowMovementImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes clock, lastUpdate and live to the superclass. The movement fields start null and are
     * assigned afterwards through the public fields.
     */
    public DAOCashFlowMovementImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdWorkShift() {
        return idWorkShift;
    }

    @Override
    public String getIdUser() {
        return idUser;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public Date getDatetime() {
        return datetime;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public DAOCashFlowMovementReason getReason() {
        return reason;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public Long getIdDevice() {
        return idDevice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idWorkShift);
        out.writeValue(idUser);
        out.writeValue(date);
        out.writeValue(datetime);
        // BigDecimal, Date and the enum are not Parcel primitives, so writeValue stores them as
        // Serializable values. A null writes a null marker and reads back as null.
        out.writeValue(amount);
        out.writeValue(reason);
        out.writeValue(note);
        out.writeValue(idDevice);
    }

    public static final Parcelable.Creator<DAOCashFlowMovement> CREATOR = new Parcelable.Creator<DAOCashFlowMovement>() {
        public DAOCashFlowMovementImpl createFromParcel(Parcel in) {
            // The Parcel constructor runs super(in) first, so the synchronized state is read
            // before the movement fields. This matches writeToParcel, where super.writeToParcel
            // comes first.
            DAOCashFlowMovementImpl row = new DAOCashFlowMovementImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idWorkShift = (String) in.readValue(String.class.getClassLoader());
            row.idUser = (String) in.readValue(String.class.getClassLoader());
            row.date = (Date) in.readValue(Date.class.getClassLoader());
            row.datetime = (Date) in.readValue(Date.class.getClassLoader());
            row.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.reason = (DAOCashFlowMovementReason) in.readValue(DAOCashFlowMovementReason.class.getClassLoader());
            row.note = (String) in.readValue(String.class.getClassLoader());
            row.idDevice = (Long) in.readValue(Long.class.getClassLoader());
            return row;
        }

        public DAOCashFlowMovement[] newArray(int size) {
            return new DAOCashFlowMovement[size];
        }
    };
}
