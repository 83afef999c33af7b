/*
 * Holds a stock status snapshot as BigDecimal amounts on top of the sync base state: a stock level
 * plus incoming, outgoing and ristoOutcoming quantities, three of them paired with a delta field.
 * The amounts are exposed through final getters, and setId changes the identifier in a chainable
 * way. Everything travels through Android Parcels in a fixed order: base state, then id, then the
 * seven amounts. CREATOR relies on the Parcel constructor to consume the base part before it reads
 * the eight own values.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOStockStatusImpl extends DAOSynchronizedEntityImpl implements DAOStockStatus {

    public String id;

    public BigDecimal stockLevel;

    public BigDecimal stockLevelDelta;

    public BigDecimal incomingQuantity;

    public BigDecimal incomingQuantityDelta;

    public BigDecimal outgoingQuantity;

    public BigDecimal outgoingQuantityDelta;

    public BigDecimal ristoOutcomingQuantity;

    /**
     * Sets only the base sync values, so every amount starts null, not zero, and arithmetic on a
     * fresh object's getters throws NullPointerException.
     */
    public DAOStockStatusImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOStockStatusImpl() {
        super();
    }


    @Override
    public final String getId() {
        return id;
    }
    /**
     * Returns the concrete type for chaining. No other field has a setter, so the amounts are
     * changed by assigning the public fields.
     */
    @Override
    public final DAOStockStatusImpl setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public final BigDecimal getStockLevel() {
        return stockLevel;
    }

    @Override
    public final BigDecimal getStockLevelDelta() {
        return stockLevelDelta;
    }

    @Override
    public final BigDecimal getIncomingQuantity() {
        return incomingQuantity;
    }

    @Override
    public final BigDecimal getIncomingQuantityDelta() {
        return incomingQuantityDelta;
    }

    @Override
    public final BigDecimal getOutgoingQuantity() {
        return outgoingQuantity;
    }

    @Override
    public final BigDecimal getOutgoingQuantityDelta() {
        return outgoingQuantityDelta;
    }

    @Override
    public final BigDecimal getRistoOutcomingQuantity() {
        return ristoOutcomingQuantity;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The amounts travel as serialized BigDecimal objects, so their scale survives: 10.000 is
        // still 10.000 after unparcelling.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.stockLevel);
        dest.writeValue(this.stockLevelDelta);
        dest.writeValue(this.incomingQuantity);
        dest.writeValue(this.incomingQuantityDelta);
        dest.writeValue(this.outgoingQuantity);
        dest.writeValue(this.outgoingQuantityDelta);
        dest.writeValue(this.ristoOutcomingQuantity);
    }

    /**
     * Consumes the base state only; all eight own values remain null until CREATOR reads them.
     */
    public DAOStockStatusImpl(Parcel in) {
        super(in);

    }

    public static final Parcelable.Creator<DAOStockStatus> CREATOR = new Parcelable.Creator<DAOStockStatus>() {
        @Override
        public final DAOStockStatus createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOStockStatusImpl impl = new DAOStockStatusImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.stockLevel = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.stockLevelDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.incomingQuantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.incomingQuantityDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.outgoingQuantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.outgoingQuantityDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            // Read last because it is written last. A new amount has to be appended at the same
            // position in both writeToParcel and here.
            impl.ristoOutcomingQuantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOStockStatus[] newArray(int size) { return new DAOStockStatus[size]; }
    };

}
