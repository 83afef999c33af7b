/*
 * Holds a token and a card value as a plain bean. The annotated accessors let the JSON layer fill
 * it, and the Parcelable methods let Android pass it between components. writeToParcel and
 * CREATOR.createFromParcel must handle the two strings in the same order, token first.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorMemberCredential;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorMemberCredentialImpl implements DrameLorMemberCredential {
    /**
     * Both fields are public and may be null. A null field is sent through the Parcel as null and
     * comes back as null.
     */
    public String token;
    public String cardValue;

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return token;
    }

    @JSONElement(name = "token", type = String.class)
    public DrameLorMemberCredential setToken(String token) {
        // The setter returns this so calls can be chained. It stores the reference as given, with
        // no checks.
        this.token = token;
        return this;
    }

    @JSONElement(name = "cardValue", type = String.class)
    public String getCardValue() {
        return cardValue;
    }

    @JSONElement(name = "cardValue", type = String.class)
    public DrameLorMemberCredential setCardValue(String cardValue) {
        this.cardValue = cardValue;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. Both values are Strings, so swapping this order in
        // only one method would silently exchange token and cardValue.
        dest.writeValue(this.token);
        dest.writeValue(this.cardValue);
    }

    public static final Parcelable.Creator<DrameLorMemberCredential> CREATOR = new Parcelable.Creator<DrameLorMemberCredential>() {
        @Override
        public DrameLorMemberCredential createFromParcel(Parcel source) {
            // The fields are read back in the order writeToParcel wrote them. The setters'
            // returned this is ignored, because obj already refers to the instance.
            DrameLorMemberCredential obj = new DrameLorMemberCredentialImpl();
            obj.setToken((String) source.readValue(String.class.getClassLoader()));
            obj.setCardValue((String) source.readValue(String.class.getClassLoader()));
            return obj;
        }

        @Override
        public DrameLorMemberCredential[] newArray(int size) {
            return new DrameLorMemberCredential[size];
        }

    };
}
