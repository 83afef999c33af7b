/*
 * Concrete stored additional currency with public fields. It is parcelled as the superclass data
 * followed by id, rate, code, name, numberOfDecimals and local, and CREATOR rebuilds it in that
 * order through the Parcel constructor.
 */
package com.torvifen.fenlevia.app.dal.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOAdditionalCurrency;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Additional currency row as stored: its code, name, exchange rate and decimals.
 */
public class DAOAdditionalCurrencyImpl extends DAOSynchronizedEntityImpl implements DAOAdditionalCurrency {
	public static final Parcelable.Creator<DAOAdditionalCurrency> CREATOR = new Parcelable.Creator<DAOAdditionalCurrency>() {
		@Override
		public DAOAdditionalCurrency createFromParcel(Parcel in) {
			return new DAOAdditionalCurrencyImpl(in);
		}

		@Override
		public DAOAdditionalCurrency[] newArray(int size) {
			return new DAOAdditionalCurrency[size];
		}
	};

	public String id;
	/**
	 * BigDecimal has no dedicated Parcel type, so writeValue stores it as a Serializable, and
	 * readValue returns a new BigDecimal with the same value and scale.
	 */
	public BigDecimal rate;
	public String code;
	public String name;
	public Integer numberOfDecimals;
	public Boolean local;

	public DAOAdditionalCurrencyImpl() {
	}

	/**
	 * Sets only the synchronized-entity state; the currency fields stay null.
	 */
	public DAOAdditionalCurrencyImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * Each read casts to the type written at that position. Because Strings, a BigDecimal, an
	 * Integer and a Boolean are mixed, reordering one side can throw ClassCastException, for
	 * example reading rate where code was written.
	 */
	public DAOAdditionalCurrencyImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		rate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		code = (String) in.readValue(String.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		numberOfDecimals = (Integer) in.readValue(Integer.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(rate);
		out.writeValue(code);
		out.writeValue(name);
		out.writeValue(numberOfDecimals);
		out.writeValue(local);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public BigDecimal getRate() {
		return rate;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Integer getNumberOfDecimals() {
		return numberOfDecimals;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}
}
