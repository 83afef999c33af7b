/*
 * Holds an access token string together with its account and two dates, and converts them to and
 * from Android parcels (through writeToParcel and CREATOR) and to the JSON mapping declared by the
 * JSONElement annotation on each getter and setter. writeToParcel and createFromParcel must handle
 * the four fields in the same order, because a parcel stores values by position and not by name.
 * The fields are public, so code can set them directly as well as through the chaining setters.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.AccessToken;
import com.torvifen.fenlevia.bl.service.entity.Account;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AccessTokenImpl implements AccessToken {

    /**
     * Rebuilds an instance by reading the four values in the order writeToParcel wrote them:
     * token, account, creationDate, expirationDate. A field written as null reads back as null.
     * The account is rebuilt by the CREATOR of whichever concrete class was written.
     */
    public static final Parcelable.Creator<AccessToken> CREATOR = new Parcelable.Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            AccessTokenImpl obj = new AccessTokenImpl(0);
			obj.token = (String) in.readValue(String.class.getClassLoader());
			obj.account = (Account) in.readValue(Account.class.getClassLoader());
			obj.creationDate = (Date) in.readValue(Date.class.getClassLoader());
			obj.expirationDate = (Date) in.readValue(Date.class.getClassLoader());
            return obj;
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    public AccessTokenImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public AccessTokenImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(token);
		in.writeValue(account);
		in.writeValue(creationDate);
		in.writeValue(expirationDate);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	public String token;
	
	public Account account;
	
	public Date creationDate;
	
	public Date expirationDate;
	
    @Override
	@JSONElement(type = String.class, name = "token")
    public String getToken() {
        return token;
    }

	/**
	 * Names AccountImpl as the concrete JSON type, because the declared return type is the Account
	 * interface.
	 */
	@JSONElement(type = AccountImpl.class, name = "account")
    public Account getAccount() {
        return account;
    }

	@JSONElement(type = Date.class, name = "creationDate", dateType = DateType.TIMESTAMP)
    public Date getCreationDate() {
        return creationDate;
    }

	@JSONElement(type = Date.class, name = "expirationDate", dateType = DateType.TIMESTAMP)
    public Date getExpirationDate() {
        return expirationDate;
    }

	@JSONElement(type = String.class, name = "token")
    public AccessToken setToken(String token) {
        this.token = token;

        return this;
    }

	@JSONElement(type = AccountImpl.class, name = "account")
    public AccessToken setAccount(Account account) {
        this.account = account;

        return this;
    }

	@JSONElement(type = Date.class, name = "creationDate", dateType = DateType.TIMESTAMP)
    public AccessToken setCreationDate(Date creationDate) {
        this.creationDate = creationDate;

        return this;
    }

	@JSONElement(type = Date.class, name = "expirationDate", dateType = DateType.TIMESTAMP)
    public AccessToken setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;

        return this;
    }
}
