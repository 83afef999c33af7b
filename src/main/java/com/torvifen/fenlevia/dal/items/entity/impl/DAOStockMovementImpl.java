/*
 * Records one stock movement against a stock status, on top of the sync base state. It holds who
 * made the movement, a quantity with two delta values, the movement and user type, two date
 * values, a note and a cost. The fields are public and set directly, and the getters are final.
 * writeToParcel writes the base state and then thirteen own values. CREATOR rebuilds the object by
 * letting the Parcel constructor take the base state and then reading the thirteen values in the
 * same order.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOStockMovement;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOMovementType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOStockMovementImpl extends DAOSynchronizedEntityImpl implements DAOStockMovement {

    public String id;

    public String idStockStatus;

    public String idUserApp;

    /**
     * An Integer, unlike the String idUserApp, so it is read back with the Integer loader; a null
     * stays null.
     */
    public Integer idUserFo;

    public BigDecimal quantity;

    public BigDecimal quantityDelta;

    public BigDecimal quantityDeltaSyncPending;

    public DAOMovementType movementType;

    public DAOUserType userType;

    /**
     * Not the date given to the three-argument constructor; that argument goes only to the base
     * class, so this field stays null until it is assigned.
     */
    public Date date;

    public Date datetime;

    public String note;

    public BigDecimal cost;

    /**
     * Passes the sync values up and sets no own field, so every own value, including this.date,
     * remains null.
     */
    public DAOStockMovementImpl(Long syncId, Date date, Boolean locked) {
        super(syncId, date, locked);
    }

    public DAOStockMovementImpl() { super(); }

    @Override
    public final String getId() { return this.id; }

    @Override
    public final String getIdStockStatus() { return this.idStockStatus; }

    @Override
    public final String getIdUserApp() { return this.idUserApp; }

    @Override
    public final Integer getIdUserFo() { return this.idUserFo; }

    @Override
    public final BigDecimal getQuantity() { return this.quantity; }

    @Override
    public final BigDecimal getQuantityDelta() { return this.quantityDelta; }

    @Override
    public final BigDecimal getQuantityDeltaSyncPending() { return this.quantityDeltaSyncPending; }

    @Override
    public final DAOMovementType getMovementType() { return this.movementType; }

    @Override
    public final DAOUserType getUserType() { return this.userType; }

    @Override
    public final Date getDate() { return this.date; }

    @Override
    public final Date getDatetime() { return this.datetime; }

    @Override
    public final String getNote() { return this.note; }

    @Override
    public final BigDecimal getCost() { return this.cost; }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.idStockStatus);
        dest.writeValue(this.idUserApp);
        dest.writeValue(this.idUserFo);
        dest.writeValue(this.quantity);
        dest.writeValue(this.quantityDelta);
        dest.writeValue(this.quantityDeltaSyncPending);
        // Both enums go through writeValue's serializable branch, which stores a constant by its
        // name, so the reading side needs a constant with the same name.
        dest.writeValue(this.movementType);
        dest.writeValue(this.userType);
        // Dates are serialized too, keeping millisecond precision; a null date is tagged as null
        // and read back as null.
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
        dest.writeValue(this.note);
        dest.writeValue(this.cost);
    }

    /**
     * Takes only the base state from the parcel; the own fields come from CREATOR.
     */
    public DAOStockMovementImpl(Parcel in) {
        super(in);

    }

    public static final Parcelable.Creator<DAOStockMovement> CREATOR = new Parcelable.Creator<DAOStockMovement>() {
        @Override
        public final DAOStockMovement createFromParcel(Parcel source) {
            // The constructor restores the base state; own fields follow in write order
            DAOStockMovementImpl impl = new DAOStockMovementImpl(source);
            impl.id = (String) source.readValue(String.class.getClassLoader());
            impl.idStockStatus = (String) source.readValue(String.class.getClassLoader());
            impl.idUserApp = (String) source.readValue(String.class.getClassLoader());
            impl.idUserFo = (Integer) source.readValue(Integer.class.getClassLoader());
            impl.quantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.quantityDelta = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            // quantityDeltaSyncPending sits between quantityDelta and movementType on both sides.
            // Moving it on one side only makes the enum cast at the next read throw
            // ClassCastException.
            impl.quantityDeltaSyncPending = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            impl.movementType = (DAOMovementType) source.readValue(DAOMovementType.class.getClassLoader());
            impl.userType = (DAOUserType) source.readValue(DAOUserType.class.getClassLoader());
            impl.date = (Date) source.readValue(Date.class.getClassLoader());
            impl.datetime = (Date) source.readValue(Date.class.getClassLoader());
            impl.note = (String) source.readValue(String.class.getClassLoader());
            impl.cost = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            return impl;
        }
        @Override
        public final DAOStockMovement[] newArray(int size) { return new DAOStockMovement[size]; }
    };

}
