/*
 * Carries the session token returned by a login. It maps the token to the JSON key "sessionToken"
 * and passes it through Parcels as a single value. The setter returns the instance typed as
 * LoginResponseBody.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.LoginResponseBody;

import org.daltelin.framework.serialization.JSONElement;

public class LoginResponseBodyImpl implements LoginResponseBody {

    private String mSessionToken;

    public LoginResponseBodyImpl() {
    }

    public LoginResponseBodyImpl(String sessionToken) {
        super();
        this.mSessionToken = sessionToken;
    }

    @JSONElement(name = "sessionToken", type = String.class)
    public String getSessionToken() {
        return mSessionToken;
    }

    @JSONElement(name = "sessionToken", type = String.class)
    public LoginResponseBody setSessionToken(String sessionToken) {
        this.mSessionToken = sessionToken;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	/**
 	 * Reads the one value written by writeToParcel; a null token is written as a null marker and
 	 * comes back as null.
 	 */
 	public LoginResponseBodyImpl(Parcel in) {
 		mSessionToken = (String) in.readValue(String.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mSessionToken);
 	}

 	/**
 	 * Android looks up this static CREATOR by name to rebuild the response after it crosses a
 	 * Parcel.
 	 */
 	public static final Parcelable.Creator<LoginResponseBody> CREATOR = new Parcelable.Creator<LoginResponseBody>() {

 		@Override
 		public LoginResponseBody createFromParcel(Parcel in) {
 			return new LoginResponseBodyImpl(in);
 		}

 		@Override
 		public LoginResponseBody[] newArray(int size) {
 			return new LoginResponseBody[size];
 		}

 	};

}
