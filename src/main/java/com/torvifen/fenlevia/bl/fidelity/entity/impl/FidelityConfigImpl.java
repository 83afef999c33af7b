/*
 * Holds a prefix string and a showCustomerDetails flag, passes them between Android components as
 * a Parcelable, and maps them to JSON keys through getters and setters with matching annotations.
 * The parcel constructor reads the two values in the order writeToParcel writes them. Setters
 * return this for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityConfig;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityConfigImpl implements FidelityConfig{

    public static final Parcelable.Creator<FidelityConfig> CREATOR = new Parcelable.Creator() {
        public FidelityConfig createFromParcel(Parcel in) {
            return new FidelityConfigImpl(in);
        }

        public FidelityConfig[] newArray(int size) {
            return new FidelityConfig[size];
        }
    };

    public String  prefix;
    /**
     * A boxed Boolean, so it can hold null as well as true or false, and writeValue and readValue
     * carry that null through the parcel.
     */
    public Boolean showCustomerDetails;


    public FidelityConfigImpl() {
        super();
    }

    protected FidelityConfigImpl(Parcel in) {
        prefix = (String ) in.readValue(String.class.getClassLoader());
        showCustomerDetails = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout: prefix, then showCustomerDetails. A new field must be
     * appended here and read at the same position in the parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(prefix);
        dest.writeValue(showCustomerDetails);
    }

    @JSONElement(name = "prefix", type = String.class)
    public String  getPrefix() {
        return prefix;
    }
    @JSONElement(name = "showCustomerDetails", type = Boolean.class)
    public Boolean getShowCustomerDetails() {
        return showCustomerDetails;
    }

    @JSONElement(name = "prefix", type = String.class)
    public FidelityConfig setPrefix(String  prefix) {
        this.prefix = prefix;
        return this;
    }
    @JSONElement(name = "showCustomerDetails", type = Boolean.class)
    public FidelityConfig setShowCustomerDetails(Boolean showCustomerDetails) {
        this.showCustomerDetails = showCustomerDetails;
        return this;
    }
}
