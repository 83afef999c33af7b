/*
 * Describes one member card together with its card value, balance, token, a nested campaign, a
 * checked flag and a list of promotions, as filled by the annotation-driven JSON layer. Fields and
 * accessors use interface types, while the annotations name the concrete Impl classes to build for
 * the campaign and for each promotion. writeToParcel writes the six single fields one by one and
 * then a length-prefixed promo list. CREATOR.createFromParcel reads them back in exactly that
 * order, so a new field must be inserted at the same place in both methods.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorCampaign;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotion;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionCampaign;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorPromotionCampaignImpl implements DrameLorPromotionCampaign {

    /**
     * All fields are public and may be set without the setters. Any of them can be null, including
     * checked, which is a Boolean rather than a boolean.
     */
    public String idMemberCard;
    public String cardValue;
    /**
     * BigDecimal keeps the balance's decimal digits exact, unlike a double.
     */
    public BigDecimal balance;
    public String token;
    public DrameLorCampaign campaign;
    public Boolean checked;
    public List<DrameLorPromotion> promo;

    @JSONElement(name = "idMemberCard", type = String.class)
    @Override
    public String getIdMemberCard() {
        return idMemberCard;
    }

    @JSONElement(name = "idMemberCard", type = String.class)
    public DrameLorPromotionCampaign setIdMemberCard(String idMemberCard) {
        this.idMemberCard = idMemberCard;
        return this;
    }

    @JSONElement(name = "cardValue", type = String.class)
    public String getCardValue() {
        return cardValue;
    }

    @JSONElement(name = "cardValue", type = String.class)
    public DrameLorPromotionCampaign setCardValue(String cardValue) {
        this.cardValue = cardValue;
        return this;
    }

    @JSONElement(name = "balance", type = BigDecimal.class)
    @Override
    public BigDecimal getBalance() {
        return balance;
    }

    @JSONElement(name = "balance",type = BigDecimal.class)
    public DrameLorPromotionCampaign setBalance(BigDecimal balance) {
        this.balance = balance;
        return this;
    }

    @JSONElement(name = "token", type = String.class)
    @Override
    public String getToken() {
        return token;
    }

    @JSONElement(name = "token",type = String.class)
    public DrameLorPromotionCampaign setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * The annotation names DrameLorCampaignImpl as the concrete type so the deserializer can build
     * the nested object behind the interface-typed field.
     */
    @JSONElement(name = "campaign", type = DrameLorCampaignImpl.class)
    @Override
    public DrameLorCampaign getCampaign() {
        return campaign;
    }

    @JSONElement(name = "campaign", type = DrameLorCampaignImpl.class)
    public DrameLorPromotionCampaign setCampaign(DrameLorCampaign campaign) {
        this.campaign = campaign;
        return this;
    }

    /**
     * Each element is built as a DrameLorPromotionImpl and placed in an ArrayList, matching the
     * way the campaign annotation names its concrete type.
     */
    @JSONElement(name = "promo", type = ArrayList.class, generic = DrameLorPromotionImpl.class)
    @Override
    public List<DrameLorPromotion> getPromo() {
        return promo;
    }

    @JSONElement(name = "promo", type = ArrayList.class, generic = DrameLorPromotionImpl.class)
    public DrameLorPromotionCampaign setPromo(List<DrameLorPromotion> promo) {
        this.promo = promo;
        return this;
    }

    /**
     * Boolean keeps three states: true, false, and null when the flag was never set.
     */
    @JSONElement(name = "checked", type = Boolean.class)
    public Boolean getChecked() {
        return checked;
    }

    @JSONElement(name = "checked", type = Boolean.class)
    public DrameLorPromotionCampaign setChecked(Boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idMemberCard);
        dest.writeValue(this.cardValue);
        // BigDecimal is not Parcelable, so writeValue stores it through Java serialization.
        // Reading it back yields an equal value in a new object.
        dest.writeValue(this.balance);
        dest.writeValue(this.token);
        // Campaign and checked sit between token and the promo count, and createFromParcel depends
        // on that exact position.
        dest.writeValue(this.campaign);
        dest.writeValue(this.checked);
        // The list goes last, as a count followed by its elements. -1 stands for a null list so it
        // can be told apart from an empty one, which writes 0.
        if (this.promo != null) {
            dest.writeInt(this.promo.size());

            for (DrameLorPromotion value : this.promo) {
                dest.writeValue(value);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<DrameLorPromotionCampaign> CREATOR = new Parcelable.Creator<DrameLorPromotionCampaign>() {
        public DrameLorPromotionCampaign createFromParcel(Parcel source) {
            DrameLorPromotionCampaign obj = new DrameLorPromotionCampaignImpl();
            obj.setIdMemberCard((String) source.readValue(String.class.getClassLoader()));
            obj.setCardValue((String) source.readValue(String.class.getClassLoader()));
            obj.setBalance((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));
            obj.setToken((String) source.readValue(String.class.getClassLoader()));
            // Reads whatever object writeValue stored for the campaign. The cast only succeeds if
            // that object implements DrameLorCampaign.
            obj.setCampaign((DrameLorCampaign) source.readValue(DrameLorCampaign.class.getClassLoader()));
            obj.setChecked((Boolean) source.readValue(Boolean.class.getClassLoader()));
            // For example, a count of 3 reads three promotions and 0 sets an empty list. -1 leaves
            // promo null because setPromo is skipped.
            int ppromoSize = source.readInt();
            if (ppromoSize >= 0) {
                // A LinkedList replaces the ArrayList that the JSON path builds, so code using
                // getPromo should depend only on List.
                List<DrameLorPromotion> promo = new LinkedList<DrameLorPromotion>();

                for (int i = 0; i < ppromoSize; i++) {
                    DrameLorPromotion value = (DrameLorPromotion) source.readValue(DrameLorPromotion.class.getClassLoader());
                    promo.add(value);
                }

                obj.setPromo(promo);
            }
            return obj;
        }

        public DrameLorPromotionCampaign[] newArray(int size) {
            return new DrameLorPromotionCampaign[size];
        }

    };

}
