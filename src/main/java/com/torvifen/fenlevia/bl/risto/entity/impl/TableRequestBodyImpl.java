/*
 * Carries a single token string across a Parcel: writeToParcel writes only the token and the
 * Parcel constructor reads it back. The getter and setter share the JSONElement key token.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.TableRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class TableRequestBodyImpl implements TableRequestBody {

	private String mToken;

    public TableRequestBodyImpl() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is the only value in the parcel, so the Parcel constructor must read exactly
        // one value; a null token is written and read back as null.
        dest.writeValue(mToken);
    }

    public TableRequestBodyImpl(String token) {
        mToken = token;
    }

    public TableRequestBodyImpl(Parcel in) {
        mToken = (String) in.readValue(String.class.getClassLoader());
    }
    
    /**
     * Rebuilds instances through the Parcel constructor and creates arrays typed by the
     * TableRequestBody interface.
     */
    public static final Parcelable.Creator<TableRequestBody> CREATOR = new Parcelable.Creator<TableRequestBody>() {
        @Override
        public TableRequestBody createFromParcel(Parcel source) {
            return new TableRequestBodyImpl(source);
        }

        @Override
        public TableRequestBody[] newArray(int size) {
            return new TableRequestBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @JSONElement(name="token", type=String.class)
    @Override
    public String getToken() {
        return mToken;
    }

    @JSONElement(name="token", type=String.class)
    @Override
    public TableRequestBody setToken(String name) {
        mToken = name;
        return this;
    }
}
