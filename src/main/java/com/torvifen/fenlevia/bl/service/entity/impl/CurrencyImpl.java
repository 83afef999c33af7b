/*
 * Holds a currency record with id, code, name, decimal count and active flag, and converts it to
 * and from Android parcels and the annotated JSON mapping. Every field is a boxed type, so each
 * can be null, and writeValue and readValue carry that null through a parcel. The read and write
 * sides share one five-field order.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Currency;

import org.daltelin.framework.serialization.JSONElement;

public class CurrencyImpl implements Currency {

    /**
     * Reads id, code, name, numberOfDecimals and active, in that order. numberOfDecimals is cast
     * to Integer and active to Boolean, so a value of another type in either position throws
     * ClassCastException.
     */
    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            CurrencyImpl obj = new CurrencyImpl(0);
			obj.id = (Long) in.readValue(Long.class.getClassLoader());
			obj.code = (String) in.readValue(String.class.getClassLoader());
			obj.name = (String) in.readValue(String.class.getClassLoader());
			obj.numberOfDecimals = (Integer) in.readValue(Integer.class.getClassLoader());
			obj.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return obj;
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    public CurrencyImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public CurrencyImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(id);
		in.writeValue(code);
		in.writeValue(name);
		in.writeValue(numberOfDecimals);
		in.writeValue(active);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	public Long id;
	
	public String code;
	
	public String name;
	
	/**
	 * Stored and passed through unchanged. The class does no rounding or range check, so a
	 * negative or null count is kept as given.
	 */
	public Integer numberOfDecimals;
	
	public Boolean active;
	
    @JSONElement(type = Long.class, name = "id")
    public Long getId() {
        return id;
    }

    @Override
	@JSONElement(type = String.class, name = "code")
    public String getCode() {
        return code;
    }

    @JSONElement(type = String.class, name = "name")
    public String getName() {
        return name;
    }

    @Override
	@JSONElement(type = Integer.class, name = "numberOfDecimals")
    public Integer getNumberOfDecimals() {
        return numberOfDecimals;
    }

    @JSONElement(type = Boolean.class, name = "active")
    public Boolean getActive() {
        return active;
    }

    @JSONElement(type = Long.class, name = "id")
    public Currency setId(Long id) {
        this.id = id;

        return this;
    }

    @Override
	@JSONElement(type = String.class, name = "code")
    public Currency setCode(String code) {
        this.code = code;

        return this;
    }

    @JSONElement(type = String.class, name = "name")
    public Currency setName(String name) {
        this.name = name;

        return this;
    }

    @Override
	@JSONElement(type = Integer.class, name = "numberOfDecimals")
    public Currency setNumberOfDecimals(Integer numberOfDecimals) {
        this.numberOfDecimals = numberOfDecimals;

        return this;
    }

    @JSONElement(type = Boolean.class, name = "active")
    public Currency setActive(Boolean active) {
        this.active = active;

        return this;
    }
}
