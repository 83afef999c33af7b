/*
 * Represents one ticket option: an amount, the id of the ticket it belongs to and a local flag, on
 * top of the id, last update, synchronized, version and client id values passed to
 * SynchronizedEntityImpl. Parcelling writes the superclass's values first, then amount, ticket id
 * and local flag. The Parcel constructor reads them back in that order. Getters and setters carry
 * matching @JSONElement names, and setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.TicketOption;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class TicketOptionImpl extends SynchronizedEntityImpl implements TicketOption {
    public static final Parcelable.Creator<TicketOption> CREATOR = new Parcelable.Creator<TicketOption>() {
        @Override
        public TicketOption createFromParcel(Parcel in) {
            return new TicketOptionImpl(in);
        }

        @Override
        public TicketOption[] newArray(int size) {
            return new TicketOption[size];
        }
    };

    private BigDecimal mAmount;
    private String mIdTicket;
    private Boolean mLocal;

    /**
     * Leaves amount, ticket id and local flag null until the setters assign them.
     */
    public TicketOptionImpl() {

    }

    public TicketOptionImpl(BigDecimal amount, String idTicket, Boolean local, Long id, Date lastUpdate, Boolean synchronized_, Long version, String idClient) {
        super(id, lastUpdate, synchronized_, version, idClient);
        mAmount = amount;
        mIdTicket = idTicket;
        mLocal = local;
    }

    public TicketOptionImpl(Parcel in) {
        // super(in) runs first and consumes the superclass's values, so the three reads below
        // start right after them; reordering either side misaligns every later value.
        super(in);

        mAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mIdTicket = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Called first so the superclass's values precede amount, ticket id and local flag,
        // matching the Parcel constructor.
        super.writeToParcel(out, flags);

        out.writeValue(mAmount);
        out.writeValue(mIdTicket);
        out.writeValue(mLocal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @JSONElement(name = "idTicket", type = String.class)
    public String getIdTicket() {
        return mIdTicket;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public TicketOption setAmount(BigDecimal amount) {
        // Stores the BigDecimal as given, keeping its scale, so 5.00 stays 5.00; because
        // BigDecimal is immutable, the caller cannot change it afterwards.
        mAmount = amount;
        return this;
    }

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return mAmount;
    }

    @Override
    @JSONElement(name = "idTicket", type = String.class)
    public TicketOption setIdTicket(String idTicket) {
        // Only the id string is stored; no Ticket object is looked up or linked here.
        mIdTicket = idTicket;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public TicketOption setLocal(Boolean local) {
        mLocal = local;
        return this;
    }
}
