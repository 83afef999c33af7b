/*
 * Holds one binding record of three strings (an id, an option id and a binding type) and carries
 * it in two forms. JSON goes through getter and setter pairs whose annotations share the same
 * names. An Android Parcel goes through writeToParcel and the Parcel constructor that CREATOR
 * calls. The parcel form is positional, so the fields must be read back in exactly the order they
 * are written.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiOptionBindings;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiOptionBindingsImpl implements ComandiOptionBindings {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mIdOption;
	@SuppressWarnings("unused")
	private String mBindingType;

    /**
     * Leaves all three fields null; since every setter returns this, the setters can be chained
     * right after construction.
     */
    public ComandiOptionBindingsImpl() {
    }

	public ComandiOptionBindingsImpl(String id, String idOption, String bindingType) {
		this.mId = id;
		this.mIdOption = idOption;
		this.mBindingType = bindingType;
	}

	@JSONElement(name = "bindingType", type = String.class)
	@Override
	public String getBindingType() {
		return mBindingType;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	@JSONElement(name = "idOption", type = String.class)
	@Override
	public String getIdOption() {
		return mIdOption;
	}

	@JSONElement(name = "bindingType", type = String.class)
	@Override
	public ComandiOptionBindings setBindingType(String bindingType) {
		this.mBindingType = bindingType;
		return this;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public ComandiOptionBindings setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "idOption", type = String.class)
	@Override
	public ComandiOptionBindings setIdOption(String idOption) {
		this.mIdOption = idOption;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiOptionBindingsImpl(Parcel in) {
		// Reads in the order writeToParcel writes: id, option id, binding type. readValue gives
		// back null for a field that was written as null.
		mId = (String) in.readValue(String.class.getClassLoader());
		mIdOption = (String) in.readValue(String.class.getClassLoader());
		mBindingType = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeValue stores a type tag before each value, so null fields round-trip without a
		// separate presence flag.
		out.writeValue(mId);
		out.writeValue(mIdOption);
		out.writeValue(mBindingType);
	}

	/**
	 * Typed on the interface, so createFromParcel returns the interface type and newArray builds
	 * an interface array of the requested size.
	 */
	public static final Parcelable.Creator<ComandiOptionBindings> CREATOR = new Parcelable.Creator<ComandiOptionBindings>() {
		public ComandiOptionBindings createFromParcel(Parcel in) {
			return new ComandiOptionBindingsImpl(in);
		}
		public ComandiOptionBindings[] newArray(int size) {
			return new ComandiOptionBindings[size];
		}
	};

}
