/*
 * Describes a currency record: a rate, code, name, number of decimals and a local flag. It sits on
 * top of the synchronized-entity fields that are passed to the superclass: id, last-modified date,
 * deleted flag, revision and guid. Annotated getter and setter pairs name the JSON keys. When
 * parcelling, the superclass fields are written first and then the five own fields. The Parcel
 * constructor reads in that same order, and CREATOR only delegates to that constructor.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

/**
 * AdditionalCurrency Parcelable Implementation.
 */

public class AdditionalCurrencyImpl extends SynchronizedEntityImpl implements AdditionalCurrency {

    private BigDecimal mRate;
    private String mCode;
    private String mName;
    private Integer mNumberOfDecimals;
    private Boolean mLocal;

    /**
     * All five currency fields start out null. The inherited fields are left to the no-argument
     * superclass constructor.
     */
    public AdditionalCurrencyImpl() {
        super();
    }

    /**
     * The first five arguments fill this class's fields, and the last five go unchanged to the
     * superclass constructor.
     */
    public AdditionalCurrencyImpl(BigDecimal rate, String code, String name, Integer numberOfDecimals, Boolean local,
                                  Long id, Date lastModified, Boolean deleted, Long revision, String guid) {
        super(id, lastModified, deleted, revision, guid);
        mRate = rate;
        mCode = code;
        mName = name;
        mNumberOfDecimals = numberOfDecimals;
        mLocal = local;
    }

    /**
     * The rate key carries precision = 6 for the serializer. The setter carries the identical
     * annotation, so both directions use the same key and precision.
     */
    @JSONElement(name = "rate", precision = 6, type = BigDecimal.class)
    @Override
    public BigDecimal getRate() {
        return mRate;
    }

    @JSONElement(name = "code", type = String.class)
    @Override
    public String getCode() {
        return mCode;
    }

    @JSONElement(name = "name", type = String.class)
    @Override
    public String getName() {
        return mName;
    }

    @JSONElement(name = "numberOfDecimals", type = Integer.class)
    @Override
    public Integer getNumberOfDecimals() {
        return mNumberOfDecimals;
    }

    @JSONElement(name = "local", type = Boolean.class)
    @Override
    public Boolean getLocal() {
        return mLocal;
    }

    @JSONElement(name = "rate", precision = 6, type = BigDecimal.class)
    @Override
    public AdditionalCurrency setRate(BigDecimal rate) {
        this.mRate = rate;
        return this;
    }

    @JSONElement(name = "code", type = String.class)
    @Override
    public AdditionalCurrency setCode(String code) {
        this.mCode = code;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    @Override
    public AdditionalCurrency setName(String name) {
        this.mName = name;
        return this;
    }

    @JSONElement(name = "numberOfDecimals", type = Integer.class)
    @Override
    public AdditionalCurrency setNumberOfDecimals(Integer numberOfDecimals) {
        this.mNumberOfDecimals = numberOfDecimals;
        return this;
    }

    @JSONElement(name = "local", type = Boolean.class)
    @Override
    public AdditionalCurrency setLocal(Boolean local) {
        this.mLocal = local;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass fields must come first, because the Parcel constructor calls
        // super(parcel) before it reads rate. Writing them in any other order shifts every later
        // read.
        super.writeToParcel(parcel, i);
        parcel.writeValue(mRate);
        parcel.writeValue(mCode);
        parcel.writeValue(mName);
        parcel.writeValue(mNumberOfDecimals);
        parcel.writeValue(mLocal);
    }

    public AdditionalCurrencyImpl(Parcel parcel) {
        super(parcel);
        // Reads the five values in the order writeToParcel wrote them. writeValue records a type
        // tag with each value, so a null field comes back as null.
        this.mRate = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        this.mCode = (String) parcel.readValue(String.class.getClassLoader());
        this.mName = (String) parcel.readValue(String.class.getClassLoader());
        this.mNumberOfDecimals = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.mLocal = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdditionalCurrency> CREATOR = new Parcelable.Creator<AdditionalCurrency>() {

        @Override
        public AdditionalCurrency createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which also restores the inherited fields
            // through super(parcel).
            return new AdditionalCurrencyImpl(parcel);
        }

        @Override
        public AdditionalCurrency[] newArray(int size) {
            return new AdditionalCurrency[size];
        }
    };

}
