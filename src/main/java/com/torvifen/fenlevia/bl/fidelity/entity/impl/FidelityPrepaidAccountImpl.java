/*
 * Holds a prepaid balance record linked by numeric ids to an account and a sales point, with a
 * live flag, two timestamps and an amount, and carries it to and from JSON and Android parcels.
 * Each getter and setter pair has an @JSONElement annotation that names the JSON key and the value
 * type, and both date fields are marked TIMESTAMP. Setters return the instance, so calls can be
 * chained. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same
 * order, because a parcel holds values by position, not by name.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidAccount;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Every field is public and boxed, so any of them may be null. createFromParcel assigns the fields
 * directly, while other code sets them through the chaining setters.
 */
public class FidelityPrepaidAccountImpl implements FidelityPrepaidAccount {

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // PROPERTIES
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public Long id;
    public Long idFidelityAccount;
    public Long idFidelitySalesPoint;
    public Boolean live;
    /**
     * Both dates are annotated TIMESTAMP, while the transaction filter marks its range bounds
     * DATETIME.
     */
    public Date lastUpdate;
    public Date creationDate;
    /**
     * BigDecimal keeps the exact decimal value of the balance. In a parcel it goes through
     * writeValue as a Serializable object.
     */
    public BigDecimal amount;

    /**
     * Default Constructor
     */
    @SuppressWarnings("unused")
    public FidelityPrepaidAccountImpl() {
    }

    /**
     * Alternate constructor; the argument is ignored.
     */
    public FidelityPrepaidAccountImpl(int i) {
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // GETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @JSONElement(name="amount", type=BigDecimal.class)
    @Override
    public BigDecimal getAmount() {
        return this.amount;
    }

    @SuppressWarnings("all")
    @JSONElement(name="creationDate", type=Date.class, dateType = DateType.TIMESTAMP)
    public Date getCreationDate() {
        return this.creationDate;
    }

    @SuppressWarnings("all")
    @JSONElement(name="id", type=Long.class)
    public Long getId() {
        return this.id;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idFidelityAccount", type=Long.class)
    public Long getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idFidelitySalesPoint", type=Long.class)
    public Long getIdFidelitySalesPoint() {
        return this.idFidelitySalesPoint;
    }

    @SuppressWarnings("all")
    @JSONElement(name="lastUpdate", type=Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdate() {
        return this.lastUpdate;
    }

    @SuppressWarnings("all")
    @JSONElement(name="live", type=Boolean.class)
    public Boolean getLive() {
        return this.live;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // SETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @JSONElement(name="amount", type=BigDecimal.class)
    public FidelityPrepaidAccount setAmount(BigDecimal amount) {
        // Returns the same instance, typed as the interface, so setter calls can be chained.
        this.amount = amount;
        return this;
    }

    @JSONElement(name="creationDate", type=Date.class, dateType = DateType.TIMESTAMP)
    public FidelityPrepaidAccount setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    @JSONElement(name="id", type=Long.class)
    public FidelityPrepaidAccount setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name="idFidelityAccount", type=Long.class)
    public FidelityPrepaidAccount setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }

    @JSONElement(name="idFidelitySalesPoint", type=Long.class)
    public FidelityPrepaidAccount setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
        this.idFidelitySalesPoint = idFidelitySalesPoint;
        return this;
    }

    @JSONElement(name="lastUpdate", type=Date.class, dateType = DateType.TIMESTAMP)
    public FidelityPrepaidAccount setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    @JSONElement(name="live", type=Boolean.class)
    public FidelityPrepaidAccount setLive(Boolean live) {
        this.live = live;
        return this;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public static final Parcelable.Creator<FidelityPrepaidAccount> CREATOR = new Parcelable.Creator<FidelityPrepaidAccount>() {
        @Override
        public FidelityPrepaidAccount createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, then fills the public fields in exactly the
            // order writeToParcel wrote them. Reading them out of order would hand a Date to a
            // Long cast and throw ClassCastException.
            FidelityPrepaidAccountImpl value = new FidelityPrepaidAccountImpl();
            value.id = (Long) in.readValue(Long.class.getClassLoader());
            value.idFidelityAccount = (Long) in.readValue(Long.class.getClassLoader());
            value.idFidelitySalesPoint = (Long) in.readValue(Long.class.getClassLoader());
            value.live = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Date has no dedicated parcel type, so readValue restores it from the serialized form
            // that writeValue produced.
            value.lastUpdate = (Date) in.readValue(Date.class.getClassLoader());
            value.creationDate = (Date) in.readValue(Date.class.getClassLoader());
            value.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return value;
        }

        @Override
        public FidelityPrepaidAccount[] newArray(int size) {
            // Allocates an array of the interface type with every slot null, as the
            // Parcelable.Creator contract expects.
            return new FidelityPrepaidAccount[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero reports that the flattened fields contain no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeValue tags each value with its type, so a null field is written as a null marker
        // and reads back as null.
        parcel.writeValue(id);
        parcel.writeValue(idFidelityAccount);
        parcel.writeValue(idFidelitySalesPoint);
        parcel.writeValue(live);
        parcel.writeValue(lastUpdate);
        parcel.writeValue(creationDate);
        parcel.writeValue(amount);
    }
}
