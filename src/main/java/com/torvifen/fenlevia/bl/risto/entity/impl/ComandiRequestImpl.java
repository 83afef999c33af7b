/*
 * Holds a request envelope with an Integer id, a service string, a tipo string and an untyped
 * body, and converts it to and from JSON and an Android Parcel. JSON uses the annotated getter and
 * setter pairs. Parcels use writeToParcel and the Parcel constructor behind CREATOR. The parcel
 * layout is id, service, tipo, body. Because the body is an Object, what a parcel can carry
 * depends on the body's runtime type.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiRequest;

import org.daltelin.framework.serialization.JSONElement;

public class ComandiRequestImpl implements ComandiRequest {

	@SuppressWarnings("unused")
	private Integer mId;
	@SuppressWarnings("unused")
	private String mService;
	@SuppressWarnings("unused")
	private String mTipo;
	/**
	 * Typed as Object in both the field and the JSON annotation, so no particular body shape is
	 * enforced here.
	 */
	@SuppressWarnings("unused")
	private Object mBody;

    public ComandiRequestImpl() {
    }

	public ComandiRequestImpl(Integer id, String service, String tipo, Object body) {
		this.mId = id;
		this.mService = service;
		this.mTipo = tipo;
		this.mBody = body;
	}

	@JSONElement(name = "body", type = Object.class)
	@Override
	public Object getBody() {
		return mBody;
	}

	@JSONElement(name = "id", type = Integer.class)
	@Override
	public Integer getId() {
		return mId;
	}

	@JSONElement(name = "service", type = String.class)
	@Override
	public String getService() {
		return mService;
	}

	/**
	 * Besides its name, this annotation carries bind = "type"; the setter carries the same
	 * attributes, and the two are kept matching.
	 */
	@JSONElement(name = "tipo", type = String.class, bind = "type")
	@Override
	public String getTipo() {
		return mTipo;
	}

	@JSONElement(name = "body", type = Object.class)
	@Override 
	public ComandiRequest setBody(Object body) {
		this.mBody = body;
		return this;
	}

	@JSONElement(name = "id", type = Integer.class)
	@Override 
	public ComandiRequest setId(Integer id) {
		this.mId = id;
		return this;
	}

	@JSONElement(name = "service", type = String.class)
	@Override 
	public ComandiRequest setService(String service) {
		this.mService = service;
		return this;
	}

	@JSONElement(name = "tipo", type = String.class, bind = "type")
	@Override 
	public ComandiRequest setTipo(String tipo) {
		this.mTipo = tipo;
		return this;
	}

	// -------------------------------------------------
	// PARCELABLE SERIALIZATION
	// -------------------------------------------------

	public ComandiRequestImpl(Parcel in) {
		// The id is an Integer rather than an int, so a missing id reads back as null.
		mId = (Integer) in.readValue(Integer.class.getClassLoader());
		mService = (String) in.readValue(String.class.getClassLoader());
		mTipo = (String) in.readValue(String.class.getClassLoader());
		// Read with this class's loader, which readValue uses to resolve a Parcelable or
		// Serializable body class.
		mBody = in.readValue(ComandiRequestImpl.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(mId);
		out.writeValue(mService);
		out.writeValue(mTipo);
		// writeValue throws a RuntimeException if the body is of a type Parcel cannot marshal, so
		// any body that goes into a parcel must be a supported type.
		out.writeValue(mBody);
	}

	/**
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an array typed on
	 * the interface.
	 */
	public static final Parcelable.Creator<ComandiRequest> CREATOR = new Parcelable.Creator<ComandiRequest>() {
		public ComandiRequest createFromParcel(Parcel in) {
			return new ComandiRequestImpl(in);
		}
		public ComandiRequest[] newArray(int size) {
			return new ComandiRequest[size];
		}
	};

}
