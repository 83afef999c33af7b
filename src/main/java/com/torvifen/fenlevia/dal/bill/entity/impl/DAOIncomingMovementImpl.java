/*
 * Holds an incoming movement record on top of the synchronized-entity base class, exposes it
 * through the DAOIncomingMovement getters, and copies it through an Android Parcel. writeToParcel
 * has the base class write first and then appends nine values in a fixed order. CREATOR hands the
 * parcel to the base-class Parcel constructor and then reads the nine values in that same order
 * into the new instance. The three BigDecimal quantities and the two Dates travel as Serializable
 * values, so scale and time are kept exactly.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAOIncomingMovement;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOIncomingMovementType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOIncomingMovement
 */
public class DAOIncomingMovementImpl extends DAOSynchronizedEntityImpl implements DAOIncomingMovement {

    @NonNull
    public String id;

    @Nullable
    public String idStockStatus;

    @Nullable
    public String idOrderIncomingMovement;

    /**
     * Scale survives the parcel: 10.000 comes back with scale 3. Its compareTo against 10 is 0,
     * but equals against 10 is false, so compare quantities with compareTo.
     */
    @Nullable
    public BigDecimal quantity;

    @Nullable
    public BigDecimal quantityDelta;

    /**
     * Parceled like the other two quantities. A null stays null and is not turned into zero.
     */
    @Nullable
    public BigDecimal quantityDeltaSyncPending;

    @Nullable
    public DAOIncomingMovementType movementType;

    @Nullable
    public Date date;

    @Nullable
    public Date datetime;

    // region DAOIncomingMovement

    @Override
    @NonNull
    public String getId() {
        return this.id;
    }

    @Nullable
    @Override
    public String getIdStockStatus() {
        return this.idStockStatus;
    }

    @Nullable
    @Override
    public String getIdOrderIncomingMovement() {
        return this.idOrderIncomingMovement;
    }

    @Nullable
    @Override
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    @Nullable
    @Override
    public BigDecimal getQuantityDelta() {
        return this.quantityDelta;
    }

    @Nullable
    @Override
    public BigDecimal getQuantityDeltaSyncPending() {
        return this.quantityDeltaSyncPending;
    }

    @Nullable
    @Override
    public DAOIncomingMovementType getMovementType() {
        return this.movementType;
    }

    @Nullable
    @Override
    public Date getDate() {
        return this.date;
    }

    @Nullable
    @Override
    public Date getDatetime() {
        // Returns the stored Date itself, so changes a caller makes to it reach this record.
        return this.datetime;
    }

    // endregion

    // region Parcelable
    public DAOIncomingMovementImpl(@NonNull Long id, @NonNull Date insertedDatetime, @Nullable Boolean transientt) {
        // The Long id goes to the base class. This class's String id field is left unset.
        super(id, insertedDatetime, transientt);
    }

    public DAOIncomingMovementImpl(@NonNull Parcel source) {
        super(source);
    }

    /**
     * Implicitly runs the base class's no-argument constructor and leaves every field of this
     * class null.
     */
    public DAOIncomingMovementImpl() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data first, then the nine values of this class in the order the creator reads
        // them.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.idStockStatus);
        dest.writeValue(this.idOrderIncomingMovement);
        // The three quantities are all BigDecimal, so swapping two of them here alone would pass
        // every cast and silently exchange the values.
        dest.writeValue(this.quantity);
        dest.writeValue(this.quantityDelta);
        dest.writeValue(this.quantityDeltaSyncPending);
        dest.writeValue(this.movementType);
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
    }

    public static final Creator<DAOIncomingMovement> CREATOR = new Creator<DAOIncomingMovement>() {

        @Override
        public DAOIncomingMovement createFromParcel(Parcel source) {
            // The base-class Parcel constructor runs before this class's values are read,
            // mirroring the write order.
            DAOIncomingMovementImpl incomingMovement = new DAOIncomingMovementImpl(source);
            incomingMovement.id = (String) source.readValue(String.class.getClassLoader());
            incomingMovement.idStockStatus = (String) source.readValue(String.class.getClassLoader());
            incomingMovement.idOrderIncomingMovement = (String) source.readValue(String.class.getClassLoader());
            // Deserialized into a new BigDecimal with the value and scale that were written.
            incomingMovement.quantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            incomingMovement.quantityDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            incomingMovement.quantityDeltaSyncPending = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            // Read with the enum type's own class loader so that a Serializable entry resolves to
            // the app's class.
            incomingMovement.movementType = (DAOIncomingMovementType) source.readValue(DAOIncomingMovementType.class.getClassLoader());
            incomingMovement.date = (Date) source.readValue(Date.class.getClassLoader());
            incomingMovement.datetime = (Date) source.readValue(Date.class.getClassLoader());
            return incomingMovement;
        }

        @Override
        public DAOIncomingMovement[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new DAOIncomingMovement[size];
        }
    };

    // endregion
}
