/*
 * Holds one response envelope made of a type string, a success flag, an error and an untyped body.
 * The JSON framework fills and reads it through the annotated getter/setter pairs, and Android can
 * pass it between components as a Parcelable. Each setter returns the same instance, so calls can
 * be chained. Parcel writing and reading walk the four fields in one fixed order: tipo, success,
 * error, body.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiError;
import com.torvifen.fenlevia.bl.risto.entity.GenericResponse;

import org.daltelin.framework.serialization.JSONElement;

public class GenericResponseImpl implements GenericResponse {

    private String mTipo;
    private Boolean mSuccess;
    private ComandiError mError;
    /**
     * The body has no declared type, so both the JSON mapping and the Parcel code treat it as
     * Object; Parcel.writeValue accepts only kinds it knows, such as strings, boxed numbers,
     * Parcelables or Serializables, and throws for others.
     */
    private Object mBody;

    public GenericResponseImpl() {
    }

    public GenericResponseImpl(String tipo, Boolean success, ComandiError error, Object body) {
        super();
        this.mTipo = tipo;
        this.mSuccess = success;
        this.mError = error;
        this.mBody = body;
    }

    /**
     * The annotation names ComandiErrorImpl as the concrete class for the interface-typed error;
     * the setter carries the same annotation, so reading and writing use the same key and type.
     */
    @JSONElement(name = "error", type = ComandiErrorImpl.class)
    public ComandiError getError() {
        return mError;
    }

    @JSONElement(name = "error", type = ComandiErrorImpl.class)
    public GenericResponse setError(ComandiError error) {
        this.mError = error;
        return this;
    }

    @JSONElement(name = "body", type = Object.class)
    public Object getBody() {
        return mBody;
    }

    @JSONElement(name = "body", type = Object.class)
    public GenericResponse setBody(Object body) {
        this.mBody = body;
        return this;
    }

    @JSONElement(name = "success", type = Boolean.class)
    public Boolean getSuccess() {
        return mSuccess;
    }

    @JSONElement(name = "success", type = Boolean.class)
    public GenericResponse setSuccess(Boolean success) {
        this.mSuccess = success;
        return this;
    }

    /**
     * The JSON key is "tipo" and the annotation also binds "type"; the getter and setter carry
     * identical annotations.
     */
    @JSONElement(bind = "type", name = "tipo", type = String.class)
    public String getTipo() {
        return mTipo;
    }

    @JSONElement(bind = "type", name = "tipo", type = String.class)
    public GenericResponse setTipo(String tipo) {
        this.mTipo = tipo;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Must read in exactly the order writeToParcel writes; a swapped read would cast a value to
 	 * the wrong type and throw ClassCastException.
 	 */
 	public GenericResponseImpl(Parcel in) {
 		mTipo = (String) in.readValue(String.class.getClassLoader());
 		mSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
 		mError = (ComandiError) in.readValue(ComandiError.class.getClassLoader());
 		mBody = in.readValue(Object.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mTipo);
 		dest.writeValue(mSuccess);
 		dest.writeValue(mError);
 		dest.writeValue(mBody);
 	}

 	/**
 	 * Android finds this static field by name to rebuild the object, and it is typed on the
 	 * interface, so callers get a GenericResponse back.
 	 */
 	public static final Parcelable.Creator<GenericResponse> CREATOR = new Parcelable.Creator<GenericResponse>() {

 		@Override
 		public GenericResponse createFromParcel(Parcel in) {
 			return new GenericResponseImpl(in);
 		}

 		@Override
 		public GenericResponse[] newArray(int size) {
 			return new GenericResponse[size];
 		}

 	};

}
