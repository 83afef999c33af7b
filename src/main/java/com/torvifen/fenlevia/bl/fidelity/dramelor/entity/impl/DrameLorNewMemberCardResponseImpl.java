/*
 * Holds the id and card strings of one member card entry, as built by the JSON layer from one
 * element of a member card array. It crosses a Parcel by writing id and then card, and
 * createFromParcel reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorNewMemberCardResponse;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorNewMemberCardResponseImpl implements DrameLorNewMemberCardResponse {

    /**
     * Both fields are public and nullable, so they can also be set without the chaining setters.
     */
    public String id;
    public String card;

    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return this.id;
    }

    @JSONElement(name = "id", type = String.class)
    public DrameLorNewMemberCardResponse setId(String id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "card", type = String.class)
    public String getCard() {
        return this.card;
    }

    @JSONElement(name = "card", type = String.class)
    public DrameLorNewMemberCardResponse setCard(String card) {
        this.card = card;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, card must match createFromParcel. Both are Strings, so a mismatch would
        // swap them without any error.
        dest.writeValue(this.id);
        dest.writeValue(this.card);
    }

    public static final Parcelable.Creator<DrameLorNewMemberCardResponse> CREATOR = new Parcelable.Creator<DrameLorNewMemberCardResponse>() {
        // Creates an empty instance and fills it with the setters. The setters' returned this is
        // ignored here.
        public DrameLorNewMemberCardResponse createFromParcel(Parcel source) {
            DrameLorNewMemberCardResponse obj = new DrameLorNewMemberCardResponseImpl();
            obj.setId((String) source.readValue(String.class.getClassLoader()));
            obj.setCard((String) source.readValue(String.class.getClassLoader()));

            return obj;
        }

        public DrameLorNewMemberCardResponse[] newArray(int size) {
            return new DrameLorNewMemberCardResponse[size];
        }

    };

}
