/*
 * Holds the request values for one transaction (token, campaign, member card, item, promotion,
 * amounts and several text fields) in public fields that are also reachable through setters
 * returning the same instance. Each getter and setter carries a JSONElement annotation naming the
 * JSON key and value class, so the serialization framework reads and writes one key per field from
 * either side. For passing between Android components, writeToParcel flattens the eleven fields in
 * a fixed sequence and CREATOR builds a new instance by reading them back in that same sequence.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionParam;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorTransactionParamImpl implements DrameLorTransactionParam {
    /**
     * The parcel layout does not follow this declaration order: duplicationCheck is declared
     * fourth but travels last, after campaignType.
     */
    public String token ;
    public String idCampaign;
    public String idMemberCard;
    public String duplicationCheck;
    public BigDecimal amount;
    public String idItem;

    public static final Parcelable.Creator<DrameLorTransactionParam> CREATOR = new Parcelable.Creator<DrameLorTransactionParam>() {
        @SuppressWarnings("unchecked")
        @Override
        public DrameLorTransactionParam createFromParcel(Parcel parcel) {
            // Reads by position only: each readValue must match the writeValue at the same index
            // in writeToParcel, so a new field has to be inserted at the same index in both
            // methods; a mismatch shifts every later value, and the casts then throw
            // ClassCastException or put a value into the wrong field.
            DrameLorTransactionParamImpl obj = new DrameLorTransactionParamImpl();
            obj.setToken((String)parcel.readValue(String.class.getClassLoader()));
            obj.setIdCampaign((String)parcel.readValue(String.class.getClassLoader()));
            obj.setIdMemberCard((String)parcel.readValue(String.class.getClassLoader()));
            // amount is read fourth because writeToParcel writes it fourth, right after
            // idMemberCard; a BigDecimal goes through Parcel's Serializable path and comes back as
            // an equal value.
            obj.setAmount((BigDecimal)parcel.readValue(BigDecimal.class.getClassLoader()));
            obj.setIdItem((String)parcel.readValue(String.class.getClassLoader()));
            obj.setIdPromotion((String)parcel.readValue(String.class.getClassLoader()));
            obj.setDescription((String)parcel.readValue(String.class.getClassLoader()));
            obj.setCardValue((String)parcel.readValue(String.class.getClassLoader()));
            obj.setUpdatedBalance((BigDecimal)parcel.readValue(BigDecimal.class.getClassLoader()));
            obj.setCampaignType((String)parcel.readValue(String.class.getClassLoader()));
            // duplicationCheck is read last to mirror the final writeValue in writeToParcel, even
            // though it is declared near the top.
            obj.setDuplicationCheck((String)parcel.readValue(String.class.getClassLoader()));
            return obj;
        }

        @Override
        public DrameLorTransactionParam[] newArray(int i) {
            // Parcelable contract: returns an array of the requested length with every slot null.
            return new DrameLorTransactionParam[i];
        }

    };

    public String idPromotion;
    public String description;
    public String cardValue;
    public BigDecimal updatedBalance;
    public String campaignType;

    /**
     * No-argument constructor used by CREATOR; every field starts null until a setter or the
     * parcel fills it.
     */
    public DrameLorTransactionParamImpl() {}

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return amount;
    }
    @Override
    @JSONElement(name = "campaignType", type = String.class)
    public String getCampaignType() {
        return campaignType;
    }
    @Override
    @JSONElement(name = "cardValue", type = String.class)
    public String getCardValue() {
        return cardValue;
    }
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return description;
    }
    @JSONElement(name = "duplicationCheck", type = String.class)
    public String getDuplicationCheck() {
        return duplicationCheck;
    }
    @JSONElement(name = "idCampaign", type = String.class)
    @Override
    public String getIdCampaign() {
        return idCampaign;
    }
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return idItem;
    }
    @Override
    @JSONElement(name = "idMemberCard", type = String.class)
    public String getIdMemberCard() {
        return idMemberCard;
    }
    @Override
    @JSONElement(name = "idPromotion", type = String.class)
    public String getIdPromotion() {
        return idPromotion;
    }
    @Override
    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return token;
    }
    @Override
    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    public BigDecimal getUpdatedBalance() {
        return updatedBalance;
    }
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public DrameLorTransactionParam setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }
    @JSONElement(name = "campaignType", type = String.class)
    public DrameLorTransactionParam setCampaignType(String campaignType) {
        this.campaignType = campaignType;
        return this;
    }
    @Override
    @JSONElement(name = "cardValue", type = String.class)
    public DrameLorTransactionParam setCardValue(String cardValue) {
        this.cardValue = cardValue;
        return this;
    }
    @JSONElement(name = "description", type = String.class)
    public DrameLorTransactionParam setDescription(String description) {
        this.description = description;
        return this;
    }
    @Override
    @JSONElement(name = "duplicationCheck", type = String.class)
    public DrameLorTransactionParam setDuplicationCheck(String duplicationCheck) {
        this.duplicationCheck = duplicationCheck;
        return this;
    }
    @Override
    @JSONElement(name = "idCampaign", type = String.class)
    public DrameLorTransactionParam setIdCampaign(String idCampaign) {
        this.idCampaign = idCampaign;
        return this;
    }
    @JSONElement(name = "idItem", type = String.class)
    public DrameLorTransactionParam setIdItem(String idItem) {
        this.idItem = idItem;
        return this;
    }
    @Override
    @JSONElement(name = "idMemberCard", type = String.class)
    public DrameLorTransactionParam setIdMemberCard(String idMemberCard) {
        this.idMemberCard = idMemberCard;
        return this;
    }
    @Override
    @JSONElement(name = "idPromotion", type = String.class)
    public DrameLorTransactionParam setIdPromotion(String idPromotion) {
        this.idPromotion = idPromotion;
        return this;
    }
    @Override
    @JSONElement(name = "token", type = String.class)
    public DrameLorTransactionParam setToken(String token) {
        this.token = token;
        return this;
    }
    @Override
    @JSONElement(name = "updatedBalance", type = BigDecimal.class)
    public DrameLorTransactionParam setUpdatedBalance(BigDecimal updatedBalance) {
        this.updatedBalance = updatedBalance;
        return this;
    }

    @Override
    public final int describeContents() {
        // Zero, because none of the fields holds a file descriptor, so no special contents flag
        // applies.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeValue stores a type tag before each value and a null tag for a null field, which
        // readValue turns back into null, so unset fields stay null after the round trip.
        parcel.writeValue(token);
        parcel.writeValue(idCampaign);
        parcel.writeValue(idMemberCard);
        parcel.writeValue(amount);
        parcel.writeValue(idItem);
        parcel.writeValue(idPromotion);
        parcel.writeValue(description);
        parcel.writeValue(cardValue);
        parcel.writeValue(updatedBalance);
        parcel.writeValue(campaignType);
        parcel.writeValue(duplicationCheck);
    }

    public DrameLorTransactionParamImpl(int i) {}
}
