/*
 * Holds one prefix string, passes it between Android components as a Parcelable, and maps it to
 * the JSON key prefix through a getter and setter with the same annotation.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityClassicPrefix;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityClassicPrefixImpl implements FidelityClassicPrefix{

    public static final Parcelable.Creator<FidelityClassicPrefix> CREATOR = new Parcelable.Creator() {
        public FidelityClassicPrefix createFromParcel(Parcel in) {
            return new FidelityClassicPrefixImpl(in);
        }

        public FidelityClassicPrefix[] newArray(int size) {
            return new FidelityClassicPrefix[size];
        }
    };

    public String  prefix;


    public FidelityClassicPrefixImpl() {
        super();
    }

    protected FidelityClassicPrefixImpl(Parcel in) {
        // writeValue records a type marker along with the value, so a null prefix is read back as
        // null.
        prefix = (String ) in.readValue(String.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prefix);
    }

    @JSONElement(name = "prefix", type = String.class)
    public String  getPrefix() {
        return prefix;
    }

    @JSONElement(name = "prefix", type = String.class)
    public FidelityClassicPrefix setPrefix(String  prefix) {
        this.prefix = prefix;
        return this;
    }
}
