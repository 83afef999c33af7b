/*
 * Holds a price entry made of an id, a price, a percentage price and a sales mode id, and converts
 * it to and from JSON and an Android Parcel. JSON uses the annotated getter and setter pairs.
 * Parcels use writeToParcel and the Parcel constructor behind CREATOR. The parcel layout is id,
 * price, percentage price, sales mode id, and the reader must follow that order exactly. Any of
 * the four fields may be null in either form.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiPrice;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiPriceImpl implements ComandiPrice {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private BigDecimal mPrice;
	@SuppressWarnings("unused")
	private BigDecimal mPercentagePrice;
	@SuppressWarnings("unused")
	private String mIdSalesMode;

    /**
     * Leaves every field null; each setter returns this so values can be chained in afterwards.
     */
    public ComandiPriceImpl() {
    }

	/**
	 * Parameters follow the parcel order. Price and percentage price are both BigDecimal, so
	 * passing them swapped compiles without complaint.
	 */
	public ComandiPriceImpl(String id, BigDecimal price, BigDecimal percentagePrice, String idSalesMode) {
		this.mId = id;
		this.mPrice = price;
		this.mPercentagePrice = percentagePrice;
		this.mIdSalesMode = idSalesMode;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	@JSONElement(name = "idSalesMode", type = String.class)
	@Override
	public String getIdSalesMode() {
		return mIdSalesMode;
	}

	/**
	 * Kept separate from price; both use BigDecimal so decimal amounts are held exactly.
	 */
	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	@Override
	public BigDecimal getPercentagePrice() {
		return mPercentagePrice;
	}

	@JSONElement(name = "price", type = BigDecimal.class)
	@Override
	public BigDecimal getPrice() {
		return mPrice;
	}

	@JSONElement(name = "id", type = String.class)
	@Override 
	public ComandiPrice setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "idSalesMode", type = String.class)
	@Override 
	public ComandiPrice setIdSalesMode(String idSalesMode) {
		this.mIdSalesMode = idSalesMode;
		return this;
	}

	@JSONElement(name = "percentagePrice", type = BigDecimal.class)
	@Override 
	public ComandiPrice setPercentagePrice(BigDecimal percentagePrice) {
		this.mPercentagePrice = percentagePrice;
		return this;
	}

	@JSONElement(name = "price", type = BigDecimal.class)
	@Override 
	public ComandiPrice setPrice(BigDecimal price) {
		this.mPrice = price;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiPriceImpl(Parcel in) {
		mId = (String) in.readValue(String.class.getClassLoader());
		// Both BigDecimal fields go through Java serialization inside readValue and writeValue,
		// since Parcel has no direct BigDecimal type.
		mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mPercentagePrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		mIdSalesMode = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Written in the same order the Parcel constructor reads: id, price, percentage price,
		// sales mode id.
		out.writeValue(mId);
		out.writeValue(mPrice);
		out.writeValue(mPercentagePrice);
		out.writeValue(mIdSalesMode);
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray builds an array typed on
	 * the interface.
	 */
	public static final Parcelable.Creator<ComandiPrice> CREATOR = new Parcelable.Creator<ComandiPrice>() {
		public ComandiPrice createFromParcel(Parcel in) {
			return new ComandiPriceImpl(in);
		}
		public ComandiPrice[] newArray(int size) {
			return new ComandiPrice[size];
		}
	};

}
