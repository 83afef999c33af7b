/*
 * Holds a username and password pair, bound to JSON keys through the annotated accessors and
 * passed between Android components as a Parcelable. writeToParcel writes the username and then
 * the password, and CREATOR reads them in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorCredential;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorCredentialImpl implements DrameLorCredential {

    public String username;
    /**
     * Stored and parcelled as a plain String, with no transformation in this class.
     */
    public String password;

    public DrameLorCredentialImpl() {
    }

    @JSONElement(name = "username", type = String.class)
    public String getUsername() {
        return username;
    }

    @JSONElement(name = "username", type = String.class)
    public DrameLorCredential setUsername(String value) {
        this.username = value;
        return this;
    }

    @JSONElement(name = "password", type = String.class)
    public String getPassword() {
        return password;
    }

    @JSONElement(name = "password", type = String.class)
    public DrameLorCredential setPassword(String value) {
        this.password = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorCredential> CREATOR = new Parcelable.Creator<DrameLorCredential>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorCredential createFromParcel(Parcel in) {
            DrameLorCredentialImpl instance = new DrameLorCredentialImpl();
            // The read order must match writeToParcel. Swapping these two reads would put the
            // password into username without raising any error.
            instance.username = ((String) in.readValue((String.class.getClassLoader())));
            instance.password = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DrameLorCredential[] newArray(int size) {
            return (new DrameLorCredential[size]);
        }

    };

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are present in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written with writeValue's null tag and read back as null.
        dest.writeValue(username);
        dest.writeValue(password);
    }

}
