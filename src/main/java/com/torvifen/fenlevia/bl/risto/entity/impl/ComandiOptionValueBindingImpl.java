/*
 * Holds a binding from an option value id to a list of prices plus a nullable default flag, and
 * converts it to and from JSON and an Android Parcel. JSON uses the matching annotated getter and
 * setter pairs. Parcels use writeToParcel and the Parcel constructor behind CREATOR. The parcel
 * layout is id, option value id, a price count with that many prices, and finally the default
 * flag. Reader and writer must agree on this order, because nothing in the parcel names the
 * fields.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionValueBinding;
import com.torvifen.fenlevia.bl.risto.entity.ComandiPrice;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiOptionValueBindingImpl implements ComandiOptionValueBinding {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mIdOptionValue;
	@SuppressWarnings("unused")
	private List<ComandiPrice> mPrices;
	@SuppressWarnings("unused")
	private Boolean mIsDefault;

    public ComandiOptionValueBindingImpl() {
    }

	/**
	 * Stores the given price list by reference, so the caller and this object share one list.
	 */
	public ComandiOptionValueBindingImpl(String id, String idOptionValue, List<ComandiPrice> prices, Boolean isDefault) {
		this.mId = id;
		this.mIdOptionValue = idOptionValue;
		this.mPrices = prices;
		this.mIsDefault = isDefault;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	@JSONElement(name = "idOptionValue", type = String.class)
	@Override
	public String getIdOptionValue() {
		return mIdOptionValue;
	}

	/**
	 * A Boolean rather than boolean, so null is a third state beside true and false, and it
	 * survives both JSON and parcel round trips.
	 */
	@JSONElement(name = "isDefault", type = Boolean.class)
	@Override
	public Boolean getIsDefault() {
		return mIsDefault;
	}

	/**
	 * JSON declares the prices as ArrayList with ComandiPriceImpl elements; the parcel path builds
	 * a LinkedList instead.
	 */
	@JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
	@Override
	public List<ComandiPrice> getPrices() {
		return mPrices;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public ComandiOptionValueBinding setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "idOptionValue", type = String.class)
	@Override
	public ComandiOptionValueBinding setIdOptionValue(String idOptionValue) {
		this.mIdOptionValue = idOptionValue;
		return this;
	}

	@JSONElement(name = "isDefault", type = Boolean.class)
	@Override
	public ComandiOptionValueBinding setIsDefault(Boolean isDefault) {
		this.mIsDefault = isDefault;
		return this;
	}

	@JSONElement(name = "prices", type = ArrayList.class, generic = ComandiPriceImpl.class)
	@Override
	public ComandiOptionValueBinding setPrices(List<ComandiPrice> prices) {
		this.mPrices = prices;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiOptionValueBindingImpl(Parcel in) {
		mId = (String) in.readValue(String.class.getClassLoader());
		mIdOptionValue = (String) in.readValue(String.class.getClassLoader());
		// The count works as in the other list readers. For example, -1 leaves mPrices null, 0
		// gives an empty list and 2 reads two prices before moving on to the flag.
		int price_n = in.readInt();
		if (price_n >= 0) {
			mPrices = new LinkedList<ComandiPrice>();
			for (int i = 0; i < price_n; i++) {
				mPrices.add((ComandiPrice) in.readValue(ComandiPrice.class.getClassLoader()));
			}
		}
		// Must stay after the price loop, because writeToParcel writes the flag last. Reading it
		// earlier would consume the count's slot and shift every later value.
		mIsDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(mId);
		out.writeValue(mIdOptionValue);
		// Writing -1 for a null list, rather than 0, lets the reader tell null apart from empty.
		if (mPrices != null) {
			out.writeInt(mPrices.size());
			for (ComandiPrice price : mPrices) {
				out.writeValue(price);
			}
		} else {
			out.writeInt(-1);
		}
		// The flag goes after the prices; keep this in step with the Parcel constructor.
		out.writeValue(mIsDefault);
	}

	public static final Parcelable.Creator<ComandiOptionValueBinding> CREATOR = new Parcelable.Creator<ComandiOptionValueBinding>() {
		public ComandiOptionValueBinding createFromParcel(Parcel in) {
			return new ComandiOptionValueBindingImpl(in);
		}
		public ComandiOptionValueBinding[] newArray(int size) {
			return new ComandiOptionValueBinding[size];
		}
	};

}
