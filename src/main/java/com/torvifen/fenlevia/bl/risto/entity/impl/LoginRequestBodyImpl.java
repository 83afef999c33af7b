/*
 * Holds a user id, a password, a device id and a device name as four strings for a login request.
 * Each maps to a JSON key through an annotated getter/setter pair, and setters return the instance
 * for chaining. Because all four fields are Strings, the Parcel read order must match the write
 * order exactly: idUser, password, deviceID, deviceName.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.LoginRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class LoginRequestBodyImpl implements LoginRequestBody {

    private String mIdUser;
    private String mPassword;
    private String mDeviceID;
    private String mDeviceName;

    /**
     * Leaves every field null until the setters fill them.
     */
    public LoginRequestBodyImpl() {
    }

    /**
     * Stores the arguments as given, with no checks, so any of them may be null.
     */
    public LoginRequestBodyImpl(String idUser, String password, String deviceID, String deviceName) {
        super();
        this.mIdUser = idUser;
        this.mPassword = password;
        this.mDeviceID = deviceID;
        this.mDeviceName = deviceName;
    }

    /**
     * Each getter and its setter carry the same annotation, so the JSON key for a field is the
     * same in both directions.
     */
    @JSONElement(name = "idUser", type = String.class)
    public String getIdUser() {
        return mIdUser;
    }

    @JSONElement(name = "idUser", type = String.class)
    public LoginRequestBody setIdUser(String idUser) {
        this.mIdUser = idUser;
        return this;
    }

    @JSONElement(name = "password", type = String.class)
    public String getPassword() {
        return mPassword;
    }

    @JSONElement(name = "password", type = String.class)
    public LoginRequestBody setPassword(String password) {
        this.mPassword = password;
        return this;
    }

    @JSONElement(name = "deviceID", type = String.class)
    public String getDeviceID() {
        return mDeviceID;
    }

    @JSONElement(name = "deviceID", type = String.class)
    public LoginRequestBody setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
        return this;
    }

    @JSONElement(name = "deviceName", type = String.class)
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONElement(name = "deviceName", type = String.class)
    public LoginRequestBody setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Every value here is a String, so a reordered read would not throw; it would quietly put, for
 	 * example, the password into the user id field.
 	 */
 	public LoginRequestBodyImpl(Parcel in) {
 		mIdUser = (String) in.readValue(String.class.getClassLoader());
 		mPassword = (String) in.readValue(String.class.getClassLoader());
 		mDeviceID = (String) in.readValue(String.class.getClassLoader());
 		mDeviceName = (String) in.readValue(String.class.getClassLoader());
 	}

 	/**
 	 * writeValue records a null field as a null marker and readValue returns null for it, so a
 	 * partly filled request keeps its nulls through a Parcel.
 	 */
 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mIdUser);
 		dest.writeValue(mPassword);
 		dest.writeValue(mDeviceID);
 		dest.writeValue(mDeviceName);
 	}

 	/**
 	 * Android looks up this static field to rebuild the request from a Parcel.
 	 */
 	public static final Parcelable.Creator<LoginRequestBody> CREATOR = new Parcelable.Creator<LoginRequestBody>() {

 		@Override
 		public LoginRequestBody createFromParcel(Parcel in) {
 			return new LoginRequestBodyImpl(in);
 		}

 		@Override
 		public LoginRequestBody[] newArray(int size) {
 			return new LoginRequestBody[size];
 		}

 	};

}
