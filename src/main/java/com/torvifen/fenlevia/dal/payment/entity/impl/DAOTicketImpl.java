/*
 * Concrete ticket row with public fields and Parcel support. writeToParcel writes the parent sync
 * fields, then id, description and local. CREATOR reads the parent part through the Parcel
 * constructor, then reads the three fields in that same order.
 */
package com.torvifen.fenlevia.dal.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOTicket
 */
public class DAOTicketImpl extends DAOSynchronizedEntityImpl implements DAOTicket {

    public String id;
    public String description;
    /**
     * Boxed, so null survives parcelling as null.
     */
    public Boolean local;

    public DAOTicketImpl() {
    }

    /**
     * Consumes only the parent fields; CREATOR reads id, description and local afterwards.
     */
    public DAOTicketImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only sync metadata; the three own fields stay null.
     */
    public DAOTicketImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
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
        // The parent part comes first because the reading constructor expects it there.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(description);
        out.writeValue(local);
    }

    public static final Parcelable.Creator<DAOTicket> CREATOR = new Parcelable.Creator<DAOTicket>() {
        public DAOTicketImpl createFromParcel(Parcel in) {
            // The read position is now at id, where writeToParcel placed it.
            DAOTicketImpl row = new DAOTicketImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.description = (String) in.readValue(String.class.getClassLoader());
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return row;
        }

        public DAOTicket[] newArray(int size) {
            return new DAOTicket[size];
        }
    };
}
