/*
 * Holds an id and a permission string, and converts them to and from JSON through the annotated
 * getter and setter pairs. It also converts them to and from an Android Parcel through
 * writeToParcel and the Parcel constructor behind CREATOR. The parcel holds the id first, then the
 * permission.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiPermission;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiPermissionImpl implements ComandiPermission {

	@SuppressWarnings("unused")
	private String mId;
	@SuppressWarnings("unused")
	private String mPermission;

    /**
     * Leaves both fields null; the setters return this so they can be chained.
     */
    public ComandiPermissionImpl() {
    }

	/**
	 * Both arguments are strings, so swapping them still compiles; the id comes first.
	 */
	public ComandiPermissionImpl(String id, String permission) {
		this.mId = id;
		this.mPermission = permission;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public String getId() {
		return mId;
	}

	@JSONElement(name = "permission", type = String.class)
	@Override
	public String getPermission() {
		return mPermission;
	}

	@JSONElement(name = "id", type = String.class)
	@Override
	public ComandiPermission setId(String id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "permission", type = String.class)
	@Override
	public ComandiPermission setPermission(String permission) {
		this.mPermission = permission;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiPermissionImpl(Parcel in) {
		// Reads in the same order writeToParcel writes them; a null written for either field comes
		// back as null.
		mId = (String) in.readValue(String.class.getClassLoader());
		mPermission = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(mId);
		out.writeValue(mPermission);
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an array typed on
	 * the interface.
	 */
	public static final Parcelable.Creator<ComandiPermission> CREATOR = new Parcelable.Creator<ComandiPermission>() {
		public ComandiPermission createFromParcel(Parcel in) {
			return new ComandiPermissionImpl(in);
		}
		public ComandiPermission[] newArray(int size) {
			return new ComandiPermission[size];
		}
	};

}
