/*
 * Carries only a session token for a logout request. It maps the token to the JSON key "token" and
 * writes it to, and reads it from, a Parcel as one value.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.LogoutRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class LogoutRequestBodyImpl implements LogoutRequestBody {

    private String mToken;

    public LogoutRequestBodyImpl() {
    }

    public LogoutRequestBodyImpl(String token) {
        super();
        this.mToken = token;
    }

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return mToken;
    }

    @JSONElement(name = "token", type = String.class)
    public LogoutRequestBody setToken(String token) {
        this.mToken = token;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Reads back the single token written by writeToParcel; a null token stays null.
 	 */
 	public LogoutRequestBodyImpl(Parcel in) {
 		mToken = (String) in.readValue(String.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mToken);
 	}

 	/**
 	 * Android looks up this static CREATOR by name to rebuild the request from a Parcel.
 	 */
 	public static final Parcelable.Creator<LogoutRequestBody> CREATOR = new Parcelable.Creator<LogoutRequestBody>() {

 		@Override
 		public LogoutRequestBody createFromParcel(Parcel in) {
 			return new LogoutRequestBodyImpl(in);
 		}

 		@Override
 		public LogoutRequestBody[] newArray(int size) {
 			return new LogoutRequestBody[size];
 		}

 	};

}
