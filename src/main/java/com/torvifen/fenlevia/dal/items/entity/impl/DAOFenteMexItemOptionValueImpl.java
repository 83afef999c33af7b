/*
 * Carries a price entry keyed by an option value id and a FenteMex item id, with an absolute price
 * and a percentage price, and moves it between Android components as a Parcelable. The parcel
 * layout is the superclass data first, then the five fields declared here in a fixed order.
 * writeToParcel and CREATOR.createFromParcel must stay in step because Parcel values carry no
 * field names. The getters return the public fields as they are.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOFenteMexItemOptionValue;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOFenteMexItemOptionValueImpl extends DAOSynchronizedEntityImpl implements DAOFenteMexItemOptionValue {

    //region CONSTANTS

    public static final Parcelable.Creator<DAOFenteMexItemOptionValue> CREATOR = new Parcelable.Creator<DAOFenteMexItemOptionValue>() {

        // Reads id, idOptionValue, idFenteMexItem, price and percentagePrice in the order
        // writeToParcel writes them.
        public DAOFenteMexItemOptionValue createFromParcel(Parcel parcel) {
            // The parcel constructor lets the superclass consume its own leading values, so the
            // reads below start exactly where this class's data begins.
            DAOFenteMexItemOptionValueImpl daoFenteMexItemOptionValue = new DAOFenteMexItemOptionValueImpl(parcel);
            daoFenteMexItemOptionValue.id = (String) parcel.readValue(String.class.getClassLoader());
            daoFenteMexItemOptionValue.idOptionValue = (String) parcel.readValue(String.class.getClassLoader());
            daoFenteMexItemOptionValue.idFenteMexItem = (String) parcel.readValue(String.class.getClassLoader());
            // BigDecimal has no dedicated Parcel type, so writeValue stores it through Java
            // serialization and readValue rebuilds it; a null price comes back as null.
            daoFenteMexItemOptionValue.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            daoFenteMexItemOptionValue.percentagePrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            return daoFenteMexItemOptionValue;
        }

        // Used when arrays are unparcelled; the array is typed to the interface, matching
        // CREATOR's declared type.
        public DAOFenteMexItemOptionValue[] newArray(int supportedSize) {
            return new DAOFenteMexItemOptionValue[supportedSize];
        }

    };

    //endregion

    //region CONSTRUCTORS

    public DAOFenteMexItemOptionValueImpl() { }

    public DAOFenteMexItemOptionValueImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * Sets only the superclass sync state; the five fields here stay null until they are assigned
     * directly, as CREATOR does.
     */
    public DAOFenteMexItemOptionValueImpl(Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
    }

    //endregion

    //region FIELDS

    public String id;
    public String idOptionValue;
    public String idFenteMexItem;
    public BigDecimal price;
    public BigDecimal percentagePrice;

    //endregion

    //region Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must come first, because the parcel constructor reads the superclass state before
        // createFromParcel reads these fields.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.idOptionValue);
        parcel.writeValue(this.idFenteMexItem);
        parcel.writeValue(this.price);
        // A new field must be appended here and read at the same point in createFromParcel; a
        // mismatch shifts every later read and usually fails with a ClassCastException.
        parcel.writeValue(this.percentagePrice);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    //endregion

    //region DAOFenteMexItemOptionValue

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIdOptionValue() {
        return this.idOptionValue;
    }

    @Override
    public String getIdFenteMexItem() {
        return this.idFenteMexItem;
    }

    @Override
    public BigDecimal getPrice() {
        return this.price;
    }

    @Override
    public BigDecimal getPercentagePrice() {
        return this.percentagePrice;
    }

    //endregion

}
