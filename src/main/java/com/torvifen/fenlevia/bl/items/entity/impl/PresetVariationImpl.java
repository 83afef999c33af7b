/*
 * Holds a preset variation: a description, a receipt description, absolute and percentage
 * variation amounts, one localized description and a list of LocalizedString entries, on top of
 * the synchronized base fields. Getters and setters come in pairs under one JSONElement name, and
 * the setters return this so calls can be chained. Parceling writes the base fields, then five
 * scalar values, then the list as a count followed by its elements. The Parcel constructor reads
 * everything back in that order, so any new field needs a matching write and read at the same
 * position.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Preset variation entity.
 */
public class PresetVariationImpl extends SynchronizedEntityImpl implements PresetVariation {

    //region Entity fields.

    /**
     * Description.
     */
    private String mDescription;

    /**
     * DescriptionReceipt.
     */
    private String mDescriptionReceipt;

    /**
     * PercentageVariation.
     */
    private BigDecimal mPercentageVariation;

    /**
     * Variation.
     */
    private BigDecimal mVariation;

    /**
     * Locale description.
     */
    private String mLocalizedDescription;

    /**
     * Locale descriptions.
     */
    private List<LocalizedString> mLocalizedDescriptions;

    //endregion

    //region Constructors.

    /**
     * Constructor.
     */
    public PresetVariationImpl() {
    }

    /**
     * Constructor.
     * @param description           Description.
     * @param descriptionReceipt    Description receipt.
     * @param percentageVariation   PercentageVariation.
     * @param variation             Variation.
     * @param localizedDescription  Localize description.
     * @param localizedDescriptions Localize descriptions.
     * @param id                    ID.
     * @param date                  Date.
     * @param pending               Pending.
     * @param clock                 Clock.
     * @param guid                  GUID.
     */
    public PresetVariationImpl(String description, String descriptionReceipt,
                               BigDecimal percentageVariation, BigDecimal variation,
                               String localizedDescription, List<LocalizedString> localizedDescriptions,
                               Long id, Date date, Boolean pending,
                               Long clock, String guid) {
        // The base constructor sets id, date, pending, clock and guid before the own fields are
        // assigned.
        super(id, date, pending, clock, guid);
        mDescription = description;
        mDescriptionReceipt = descriptionReceipt;
        mPercentageVariation = percentageVariation;
        mVariation = variation;
        mLocalizedDescription = localizedDescription;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through this entity.
        mLocalizedDescriptions = localizedDescriptions;
    }

    //endregion

    //region Getters / Setters.

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public PresetVariation setDescription(String description) {
        mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "descriptionReceipt", type = String.class)
    public String getDescriptionReceipt() {
        return mDescriptionReceipt;
    }

    @Override
    @JSONElement(name = "descriptionReceipt", type = String.class)
    public PresetVariation setDescriptionReceipt(String descriptionReceipt) {
        mDescriptionReceipt = descriptionReceipt;
        return this;
    }

    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public BigDecimal getPercentageVariation() {
        return mPercentageVariation;
    }

    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public PresetVariation setPercentageVariation(BigDecimal percentageVariation) {
        mPercentageVariation = percentageVariation;
        return this;
    }

    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public BigDecimal getVariation() {
        return mVariation;
    }

    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public PresetVariation setVariation(BigDecimal variation) {
        mVariation = variation;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public PresetVariation setLocalizedDescription(String localizedDescription) {
        mLocalizedDescription = localizedDescription;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptions() {
        // The JSON mapping names ArrayList as the container type and LocalizedStringImpl as the
        // element class for this list.
        return mLocalizedDescriptions;
    }

    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public PresetVariation setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {
        mLocalizedDescriptions = localizedDescriptions;
        return this;
    }

    //endregion

    //region Parcelable.

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields lead the parcel because the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mDescriptionReceipt);
        dest.writeValue(mPercentageVariation);
        dest.writeValue(mVariation);
        dest.writeValue(mLocalizedDescription);
        // For example, two entries are written as 2 followed by each entry, an empty list as 0,
        // and a null list as -1. Each element goes through writeValue, so it must be of a type
        // Parcel.writeValue supports.
        if (mLocalizedDescriptions != null) {
            dest.writeInt(mLocalizedDescriptions.size());
            for (LocalizedString ls : mLocalizedDescriptions) {
                dest.writeValue(ls);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * super(in) must run first, since the base fields come first in the parcel.
     */
    public PresetVariationImpl(Parcel in) {
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mDescriptionReceipt = (String) in.readValue(String.class.getClassLoader());
        mPercentageVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mVariation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());
        // The count is read only after the five scalar values, matching the write order.
        int size = in.readInt();
        if (size >= 0) {
            // A list that was null on the write side stays null here. Any other list, whatever its
            // original type, is rebuilt as a LinkedList, and a count of 0 yields an empty list.
            mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                // The LocalizedString class loader resolves the element class that writeValue
                // recorded in the parcel.
                mLocalizedDescriptions.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Creator is typed to the interface, while createFromParcel itself returns the concrete
     * class.
     */
    public final static Parcelable.Creator<PresetVariation> CREATOR = new Parcelable.Creator<PresetVariation>() {

        public PresetVariationImpl createFromParcel(Parcel in) {
            return new PresetVariationImpl(in);
        }

        public PresetVariation[] newArray(int size) {
            // The array is typed to the interface, matching the Creator's type parameter.
            return (new PresetVariation[size]);
        }

    };

    //endregion
}
