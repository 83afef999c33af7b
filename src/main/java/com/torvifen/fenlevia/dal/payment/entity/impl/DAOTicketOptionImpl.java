/*
 * Holds one ticket option row, an amount tied to a ticket id plus a local flag, on top of the
 * synchronized-entity state of its base class, and carries it through an Android Parcel.
 * writeToParcel lets the base class write first and then writes the four fields. CREATOR builds
 * the row through the Parcel constructor, which hands the parcel to the base class, and then reads
 * the four fields back in the same order. Adding or removing a field means changing both sides in
 * matching positions.
 */
package com.torvifen.fenlevia.dal.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.DAOTicketOption;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOTicketOption
 */
public class DAOTicketOptionImpl extends DAOSynchronizedEntityImpl implements DAOTicketOption {

    public String id;
    public BigDecimal amount;
    public String idTicket;
    public Boolean local;

    public DAOTicketOptionImpl() {
    }

    public DAOTicketOptionImpl(Parcel in) {
        super(in);
    }

    public DAOTicketOptionImpl(Long clock, Date lastUpdate, Boolean live) {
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
    public String getIdTicket() {
        return idTicket;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeValue tags each value with its type, so a null id, amount or flag survives the
        // round trip as null.
        out.writeValue(id);
        out.writeValue(amount);
        out.writeValue(idTicket);
        out.writeValue(local);
    }

    /**
     * Typed by the interface so callers can unparcel a DAOTicketOption without naming this class;
     * createFromParcel may still return the concrete type as a covariant return.
     */
    public static final Parcelable.Creator<DAOTicketOption> CREATOR = new Parcelable.Creator<DAOTicketOption>() {
        public DAOTicketOptionImpl createFromParcel(Parcel in) {
            DAOTicketOptionImpl row = new DAOTicketOptionImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.idTicket = (String) in.readValue(String.class.getClassLoader());
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOTicketOption[] newArray(int size) {
            return new DAOTicketOption[size];
        }
    };
}
