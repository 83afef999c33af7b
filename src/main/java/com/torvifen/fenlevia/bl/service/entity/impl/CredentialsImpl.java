/*
 * Carries an account name and a password as two strings, built either empty or with both values at
 * once, and converts them to and from Android parcels and the annotated JSON mapping. The parcel
 * order is account, then password, in both writeToParcel and createFromParcel.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Credentials;

import org.daltelin.framework.serialization.JSONElement;

public class CredentialsImpl implements Credentials {

    /**
     * Reads account before password, matching writeToParcel. Both fields are strings, so swapping
     * the order on one side only would exchange the two values without any error.
     */
    public static final Parcelable.Creator<Credentials> CREATOR = new Parcelable.Creator<Credentials>() {
        @Override
        public Credentials createFromParcel(Parcel in) {
            CredentialsImpl obj = new CredentialsImpl(0);
			obj.account = (String) in.readValue(String.class.getClassLoader());
			obj.password = (String) in.readValue(String.class.getClassLoader());
            return obj;
        }

        @Override
        public Credentials[] newArray(int size) {
            return new Credentials[size];
        }
    };

    public CredentialsImpl() {
    }

    /**
     * Fills both fields in one step. The setters do the same one field at a time and return this
     * for chaining.
     */
    public CredentialsImpl(String account, String password) {
        this.account = account;
        this.password = password;
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public CredentialsImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(account);
		in.writeValue(password);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	public String account;
	
	public String password;
	
    @Override
	@JSONElement(type = String.class, name = "account")
    public String getAccount() {
        return account;
    }

    @Override
	@JSONElement(type = String.class, name = "password")
    public String getPassword() {
        return password;
    }

    @JSONElement(type = String.class, name = "account")
    public Credentials setAccount(String account) {
        this.account = account;

        return this;
    }

    @JSONElement(type = String.class, name = "password")
    public Credentials setPassword(String password) {
        this.password = password;

        return this;
    }
}
