/*
 * Holds an outgoing movement record on top of the synchronized-entity base class, exposes it
 * through the DAOOutgoingMovement getters, and copies it through an Android Parcel. The parcel
 * layout is the base-class part followed by nine values in a fixed order. writeToParcel produces
 * it by calling the base class first, and CREATOR consumes it by passing the parcel to the
 * base-class constructor before reading the nine values back. Quantities and Dates go through
 * writeValue's Serializable path, so they return as new objects with the same scale and time.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAOOutgoingMovement;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOutgoingMovementType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOOutgoingMovement
 */
public class DAOOutgoingMovementImpl extends DAOSynchronizedEntityImpl implements DAOOutgoingMovement {

    @NonNull
    public String id;

    @Nullable
    public String idStockStatus;

    @Nullable
    public String idOrderOutgoingMovement;

    /**
     * A quantity of 0.50 returns with scale 2. Its equals against 0.5 is false while compareTo
     * gives 0, and the same applies to both delta fields.
     */
    @Nullable
    public BigDecimal quantity;

    @Nullable
    public BigDecimal quantityDelta;

    /**
     * A null here is written as a bare tag and read back as null, not as zero.
     */
    @Nullable
    public BigDecimal quantityDeltaSyncPending;

    @Nullable
    public DAOOutgoingMovementType movementType;

    @Nullable
    public Date date;

    @Nullable
    public Date datetime;

    // region DAOOutgoingMovement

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
    public String getIdOrderOutgoingMovement() {
        return this.idOrderOutgoingMovement;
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
    public DAOOutgoingMovementType getMovementType() {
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
        // Returns the stored Date reference, not a copy, so a caller's changes to it reach this
        // record.
        return this.datetime;
    }

    // endregion

    // region Parcelable
    public DAOOutgoingMovementImpl(@NonNull Long id, @NonNull Date insertedDatetime, @Nullable Boolean transientt) {
        // The Long id is handed to the base class. The String id field of this class is not
        // assigned here.
        super(id, insertedDatetime, transientt);
    }

    public DAOOutgoingMovementImpl(@NonNull Parcel source) {
        super(source);
    }

    /**
     * Runs the base class's no-argument constructor implicitly. Every field declared here stays
     * null.
     */
    public DAOOutgoingMovementImpl() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes before this class's values. The creator depends on this order when
        // it lets the base constructor read first.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.idStockStatus);
        dest.writeValue(this.idOrderOutgoingMovement);
        dest.writeValue(this.quantity);
        dest.writeValue(this.quantityDelta);
        dest.writeValue(this.quantityDeltaSyncPending);
        // The enum is written with whatever path writeValue picks for its runtime type, and the
        // reader casts it back from the same slot.
        dest.writeValue(this.movementType);
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
    }

    public static final Creator<DAOOutgoingMovement> CREATOR = new Creator<DAOOutgoingMovement>() {

        @Override
        public DAOOutgoingMovement createFromParcel(Parcel source) {
            // Runs the base-class Parcel constructor first, so the nine reads below start right
            // after the base-class data.
            DAOOutgoingMovementImpl outgoingMovement = new DAOOutgoingMovementImpl(source);
            outgoingMovement.id = (String) source.readValue(String.class.getClassLoader());
            outgoingMovement.idStockStatus = (String) source.readValue(String.class.getClassLoader());
            outgoingMovement.idOrderOutgoingMovement = (String) source.readValue(String.class.getClassLoader());
            outgoingMovement.quantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            outgoingMovement.quantityDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            outgoingMovement.quantityDeltaSyncPending = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            // The cast fails with ClassCastException if this slot holds anything other than this
            // enum type or null.
            outgoingMovement.movementType = (DAOOutgoingMovementType) source.readValue(DAOOutgoingMovementType.class.getClassLoader());
            outgoingMovement.date = (Date) source.readValue(Date.class.getClassLoader());
            outgoingMovement.datetime = (Date) source.readValue(Date.class.getClassLoader());
            // Returned as the interface type. Reaching the public fields needs a cast back to
            // DAOOutgoingMovementImpl.
            return outgoingMovement;
        }

        @Override
        public DAOOutgoingMovement[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new DAOOutgoingMovement[size];
        }
    };

    // endregion
}
