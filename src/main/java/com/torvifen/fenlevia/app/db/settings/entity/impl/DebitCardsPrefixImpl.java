/*
 * Describes one card-prefix rule: an enabled flag, a prefix string and a BigDecimal buy limit.
 * DebitCardsSettingImpl names this class as the element type for its prefixes key and writes each
 * rule with Parcel.writeValue, which uses the writeToParcel and CREATOR defined here. The Parcel
 * layout is enabled, prefix, buyLimit, in that order on both sides.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.DebitCardsPrefix;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * DebitCardsPrefix Parcelable Implementation.
 */

public class DebitCardsPrefixImpl implements DebitCardsPrefix {

    public Boolean enabled;
    public String prefix;
    /**
     * The limit is kept as given, with no check for null, sign or scale.
     */
    public BigDecimal buyLimit;

    public DebitCardsPrefixImpl() {
    }

    @JSONElement(name = "enabled", type = Boolean.class)
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * The prefix is stored as a plain string, with no check on its length or its characters.
     */
    @JSONElement(name = "prefix", type = String.class)
    public String getPrefix() {
        return prefix;
    }

    @JSONElement(name = "buyLimit", type = BigDecimal.class)
    public BigDecimal getBuyLimit() {
        return buyLimit;
    }

    @JSONElement(name = "enabled", type = Boolean.class)
    public DebitCardsPrefix setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @JSONElement(name = "prefix", type = String.class)
    public DebitCardsPrefix setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    @JSONElement(name = "buyLimit", type = BigDecimal.class)
    public DebitCardsPrefix setBuyLimit(BigDecimal buyLimit) {
        this.buyLimit = buyLimit;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is enabled, prefix, buyLimit. createFromParcel reads in the same order.
        parcel.writeValue(this.enabled);
        parcel.writeValue(this.prefix);
        parcel.writeValue(this.buyLimit);
    }

    public static final Parcelable.Creator<DebitCardsPrefix> CREATOR = new Parcelable.Creator<DebitCardsPrefix>() {

        @Override
        public DebitCardsPrefix createFromParcel(Parcel parcel) {
            // The local is named prefix for the new instance, so the string that is read goes into
            // prefixValue.
            DebitCardsPrefixImpl prefix = new DebitCardsPrefixImpl();
            Boolean enabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            String prefixValue = (String) parcel.readValue(String.class.getClassLoader());
            // The limit is read last, matching its position in writeToParcel.
            BigDecimal limit = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            prefix.setEnabled(enabled);
            prefix.setPrefix(prefixValue);
            prefix.setBuyLimit(limit);
            return prefix;
        }

        @Override
        public DebitCardsPrefix[] newArray(int size) {
            return new DebitCardsPrefix[size];
        }
    };
}
