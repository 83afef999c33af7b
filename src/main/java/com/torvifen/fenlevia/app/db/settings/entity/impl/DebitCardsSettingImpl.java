/*
 * Holds the debit-card settings: a debit-cards flag, a prefixed-cards flag, a list of prefix rules
 * and a buy limit for custom cards. For JSON, the prefixes key names ArrayList and
 * DebitCardsPrefixImpl as its concrete types. The Parcel layout is the two flags, then a list
 * length (-1 for a null list), then each rule, then the limit. CREATOR mirrors that order and
 * rebuilds the list as a LinkedList.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.DebitCardsPrefix;
import com.torvifen.fenlevia.app.db.settings.entity.DebitCardsSetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * DebitCardsSetting Parcelable Implementation.
 */

public class DebitCardsSettingImpl implements DebitCardsSetting {

    public Boolean debitCardsEnabled;
    public Boolean prefixedCardsEnabled;
    /**
     * The list is held by reference. The setter stores the caller's list and the getter returns
     * that same list, so changes made through either reference show up here.
     */
    public List<DebitCardsPrefix> prefixes;
    public BigDecimal customCardsBuyLimit;

    public DebitCardsSettingImpl() {
    }

    @JSONElement(name = "debitCardsEnabled", type = Boolean.class)
    public Boolean getDebitCardsEnabled() {
        return debitCardsEnabled;
    }

    @JSONElement(name = "prefixedCardsEnabled", type = Boolean.class)
    public Boolean getPrefixedCardsEnabled() {
        return prefixedCardsEnabled;
    }

    /**
     * ArrayList and DebitCardsPrefixImpl are named as the concrete list and element classes for
     * this key, because the field type is only the List interface.
     */
    @JSONElement(name = "prefixes", type = ArrayList.class, generic = DebitCardsPrefixImpl.class)
    public List<DebitCardsPrefix> getPrefixes() {
        return prefixes;
    }

    @JSONElement(name = "customCardsBuyLimit", type = BigDecimal.class)
    public BigDecimal getCustomCardsBuyLimit() {
        return customCardsBuyLimit;
    }

    @JSONElement(name = "debitCardsEnabled", type = Boolean.class)
    public DebitCardsSetting setDebitCardsEnabled(Boolean debitCardsEnabled) {
        this.debitCardsEnabled = debitCardsEnabled;
        return this;
    }

    @JSONElement(name = "prefixedCardsEnabled", type = Boolean.class)
    public DebitCardsSetting setPrefixedCardsEnabled(Boolean prefixedCardsEnabled) {
        this.prefixedCardsEnabled = prefixedCardsEnabled;
        return this;
    }

    @JSONElement(name = "prefixes", type = ArrayList.class, generic = DebitCardsPrefixImpl.class)
    public DebitCardsSetting setPrefixes(List<DebitCardsPrefix> prefixes) {
        this.prefixes = prefixes;
        return this;
    }

    @JSONElement(name = "customCardsBuyLimit", type = BigDecimal.class)
    public DebitCardsSetting setCustomCardsBuyLimit(BigDecimal customCardsBuyLimit) {
        this.customCardsBuyLimit = customCardsBuyLimit;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.debitCardsEnabled);
        parcel.writeValue(this.prefixedCardsEnabled);

        // A length of -1 marks a null list, so an empty list (written as 0) stays distinct from
        // one that is absent. For example, two prefixes write 2 and then both elements.
        int size = prefixes != null ? prefixes.size() : -1;
        parcel.writeInt(size);
        // Each rule goes through writeValue, which for a Parcelable records its class name, so
        // readValue can find that class's CREATOR. A null element is written as a tagged null.
        if (prefixes != null)
            for (DebitCardsPrefix prefix : prefixes)
                parcel.writeValue(prefix);

        parcel.writeValue(this.customCardsBuyLimit);
    }

    public static final Parcelable.Creator<DebitCardsSetting> CREATOR = new Parcelable.Creator<DebitCardsSetting>() {

        @Override
        public DebitCardsSetting createFromParcel(Parcel parcel) {
            DebitCardsSettingImpl setting = new DebitCardsSettingImpl();

            Boolean debitCardsEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            // This local holds the second flag written, prefixedCardsEnabled, and is stored
            // through setPrefixedCardsEnabled.
            Boolean customCardsEnabled = (Boolean) parcel.readValue(Boolean.class.getClassLoader());

            setting.setDebitCardsEnabled(debitCardsEnabled);
            setting.setPrefixedCardsEnabled(customCardsEnabled);

            int size = parcel.readInt();
            // A negative length skips setPrefixes, which leaves the field null. A length of 0
            // gives an empty list.
            if (size >= 0) {
                // The rebuilt list is a LinkedList, whereas JSON input yields an ArrayList.
                // Index-based access on it costs linear time.
                List<DebitCardsPrefix> prefixes = new LinkedList<>();
                for (int i = 0; i < size; i++)
                    prefixes.add((DebitCardsPrefix) parcel.readValue(DebitCardsPrefix.class.getClassLoader()));
                setting.setPrefixes(prefixes);
            }

            // The limit is read only after every list element, because writeToParcel wrote it
            // last.
            BigDecimal limit = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            setting.setCustomCardsBuyLimit(limit);

            return setting;
        }

        @Override
        public DebitCardsSetting[] newArray(int size) {
            return new DebitCardsSetting[size];
        }
    };
}
