/*
 * Carries an error code and message between components as a Parcel, and to and from JSON via the
 * annotated getter and setter pairs. Both fields may be null, and the parcel holds the code first
 * and then the message.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiError;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiErrorImpl implements ComandiError {
	
	private Integer mErrorCode;
	private String mErrorMsg;

	/**
	 * Default constructor
	 */
	public ComandiErrorImpl() {
	}

	/**
	 * Full parameters constructor
	 */
	public ComandiErrorImpl(Integer pErrorCode, String pErrorMsg) {
		mErrorCode = pErrorCode;
		mErrorMsg = pErrorMsg;
	}

	/**
	 * Parcel constructor
	 */
	public ComandiErrorImpl(Parcel pParcel) {
		// The read order must match writeToParcel. Reading the message first would cast a String
		// to Integer and throw ClassCastException.
		mErrorCode = (Integer)pParcel.readValue(Integer.class.getClassLoader());
		mErrorMsg = (String)pParcel.readValue(String.class.getClassLoader());
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public void writeToParcel(Parcel pDest, int pFlags) {
		// writeValue also handles null, so an error with no code still round-trips.
		pDest.writeValue(mErrorCode);
		pDest.writeValue(mErrorMsg);
	}

	/**
	 * @see Parcelable
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @see Parcelable
	 */
	public static final Parcelable.Creator<ComandiError> CREATOR = new Parcelable.Creator<ComandiError>() {
		@Override
		public ComandiError createFromParcel(Parcel pParcel) {
			// Builds the object through the Parcel constructor and returns it as the ComandiError
			// interface.
			return new ComandiErrorImpl(pParcel);
		}
		@Override
		public ComandiError[] newArray(int pSize) {
			return new ComandiError[pSize];
		}
	};

	@Override
	@JSONElement(name = "errorCode", type = Integer.class)
	public Integer getErrorCode() {
		return mErrorCode;
	}

	@Override
	@JSONElement(name = "errorMsg", type = String.class)
	public String getErrorMsg() {
		return mErrorMsg;
	}

	/**
	 * The annotation matches the getter's, and the setter returns this for chaining.
	 */
	@Override
	@JSONElement(name = "errorCode", type = Integer.class)
	public ComandiError setErrorCode(Integer pErrorCode) {
		mErrorCode = pErrorCode;
		return this;
	}

	@Override
	@JSONElement(name = "errorMsg", type = String.class)
	public ComandiError setErrorMsg(String pErrorMsg) {
		mErrorMsg = pErrorMsg;
		return this;
	}

}
