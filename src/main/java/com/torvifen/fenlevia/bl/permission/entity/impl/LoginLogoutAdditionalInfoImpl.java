/*
 * Carries a user identifier and a username as two Strings, moved through an Android Parcel by
 * writeToParcel and CREATOR in the same order, idUser then username, and mapped to the JSON keys
 * of the same names; setters return the instance so calls chain.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.LoginLogoutAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class LoginLogoutAdditionalInfoImpl implements LoginLogoutAdditionalInfo {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idUser);
        dest.writeValue(this.username);
    }

    public static final Parcelable.Creator<LoginLogoutAdditionalInfo> CREATOR = new Creator<LoginLogoutAdditionalInfo>() {

        @SuppressWarnings({
                "unchecked"
        })
        public LoginLogoutAdditionalInfo createFromParcel(Parcel in) {
            // Both fields start null and are assigned directly from the parcel, without the
            // setters.
            LoginLogoutAdditionalInfoImpl instance = new LoginLogoutAdditionalInfoImpl();
            instance.idUser = ((String) in.readValue((String.class.getClassLoader())));
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public LoginLogoutAdditionalInfo[] newArray(int size) {
            return (new LoginLogoutAdditionalInfo[size]);
        }

    };

    public String idUser;
    public String username;

    @JSONElement(type = String.class, name = "idUser")
    public String getIdUser() {
        return idUser;
    }

    @JSONElement(type = String.class, name = "idUser")
    public LoginLogoutAdditionalInfo setIdUser(String idUser) {
        this.idUser = idUser;
        return this;
    }

    @JSONElement(type = String.class, name = "username")
    public String getUsername() {
        return username;
    }

    @JSONElement(type = String.class, name = "username")
    public LoginLogoutAdditionalInfo setUsername(String username) {
        this.username = username;
        return this;
    }
}
