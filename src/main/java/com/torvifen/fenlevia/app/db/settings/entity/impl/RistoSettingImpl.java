/*
 * Holds two nullable settings, a URL string and a Boolean switch, exposed through JSON-annotated
 * getter and setter pairs that share each field's name and type. The object can be sent through a
 * Parcel: writeToParcel writes the URL and then the Boolean, and CREATOR reads them back in that
 * same order into a new instance.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.RistoSetting;

import org.daltelin.framework.serialization.JSONElement;

public class RistoSettingImpl implements RistoSetting, Parcelable {

    private String remotePayBaseURL;

    private Boolean subAccountsEnabled;

    public RistoSettingImpl() {}

    // Same as the no-argument constructor; the argument is ignored.
    public RistoSettingImpl(int i) {}

    @JSONElement(name = "remotePayBaseURL", type = String.class)
    public String getRemotePayBaseURL() {
        return remotePayBaseURL;
    }

    @JSONElement(name = "subAccountsEnabled", type = Boolean.class)
    public Boolean getSubAccountsEnabled() {
        return subAccountsEnabled;
    }

    @JSONElement(name = "remotePayBaseURL", type = String.class)
    public RistoSetting setRemotePayBaseURL(String remotePayBaseURL) {
        this.remotePayBaseURL = remotePayBaseURL;

        return this;
    }

    @JSONElement(name = "subAccountsEnabled", type = Boolean.class)
    public RistoSetting setSubAccountsEnabled(Boolean subAccountsEnabled) {
        this.subAccountsEnabled = subAccountsEnabled;

        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order matters: CREATOR reads remotePayBaseURL before subAccountsEnabled, so swapping
        // these writes would make the casts in CREATOR fail.
        out.writeValue(this.remotePayBaseURL);
        out.writeValue(this.subAccountsEnabled);
    }

    public static final Creator<RistoSetting> CREATOR = new Creator<RistoSetting>() {
        public RistoSettingImpl createFromParcel(Parcel in) {
            RistoSettingImpl instance = new RistoSettingImpl();
            // readValue returns whatever type was written at this position, so each cast depends
            // on the order used in writeToParcel.
            instance.remotePayBaseURL = (String)in.readValue(String.class.getClassLoader());
            instance.subAccountsEnabled = (Boolean)in.readValue(Boolean.class.getClassLoader());

            return instance;
        }

        public RistoSetting[] newArray(int size) {
            return new RistoSetting[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
