/*
 * Holds a session's token, user id and expiration date and passes them through Android Parcels.
 * writeToParcel and the Parcel constructor use the same order: token, user id, then expiration
 * date. Each value goes through writeValue and readValue, so null values come back as null.
 * Setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.SessionInfo;

import java.util.Date;

public class SessionInfoImpl implements SessionInfo {

	// Campi
	private String mToken;
	private String mUserId;
	private Date mExpirationDate;


	public static final Parcelable.Creator<SessionInfo> CREATOR = new Parcelable.Creator<SessionInfo>() {

		// Creates Java object starting from Parcel structure 
		@Override
		public SessionInfo createFromParcel(Parcel source) {
			return new SessionInfoImpl(source);
		}

		// Creates a new vector of Java objects
		@Override
		public SessionInfo[] newArray(int size) {
			return new SessionInfo[size];
		}    
	};

	public SessionInfoImpl() {}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeValue(mToken);
		dest.writeValue(mUserId);
		// writeValue sends the Date as a Serializable; the constructor reads it last, matching
		// this position.
		dest.writeValue(mExpirationDate);
	}

	// Parameterized constructor
	public SessionInfoImpl(
		String pToken, 
		String pUserId, 
		Date pExpirationDate) { 
		this.mToken = pToken;
		this.mUserId = pUserId;
		this.mExpirationDate = pExpirationDate;
	}


	public SessionInfoImpl(Parcel pSource) {

		mToken = (String) pSource.readValue(String.class.getClassLoader());
		
		mUserId = (String) pSource.readValue(String.class.getClassLoader());
		
		mExpirationDate = (Date) pSource.readValue(Date.class.getClassLoader());
	
	}


	// Getters 
	@Override
	public Date getExpirationDate() {
		// Returns the stored Date itself, so changing it through the returned reference changes
		// this session's expiration.
		return mExpirationDate;
	}
	@Override
	public String getToken() {
		return mToken;
	}
	@Override
	public String getUserId() {
		return mUserId;
	}


	// Setters
	@Override
	public SessionInfo setExpirationDate(Date pExpirationDate) {
		this.mExpirationDate = pExpirationDate;
		return this;
	}
	@Override
	public SessionInfo setToken(String pToken) {
		this.mToken = pToken;
		return this;
	}
	@Override
	public SessionInfo setUserId(String pUserId) {
		this.mUserId = pUserId;
		return this;
	}
}
