/*
 * Records an outgoing stock movement with its own id, a stock status id, an order id, a SKU id, a
 * BigDecimal quantity and two Date values, and parcels it for Android on top of the inherited sync
 * state. createFromParcel hands the leading parcel data to the superclass constructor, then reads
 * seven values in the order writeToParcel writes them. Only the three-argument constructor sets
 * the sync state; all entity fields are assigned directly.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAORistoOutgoingMovement;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAORistoOutgoingMovementImpl extends DAOSynchronizedEntityImpl implements DAORistoOutgoingMovement {

    //region CONSTANTS

    public static final Parcelable.Creator<DAORistoOutgoingMovement> CREATOR = new Parcelable.Creator<DAORistoOutgoingMovement>() {

        public DAORistoOutgoingMovement createFromParcel(Parcel parcel) {
            // The local variable shares its name with the interface; in this method it refers to
            // the new instance.
            DAORistoOutgoingMovementImpl DAORistoOutgoingMovement = new DAORistoOutgoingMovementImpl(parcel);
            DAORistoOutgoingMovement.id = (String) parcel.readValue(String.class.getClassLoader());
            DAORistoOutgoingMovement.idStockStatus = (String) parcel.readValue(String.class.getClassLoader());
            DAORistoOutgoingMovement.idOrder = (String) parcel.readValue(String.class.getClassLoader());
            DAORistoOutgoingMovement.idSku = (String) parcel.readValue(String.class.getClassLoader());
            // Quantity is a BigDecimal restored through serialization; null stays null.
            DAORistoOutgoingMovement.quantity = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            // Date is Serializable, so writeValue serialises it and readValue returns a new Date;
            // date and datetime are read in the same order they are written.
            DAORistoOutgoingMovement.date = (Date) parcel.readValue(Date.class.getClassLoader());
            DAORistoOutgoingMovement.datetime = (Date) parcel.readValue(Date.class.getClassLoader());
            return DAORistoOutgoingMovement;
        }

        // Array factory typed to the interface.
        public DAORistoOutgoingMovement[] newArray(int supportedSize) {
            return new DAORistoOutgoingMovement[supportedSize];
        }

    };

    //endregion

    //region CONSTRUCTORS

    public DAORistoOutgoingMovementImpl() {
    }

    /**
     * Consumes the superclass portion so the field reads line up.
     */
    public DAORistoOutgoingMovementImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * Leaves all seven fields null; callers assign them directly.
     */
    public DAORistoOutgoingMovementImpl(Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
    }

    //endregion

    //region FIELDS

    public String id;
    public String idStockStatus;
    public String idOrder;
    public String idSku;
    public BigDecimal quantity;
    public Date date;
    public Date datetime;

    //endregion

    //region Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass first, matching the parcel constructor. idSku is parcelled even though no
        // getter here returns it.
        super.writeToParcel(parcel, flags);
        // Seven values follow, in the same order createFromParcel reads them.
        parcel.writeValue(this.id);
        parcel.writeValue(this.idStockStatus);
        parcel.writeValue(this.idOrder);
        parcel.writeValue(this.idSku);
        parcel.writeValue(this.quantity);
        parcel.writeValue(this.date);
        // The last value; new fields go after it on both sides.
        parcel.writeValue(this.datetime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    //endregion

    //region DAORistoOutgoingMovement

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIdStockStatus() {
        return this.idStockStatus;
    }

    @Override
    public String getIdOrder() {
        return this.idOrder;
    }

    /**
     * A BigDecimal kept exactly as it was set or parcelled; nothing here checks its sign.
     */
    @Override
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    @Override
    public Date getDate() {
        return this.date;
    }

    @Override
    public Date getDatetime() {
        return this.datetime;
    }

    //endregion

}
