/*
 * Represents a price row that ties a price and a percentage price to several optional references:
 * item, SKU, option value binding, sales mode and course choice, plus a local flag. It extends the
 * synchronised entity base and is parcelled for Android. writeToParcel emits the superclass data
 * and then nine values. CREATOR lets the superclass parcel constructor read its part and then
 * reads the nine values in the same order. The only mutator besides the public fields is setId,
 * which changes the object in place.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOPriceImpl extends DAOSynchronizedEntityImpl implements DAOPrice {

    public static final Parcelable.Creator<DAOPrice> CREATOR = new Parcelable.Creator<DAOPrice>() {

        public DAOPrice createFromParcel(Parcel parcel) {
            // The superclass state is read here, so the nine reads that follow start on this
            // class's data.
            DAOPriceImpl daoPrice = new DAOPriceImpl(parcel);
            daoPrice.id = (String) parcel.readValue(String.class.getClassLoader());
            daoPrice.idItem = (String) parcel.readValue(String.class.getClassLoader());
            daoPrice.idSku = (String) parcel.readValue(String.class.getClassLoader());
            // The five reference ids are all plain strings, so a reorder among them would raise no
            // error and would silently assign ids to the wrong fields.
            daoPrice.idOptionValueBinding = (String) parcel.readValue(String.class.getClassLoader());
            daoPrice.idSalesMode = (String) parcel.readValue(String.class.getClassLoader());
            daoPrice.idCourseChoice = (String) parcel.readValue(String.class.getClassLoader());
            // BigDecimal goes through serialization in writeValue and readValue; null prices
            // round-trip as null.
            daoPrice.price = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            daoPrice.percentagePrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            // local is written last; a boxed Boolean, so null is possible.
            daoPrice.local = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            return daoPrice;
        }

        // Array factory typed to the interface.
        public DAOPrice[] newArray(int supportedSize) {
            return new DAOPrice[supportedSize];
        }

    };

    public String id;
    public String idItem;
    public String idSku;
    public String idOptionValueBinding;
    public String idSalesMode;
    public String idCourseChoice;
    public BigDecimal price;
    public BigDecimal percentagePrice;
    public Boolean local;

    public DAOPriceImpl() {
    }

    public DAOPriceImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * The nine entity values are set first in argument order; internalId, tsLastUpdate and
     * needsSync go to the superclass.
     */
    public DAOPriceImpl(String id, String idItem, String idSku, String idOptionValueBinding, String idSalesMode, String idCourseChoice, BigDecimal price, BigDecimal percentagePrice, Boolean local, Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
        this.id = id;
        this.idItem = idItem;
        this.idSku = idSku;
        this.idOptionValueBinding = idOptionValueBinding;
        this.idSalesMode = idSalesMode;
        this.idCourseChoice = idCourseChoice;
        this.price = price;
        this.percentagePrice = percentagePrice;
        this.local = local;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass first, matching the parcel constructor.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.idItem);
        parcel.writeValue(this.idSku);
        parcel.writeValue(this.idOptionValueBinding);
        parcel.writeValue(this.idSalesMode);
        parcel.writeValue(this.idCourseChoice);
        parcel.writeValue(this.price);
        parcel.writeValue(this.percentagePrice);
        // A new field must be appended after local here and after the local read in
        // createFromParcel.
        parcel.writeValue(this.local);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getIdItem() {
        return this.idItem;
    }

    @Override
    public String getIdSku() {
        return this.idSku;
    }

    @Override
    public String getIdOptionValueBinding() {
        return this.idOptionValueBinding;
    }

    @Override
    public String getIdSalesMode() {
        return this.idSalesMode;
    }

    @Override
    public String getIdCourseChoice() {
        return this.idCourseChoice;
    }

    @Override
    public BigDecimal getPrice() {
        return this.price;
    }

    @Override
    public BigDecimal getPercentagePrice() {
        return this.percentagePrice;
    }

    @Override
    public Boolean getLocal() {
        return this.local;
    }

    /**
     * The return type is narrowed to DAOPriceImpl so chained calls keep access to the public
     * fields; it changes this object and returns it rather than a copy.
     */
    @Override
    public DAOPriceImpl setId(String id) {
        this.id = id;
        return this;
    }

}
