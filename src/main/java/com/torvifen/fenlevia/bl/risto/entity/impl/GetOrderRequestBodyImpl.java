/*
 * Carries a request for one order, made of a session token, an order id and a date. It is exposed
 * as a JSON object through annotated accessor pairs and as a Parcelable for Android. The three
 * fields go into and come out of the Parcel in the same order: token, idOrder, ecrLastUpdate.
 * Setters return the instance for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.GetOrderRequestBody;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class GetOrderRequestBodyImpl implements GetOrderRequestBody {

    private String mToken;
    private String mIdOrder;
    private Date mEcrLastUpdate;

    /**
     * Leaves every field null, so values must come later through the setters.
     */
    public GetOrderRequestBodyImpl() {
    }

    public GetOrderRequestBodyImpl(String token, String idOrder, Date ecrLastUpdate) {
        super();
        this.mToken = token;
        this.mIdOrder = idOrder;
        this.mEcrLastUpdate = ecrLastUpdate;
    }

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return mToken;
    }

    @JSONElement(name = "token", type = String.class)
    public GetOrderRequestBody setToken(String token) {
        this.mToken = token;
        return this;
    }

    @JSONElement(name = "idOrder", type = String.class)
    public String getIdOrder() {
        return mIdOrder;
    }

    @JSONElement(name = "idOrder", type = String.class)
    public GetOrderRequestBody setIdOrder(String idOrder) {
        this.mIdOrder = idOrder;
        return this;
    }

    /**
     * Both accessors mark the date with DateType.TIMESTAMP, so the getter and setter declare the
     * same date form.
     */
    @JSONElement(dateType = DateType.TIMESTAMP, name = "ecrLastUpdate", type = Date.class)
    public Date getEcrLastUpdate() {
        return mEcrLastUpdate;
    }

    @JSONElement(dateType = DateType.TIMESTAMP, name = "ecrLastUpdate", type = Date.class)
    public GetOrderRequestBody setEcrLastUpdate(Date ecrLastUpdate) {
        this.mEcrLastUpdate = ecrLastUpdate;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Reads mirror writeToParcel, but the first two values are both Strings and are not told apart
 	 * by type, so swapping those reads would silently exchange token and order id instead of
 	 * failing.
 	 */
 	public GetOrderRequestBodyImpl(Parcel in) {
 		mToken = (String) in.readValue(String.class.getClassLoader());
 		mIdOrder = (String) in.readValue(String.class.getClassLoader());
 		// Date is Serializable, so writeValue stores it through Java serialization and readValue
 		// restores a new Date equal to the written one.
 		mEcrLastUpdate = (Date) in.readValue(Date.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mToken);
 		dest.writeValue(mIdOrder);
 		dest.writeValue(mEcrLastUpdate);
 	}

 	/**
 	 * Android looks up this static CREATOR to rebuild the object; newArray returns an array of the
 	 * interface type so typed arrays of requests can be built.
 	 */
 	public static final Parcelable.Creator<GetOrderRequestBody> CREATOR = new Parcelable.Creator<GetOrderRequestBody>() {

 		@Override
 		public GetOrderRequestBody createFromParcel(Parcel in) {
 			return new GetOrderRequestBodyImpl(in);
 		}

 		@Override
 		public GetOrderRequestBody[] newArray(int size) {
 			return new GetOrderRequestBody[size];
 		}

 	};

}
