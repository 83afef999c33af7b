/*
 * Carries one member card entry made of six string fields: id, first and last name, card, email
 * and mobile phone. Each field is bound to a JSON key by matching annotations on its getter and
 * setter and is passed between Android components as a Parcelable. writeToParcel writes the six
 * fields in declaration order, and CREATOR reads them back in exactly that order. Because every
 * field is a String, a read-order mistake raises no cast error and silently moves values into the
 * wrong fields. For that reason, any added field must go in at the same position in both methods.
 * Setters return the instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorMemberCardInfo;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorMemberCardInfoImpl implements DrameLorMemberCardInfo {

    /**
     * Every field is a String that may be null, and null is kept through the parcel round trip by
     * writeValue's null tag.
     */
    public String id;
    public String first_name;
    public String last_name;
    public String card;
    public String email;
    public String mobile_phone;

    public DrameLorMemberCardInfoImpl() {
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return id;
    }

    @JSONElement(name = "id", type = String.class)
    public DrameLorMemberCardInfo setId(String value) {
        this.id = value;
        return this;
    }

    @JSONElement(name = "first_name", type = String.class)
    public String getFirst_name() {
        return first_name;
    }

    @JSONElement(name = "first_name", type = String.class)
    public DrameLorMemberCardInfo setFirst_name(String value) {
        this.first_name = value;
        return this;
    }

    @JSONElement(name = "last_name", type = String.class)
    public String getLast_name() {
        return last_name;
    }

    @JSONElement(name = "last_name", type = String.class)
    public DrameLorMemberCardInfo setLast_name(String value) {
        this.last_name = value;
        return this;
    }

    @JSONElement(name = "card", type = String.class)
    @Override
    public String getCard() {
        return card;
    }

    @JSONElement(name = "card", type = String.class)
    public DrameLorMemberCardInfo setCard(String value) {
        this.card = value;
        return this;
    }

    @JSONElement(name = "email", type = String.class)
    public String getEmail() {
        return email;
    }

    @JSONElement(name = "email", type = String.class)
    public DrameLorMemberCardInfo setEmail(String value) {
        this.email = value;
        return this;
    }

    @JSONElement(name = "mobile_phone", type = String.class)
    public String getMobile_phone() {
        return mobile_phone;
    }

    @JSONElement(name = "mobile_phone", type = String.class)
    public DrameLorMemberCardInfo setMobile_phone(String value) {
        this.mobile_phone = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorMemberCardInfo> CREATOR = new Parcelable.Creator<DrameLorMemberCardInfo>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorMemberCardInfo createFromParcel(Parcel in) {
            DrameLorMemberCardInfoImpl instance = new DrameLorMemberCardInfoImpl();
            // The read order must match the write order below. If two of these lines were swapped,
            // for example email and card, each would hold the other's value without any error.
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.first_name = ((String) in.readValue((String.class.getClassLoader())));
            instance.last_name = ((String) in.readValue((String.class.getClassLoader())));
            instance.card = ((String) in.readValue((String.class.getClassLoader())));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            instance.mobile_phone = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Used by Android when it needs a typed array of this interface, for example for
        // readTypedArray.
        public DrameLorMemberCardInfo[] newArray(int size) {
            return (new DrameLorMemberCardInfo[size]);
        }

    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These six writes, in this order, are the whole parcel format of an entry. Each
        // writeValue adds a type tag ahead of the string.
        dest.writeValue(id);
        dest.writeValue(first_name);
        dest.writeValue(last_name);
        dest.writeValue(card);
        dest.writeValue(email);
        dest.writeValue(mobile_phone);
    }

}
