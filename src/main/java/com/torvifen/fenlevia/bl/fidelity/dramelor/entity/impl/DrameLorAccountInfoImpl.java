/*
 * Carries one account entry made of four string fields, bound to JSON keys by the annotation on
 * each getter and setter and passed between Android components as a Parcelable. writeToParcel
 * writes id, token, name_shop and prepaidPointsAvailable in that order, and CREATOR reads them
 * back in the same order. A new field must therefore go into both methods at the same position, or
 * every later read gets the wrong value. Setters return the instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorAccountInfo;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorAccountInfoImpl implements DrameLorAccountInfo {

    public String id;
    public String token;
    public String name_shop;
    /**
     * Typed as String in both the JSON mapping and the parcel, so callers that need a number must
     * parse it themselves.
     */
    public String prepaidPointsAvailable;

    public DrameLorAccountInfoImpl() {
    }

    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return id;
    }

    @JSONElement(name = "id", type = String.class)
    public DrameLorAccountInfo setId(String value) {
        this.id = value;
        return this;
    }

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return token;
    }

    @JSONElement(name = "token", type = String.class)
    public DrameLorAccountInfo setToken(String value) {
        this.token = value;
        return this;
    }

    @JSONElement(name = "name_shop", type = String.class)
    public String getName_shop() {
        return name_shop;
    }

    @JSONElement(name = "name_shop", type = String.class)
    public DrameLorAccountInfo setName_shop(String value) {
        this.name_shop = value;
        return this;
    }

    @JSONElement(name = "prepaidPointsAvailable", type = String.class)
    public String getPrepaidPointsAvailable() {
        return prepaidPointsAvailable;
    }

    @JSONElement(name = "prepaidPointsAvailable", type = String.class)
    public DrameLorAccountInfo setPrepaidPointsAvailable(String value) {
        this.prepaidPointsAvailable = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorAccountInfo> CREATOR = new Parcelable.Creator<DrameLorAccountInfo>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorAccountInfo createFromParcel(Parcel in) {
            DrameLorAccountInfoImpl instance = new DrameLorAccountInfoImpl();
            // readValue returns null where writeValue stored null, so an absent field stays null
            // after the round trip. Each cast to String relies on the read order matching the
            // write order below.
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.token = ((String) in.readValue((String.class.getClassLoader())));
            instance.name_shop = ((String) in.readValue((String.class.getClassLoader())));
            instance.prepaidPointsAvailable = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DrameLorAccountInfo[] newArray(int size) {
            return (new DrameLorAccountInfo[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null field can be written and read
        // without a separate presence flag.
        dest.writeValue(id);
        dest.writeValue(token);
        dest.writeValue(name_shop);
        dest.writeValue(prepaidPointsAvailable);
    }

}
