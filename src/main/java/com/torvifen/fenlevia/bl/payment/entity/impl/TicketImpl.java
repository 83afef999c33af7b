/*
 * Represents a ticket with a description, a local flag and a list of ticket options, on top of the
 * id, last update, synchronized, version and client id values passed to SynchronizedEntityImpl. In
 * the parcel form the superclass's values come first and this class's values follow. The Parcel
 * constructor reads them back in that same order, so both sides must change together. Getters and
 * setters are annotated for JSON, with the option list mapped to TicketOptionImpl items.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.Ticket;
import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class TicketImpl extends SynchronizedEntityImpl implements Ticket {
    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new TicketImpl(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    private String mDescription;
    private Boolean mLocal;
    private List<TicketOption> mTicketOptions;

    /**
     * Leaves description, local flag and option list null until the setters assign them.
     */
    public TicketImpl() {

    }

    public TicketImpl(String description, Boolean local, List<TicketOption> ticketOptions, Long id, Date lastUpdate, Boolean synchronized_, Long version, String idClient) {
        super(id, lastUpdate, synchronized_, version, idClient);
        mDescription = description;
        mLocal = local;
        mTicketOptions = ticketOptions;
    }

    public TicketImpl(Parcel in) {
        // super(in) must run first because it consumes the superclass's values from the front of
        // the parcel; this class's values follow them.
        super(in);

        mDescription = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());

        // The count prefix says how many options follow. -1 leaves mTicketOptions null, 0 gives an
        // empty list, and 2 reads the next two values as options. Whatever list type was
        // parcelled, the rebuilt list is a LinkedList.
        int ticketOptionSize = in.readInt();
        if (ticketOptionSize >= 0) {
            mTicketOptions = new LinkedList<TicketOption>();
            for (int counter = 0; counter < ticketOptionSize; counter++) {
                mTicketOptions.add((TicketOption) in.readValue(TicketOption.class.getClassLoader()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Called first so the superclass's values land ahead of this class's values, matching the
        // Parcel constructor.
        super.writeToParcel(out, flags);

        out.writeValue(mDescription);
        out.writeValue(mLocal);

        if (mTicketOptions != null) {
            out.writeInt(mTicketOptions.size());
            for (TicketOption ticketOption : mTicketOptions) {
                out.writeValue(ticketOption);
            }
        } else {
            out.writeInt(-1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    /**
     * The annotation names ArrayList with TicketOptionImpl items, while unparcelling yields a
     * LinkedList, so code should depend only on the List interface.
     */
    @Override
    @JSONElement(name = "ticketOptions", type = ArrayList.class, generic = TicketOptionImpl.class)
    public List<TicketOption> getTicketOptions() {
        return mTicketOptions;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public Ticket setDescription(String description) {
        mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Ticket setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "ticketOptions", type = ArrayList.class, generic = TicketOptionImpl.class)
    public Ticket setTicketOptions(List<TicketOption> ticketOptions) {
            mTicketOptions = ticketOptions;
            return this;
    }
}
