/*
 * Carries a token, a member card id and a campaign id as a bean that the JSON layer reads and
 * writes through the annotated accessors. It can also cross a Parcel as three strings. The order
 * token, idMemberCard, idCampaign in writeToParcel must match the reads in
 * CREATOR.createFromParcel. All three are Strings, so a mismatch would swap values without any
 * error.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorSaldoCredential;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorSaldoCredentialImpl implements DrameLorSaldoCredential {

    /**
     * The fields are public and each may be null. A null field is sent over the Parcel as null and
     * read back as null.
     */
    public String token;
    public String idMemberCard;
    public String idCampaign;

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return token;
    }

    @JSONElement(name = "token",type = String.class)
    public DrameLorSaldoCredential setToken(String token) {
        this.token = token;
        return this;
    }

    @JSONElement(name = "idMemberCard", type = String.class)
    public String getIdMemberCard() {
        return idMemberCard;
    }

    @JSONElement(name = "idMemberCard", type = String.class)
    public DrameLorSaldoCredential setIdMemberCard(String idMemberCard) {
        this.idMemberCard = idMemberCard;
        return this;
    }

    @JSONElement(name = "idCampaign", type = String.class)
    public String getIdCampaign() {
        return idCampaign;
    }

    @JSONElement(name = "idCampaign", type = String.class)
    public DrameLorSaldoCredential setIdCampaign(String idCampaign) {
        this.idCampaign = idCampaign;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that createFromParcel expects.
        dest.writeValue(this.token);
        dest.writeValue(this.idMemberCard);
        dest.writeValue(this.idCampaign);
    }

    public static final Parcelable.Creator<DrameLorSaldoCredential> CREATOR = new Parcelable.Creator<DrameLorSaldoCredential>() {
        public DrameLorSaldoCredential createFromParcel(Parcel source) {
            // The setters return this, but their results are unused here because obj already
            // refers to the new instance.
            DrameLorSaldoCredential obj = new DrameLorSaldoCredentialImpl();
            // Each read consumes the next value in the order it was written. Token is read first
            // because it was written first.
            obj.setToken((String) source.readValue(String.class.getClassLoader()));
            obj.setIdMemberCard((String) source.readValue(String.class.getClassLoader()));
            obj.setIdCampaign((String) source.readValue(String.class.getClassLoader()));
            return obj;
        }

        public DrameLorSaldoCredential[] newArray(int size) {
            return new DrameLorSaldoCredential[size];
        }

    };
}
