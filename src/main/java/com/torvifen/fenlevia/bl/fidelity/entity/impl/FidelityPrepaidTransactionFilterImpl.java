/*
 * Carries the search criteria for prepaid transactions: lists of transaction, identifier, account,
 * card and app-device ids, one device id, a date range, and a transaction type given as text. The
 * @JSONElement annotations on each getter and setter bind the criteria to JSON keys, and both
 * dates are marked DATETIME. In a parcel, each array is written as its length followed by its
 * elements, a null array is written as -1, and the scalars go through writeValue. createFromParcel
 * reads everything back in the same interleaved order, so a null array and an empty array stay
 * distinct across a round trip.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrepaidTransactionFilter;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * All nine criteria are public and nullable and start as null. Callers fill only the ones they
 * need through setters that return the instance.
 */
public class FidelityPrepaidTransactionFilterImpl implements FidelityPrepaidTransactionFilter {

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // PROPERTIES
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public Long[] id;
    public Long[] idFidelityIdentifier;
    public Long[] idFidelityPrepaidAccount;
    /**
     * idDevice is the only id held as a single value rather than an array, so it is parcelled with
     * writeValue instead of the length-prefixed form.
     */
    public Long idDevice;
    /**
     * Both range bounds are annotated DATETIME, while the account and transaction entities
     * annotate their dates TIMESTAMP.
     */
    public Date dateFrom;
    public Date dateTo;
    /**
     * The type is plain text here, whereas FidelityPrepaidTransactionImpl holds it as the
     * FidelityPrepaidTransactionType enum.
     */
    public String fidelityPrepaidTransactionType;
    public Long[] idFidelityCard;
    public Long[] idAppCustomerDevice;

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public FidelityPrepaidTransactionFilterImpl() {
    }

    /**
     * Alternate constructor; the argument is ignored.
     */
    public FidelityPrepaidTransactionFilterImpl(int i) {
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // GETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @SuppressWarnings("all")
    @JSONElement(name="dateFrom", type=Date.class, dateType = DateType.DATETIME)
    public Date getDateFrom() {
        return this.dateFrom;
    }

    @SuppressWarnings("all")
    @JSONElement(name="dateTo", type=Date.class, dateType = DateType.DATETIME)
    public Date getDateTo() {
        return this.dateTo;
    }

    @SuppressWarnings("all")
    @JSONElement(name="fidelityPrepaidTransactionType", type=String.class)
    public String getFidelityPrepaidTransactionType() {
        return this.fidelityPrepaidTransactionType;
    }

    /**
     * Array getters return the stored array itself, so a caller that changes its elements changes
     * this filter.
     */
    @SuppressWarnings("all")
    @JSONElement(name="id", type=Long[].class)
    public Long[] getId() {
        return this.id;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idDevice", type=Long.class)
    public Long getIdDevice() {
        return this.idDevice;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idFidelityCard", type=Long[].class)
    public Long[] getIdFidelityCard() {
        return this.idFidelityCard;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idFidelityIdentifier", type=Long[].class)
    public Long[] getIdFidelityIdentifier() {
        return this.idFidelityIdentifier;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idFidelityPrepaidAccount", type=Long[].class)
    public Long[] getIdFidelityPrepaidAccount() {
        return this.idFidelityPrepaidAccount;
    }

    @SuppressWarnings("all")
    @JSONElement(name="idAppCustomerDevice", type=Long[].class)
    public Long[] getIdAppCustomerDevice() {
        return this.idAppCustomerDevice;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // SETTERS
    //-----------------------------------------------------------------------------------------------------------------------------------------
    @JSONElement(name="dateFrom", type=Date.class, dateType = DateType.DATETIME)
    public FidelityPrepaidTransactionFilter setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }

    @JSONElement(name="dateTo", type=Date.class, dateType = DateType.DATETIME)
    public FidelityPrepaidTransactionFilter setDateTo(Date dateTo) {
        this.dateTo = dateTo;
        return this;
    }

    @JSONElement(name="fidelityPrepaidTransactionType", type=String.class)
    public FidelityPrepaidTransactionFilter setFidelityPrepaidTransactionType(String fidelityPrepaidTransactionType) {
        this.fidelityPrepaidTransactionType = fidelityPrepaidTransactionType;
        return this;
    }

    @JSONElement(name="id", type=Long[].class)
    public FidelityPrepaidTransactionFilter setId(Long[] id) {
        // Stores the caller's array reference as given. An empty array stays empty and is not
        // turned into null.
        this.id = id;
        return this;
    }

    @JSONElement(name="idDevice", type=Long.class)
    public FidelityPrepaidTransactionFilter setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    @JSONElement(name="idFidelityCard", type=Long[].class)
    public FidelityPrepaidTransactionFilter setIdFidelityCard(Long[] idFidelityCard) {
        this.idFidelityCard = idFidelityCard;
        return this;
    }

    @JSONElement(name="idFidelityIdentifier", type=Long[].class)
    public FidelityPrepaidTransactionFilter setIdFidelityIdentifier(Long[] idFidelityIdentifier) {
        this.idFidelityIdentifier = idFidelityIdentifier;
        return this;
    }

    @JSONElement(name="idFidelityPrepaidAccount", type=Long[].class)
    public FidelityPrepaidTransactionFilter setIdFidelityPrepaidAccount(Long[] idFidelityPrepaidAccount) {
        this.idFidelityPrepaidAccount = idFidelityPrepaidAccount;
        return this;
    }

    @JSONElement(name="idAppCustomerDevice", type=Long[].class)
    public FidelityPrepaidTransactionFilter setIdAppCustomerDevice(Long[] idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------------------------------------------------------------
    public static final Parcelable.Creator<FidelityPrepaidTransactionFilter> CREATOR = new Parcelable.Creator<FidelityPrepaidTransactionFilter>() {
        @Override
        public FidelityPrepaidTransactionFilter createFromParcel(Parcel in) {
            FidelityPrepaidTransactionFilterImpl value = new FidelityPrepaidTransactionFilterImpl();
            // Each list is read as an int count followed by that many values. For example, a
            // parcel holding 2, 7L, 9L rebuilds id as {7L, 9L}, while a leading -1 leaves id null
            // and moves on to the next count.
            int size = in.readInt();
            // Any negative count leaves the field null, which is how the -1 written for a null
            // array is undone.
            if (size>=0) {
                value.id = new Long[size];
                for (int i=0; i<size; i++)
                    value.id[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
            size = in.readInt();
            if (size>=0) {
                value.idFidelityIdentifier = new Long[size];
                for (int i=0; i<size; i++)
                    value.idFidelityIdentifier[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
            size = in.readInt();
            if (size>=0) {
                value.idFidelityPrepaidAccount = new Long[size];
                for (int i=0; i<size; i++)
                    value.idFidelityPrepaidAccount[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
            // The four scalar fields sit between the third and fourth arrays, matching the write
            // order. Moving either block shifts every later read.
            value.idDevice = (Long) in.readValue(Long.class.getClassLoader());
            value.dateFrom = (Date) in.readValue(Date.class.getClassLoader());
            value.dateTo = (Date) in.readValue(Date.class.getClassLoader());
            value.fidelityPrepaidTransactionType = (String) in.readValue(String.class.getClassLoader());
            size = in.readInt();
            if (size>=0) {
                value.idFidelityCard = new Long[size];
                // Each element is read with readValue, so a null element inside a non-null array
                // survives the round trip.
                for (int i=0; i<size; i++)
                    value.idFidelityCard[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
            size = in.readInt();
            if (size>=0) {
                value.idAppCustomerDevice = new Long[size];
                for (int i=0; i<size; i++)
                    value.idAppCustomerDevice[i] = (Long) in.readValue(Long.class.getClassLoader());
            }

            return value;
        }

        @Override
        public FidelityPrepaidTransactionFilter[] newArray(int size) {
            return new FidelityPrepaidTransactionFilter[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A non-null array writes its length and then each element through writeValue. An empty
        // array writes only 0, so the reader builds a zero-length array rather than leaving the
        // field null.
        if (this.id!=null) {
            parcel.writeInt(this.id.length);
            for (Long value : this.id)
                parcel.writeValue(value);
        } else {
            // -1 marks a null array for createFromParcel.
            parcel.writeInt(-1);
        }
        if (this.idFidelityIdentifier!=null) {
            parcel.writeInt(this.idFidelityIdentifier.length);
            for (Long value : this.idFidelityIdentifier)
                parcel.writeValue(value);
        } else {
            parcel.writeInt(-1);
        }
        if (this.idFidelityPrepaidAccount!=null) {
            parcel.writeInt(this.idFidelityPrepaidAccount.length);
            for (Long value : this.idFidelityPrepaidAccount)
                parcel.writeValue(value);
        } else {
            parcel.writeInt(-1);
        }
        // Scalars use writeValue, whose type tag carries null without a separate marker.
        parcel.writeValue(idDevice);
        parcel.writeValue(dateFrom);
        parcel.writeValue(dateTo);
        parcel.writeValue(fidelityPrepaidTransactionType);
        // The last two arrays use the same length-prefixed encoding after the scalars, so adding a
        // field anywhere here needs the same position in createFromParcel.
        if (this.idFidelityCard!=null) {
            parcel.writeInt(this.idFidelityCard.length);
            for (Long value : this.idFidelityCard)
                parcel.writeValue(value);
        } else {
            parcel.writeInt(-1);
        }
        if (this.idAppCustomerDevice!=null) {
            parcel.writeInt(this.idAppCustomerDevice.length);
            for (Long value : this.idAppCustomerDevice)
                parcel.writeValue(value);
        } else {
            parcel.writeInt(-1);
        }
    }
}
