/*
 * Wraps one nullable department id string, exposed through a JSON-annotated getter and setter pair
 * under the name "idDepartment". writeToParcel writes that single value and CREATOR reads it back
 * into a new instance, so any added field needs matching steps in both.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.WalletSettings;

import org.daltelin.framework.serialization.JSONElement;

public class WalletSettingsImpl implements WalletSettings, Parcelable {

    private String idDepartment;

    public WalletSettingsImpl() {}

    // Same as the no-argument constructor; the argument is ignored.
    public WalletSettingsImpl(int i) {}

    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return idDepartment;
    }

    @JSONElement(name = "idDepartment", type = String.class)
    public WalletSettings setIdDepartment(String idDepartment) {
        this.idDepartment = idDepartment;

        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.idDepartment);
    }

    public static final Creator<WalletSettings> CREATOR = new Creator<WalletSettings>() {
        public WalletSettingsImpl createFromParcel(Parcel in) {
            WalletSettingsImpl instance = new WalletSettingsImpl();
            instance.idDepartment = (String)in.readValue(String.class.getClassLoader());

            return instance;
        }

        public WalletSettings[] newArray(int size) {
            return new WalletSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
