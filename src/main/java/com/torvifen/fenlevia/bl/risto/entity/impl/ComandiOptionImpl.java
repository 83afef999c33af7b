/*
 * Holds an option with an id, a description and a list of option values, and converts it to and
 * from JSON and an Android Parcel. JSON uses the annotated getter and setter pairs. Parcels use
 * writeToParcel and the Parcel constructor behind CREATOR. The parcel layout is id, description,
 * then an element count followed by that many values, and both sides must keep that order. A count
 * of -1 marks a null list, so null and empty lists stay distinct after a round trip.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiOption;
import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionValue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiOptionImpl implements ComandiOption {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mDescription;
	@SuppressWarnings("unused")
	private List<ComandiOptionValue> mOptionValues;

    public ComandiOptionImpl() {
    }

	/**
	 * Keeps the caller's list reference as given, so later changes to that list show through
	 * getOptionValues.
	 */
	public ComandiOptionImpl(String id, String description, List<ComandiOptionValue> optionValues) {
		this.mId = id;
		this.mDescription = description;
		this.mOptionValues = optionValues;
	}

	@JSONElement(name = "description", type = String.class)
	@Override
	public String getDescription() {
		return mDescription;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	/**
	 * For JSON the list is declared as ArrayList with ComandiOptionValueImpl elements, while the
	 * Parcel constructor builds a LinkedList. The concrete list class therefore depends on which
	 * path created the object.
	 */
	@JSONElement(name = "optionValues", type = ArrayList.class, generic = ComandiOptionValueImpl.class)
	@Override
	public List<ComandiOptionValue> getOptionValues() {
		return mOptionValues;
	}

	@JSONElement(name = "description", type = String.class)
	@Override 
	public ComandiOption setDescription(String description) {
		this.mDescription = description;
		return this;
	}

	@JSONElement(name = "id", type = String.class)
	@Override 
	public ComandiOption setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "optionValues", type = ArrayList.class, generic = ComandiOptionValueImpl.class)
	@Override
	public ComandiOption setOptionValues(List<ComandiOptionValue> optionValues) {
		this.mOptionValues = optionValues;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiOptionImpl(Parcel in) {
		mId = (String) in.readValue(String.class.getClassLoader());
		mDescription = (String) in.readValue(String.class.getClassLoader());
		// The count drives the loop. For example, -1 leaves mOptionValues null, 0 gives an empty
		// list and 3 reads three elements. Any negative count is treated as null.
		int optionValue_n = in.readInt();
		if (optionValue_n >= 0) {
			mOptionValues = new LinkedList<ComandiOptionValue>();
			for (int i = 0; i < optionValue_n; i++) {
				// Each element was written with writeValue, so it is rebuilt from its own parcel
				// tag, using the interface's class loader to find its class.
				mOptionValues.add((ComandiOptionValue) in.readValue(ComandiOptionValue.class.getClassLoader()));
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(mId);
		out.writeValue(mDescription);
		// A null list is written as -1 rather than 0, so the reader can restore null instead of an
		// empty list.
		if (mOptionValues != null) {
			out.writeInt(mOptionValues.size());
			for (ComandiOptionValue optionValue : mOptionValues) {
				out.writeValue(optionValue);
			}
		} else {
			out.writeInt(-1);
		}

	}

	public static final Parcelable.Creator<ComandiOption> CREATOR = new Parcelable.Creator<ComandiOption>() {
		public ComandiOption createFromParcel(Parcel in) {
			return new ComandiOptionImpl(in);
		}
		public ComandiOption[] newArray(int size) {
			return new ComandiOption[size];
		}
	};

}
