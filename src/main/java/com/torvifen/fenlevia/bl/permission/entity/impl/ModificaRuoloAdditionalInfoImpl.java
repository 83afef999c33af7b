/*
 * Carries a role identifier and a description as two Strings, moved through an Android Parcel by
 * writeToParcel and CREATOR in the same order, idRole then description, and mapped by the
 * JSONElement annotations to the keys idRole and description; setters return the instance for
 * chaining.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.ModificaRuoloAdditionalInfo;

import org.daltelin.framework.serialization.JSONElement;

public class ModificaRuoloAdditionalInfoImpl implements ModificaRuoloAdditionalInfo {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idRole);
        dest.writeValue(this.description);
    }

    public static final Parcelable.Creator<ModificaRuoloAdditionalInfo> CREATOR = new Creator<ModificaRuoloAdditionalInfo>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ModificaRuoloAdditionalInfo createFromParcel(Parcel in) {
            // Fresh instance whose two fields start null and are assigned straight from the parcel
            // in write order.
            ModificaRuoloAdditionalInfoImpl instance = new ModificaRuoloAdditionalInfoImpl();
            instance.idRole = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public ModificaRuoloAdditionalInfo[] newArray(int size) {
            return (new ModificaRuoloAdditionalInfo[size]);
        }

    };

    public String idRole;
    public String description;

    @JSONElement(type = String.class, name = "idRole")
    public String getIdRole() {
        return idRole;
    }

    @JSONElement(type = String.class, name = "idRole")
    public ModificaRuoloAdditionalInfo setIdRole(String idRole) {
        this.idRole = idRole;
        return this;
    }

    @JSONElement(type = String.class, name = "description")
    public String getDescription() {
        return description;
    }

    @JSONElement(type = String.class, name = "description")
    public ModificaRuoloAdditionalInfo setDescription(String description) {
        this.description = description;
        return this;
    }
}
