/*
 * Describes a preset variation with an id, a description, a receipt description, a localized
 * description, a percentage variation and an absolute variation, plus the inherited sync state.
 * Instances are passed between Android components as Parcelables. writeToParcel writes the
 * superclass data and then six values. CREATOR's parcel constructor restores the superclass part,
 * and the six fields are read back in the same order.
 */
package com.torvifen.fenlevia.dal.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.items.entity.DAOPresetVariation;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOPresetVariationImpl extends DAOSynchronizedEntityImpl implements DAOPresetVariation {

    //region CONSTANTS

    public static final Parcelable.Creator<DAOPresetVariation> CREATOR = new Parcelable.Creator<DAOPresetVariation>() {

        public DAOPresetVariation createFromParcel(Parcel parcel) {
            // The local variable shares its name with the interface; in these expressions Java
            // resolves it as the variable.
            DAOPresetVariationImpl DAOPresetVariation = new DAOPresetVariationImpl(parcel);
            DAOPresetVariation.id = (String) parcel.readValue(String.class.getClassLoader());
            DAOPresetVariation.description = (String) parcel.readValue(String.class.getClassLoader());
            DAOPresetVariation.descriptionReceipt = (String) parcel.readValue(String.class.getClassLoader());
            // BigDecimal values are serialised by writeValue and rebuilt by readValue; null stays
            // null.
            DAOPresetVariation.percentageVariation = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            // Read right after percentageVariation, mirroring the write order; swapping the two
            // would silently exchange the percentage and absolute values, since both are
            // BigDecimal.
            DAOPresetVariation.variation = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
            DAOPresetVariation.localizedDescription = (String) parcel.readValue(String.class.getClassLoader());
            return DAOPresetVariation;
        }

        // Array factory required by Parcelable.Creator.
        public DAOPresetVariation[] newArray(int supportedSize) {
            return new DAOPresetVariation[supportedSize];
        }

    };

    //endregion

    //region CONSTRUCTORS

    public DAOPresetVariationImpl() {
    }

    /**
     * Reads the superclass part of the parcel; the fields here are filled afterwards by
     * createFromParcel.
     */
    public DAOPresetVariationImpl(Parcel parcel) {
        super(parcel);
    }

    /**
     * Sets only the superclass state; the six fields stay null until they are assigned directly.
     */
    public DAOPresetVariationImpl(Long internalId, Date tsLastUpdate, Boolean needsSync) {
        super(internalId, tsLastUpdate, needsSync);
    }

    //endregion

    //region FIELDS

    public String id;
    public String description;
    public String descriptionReceipt;
    public BigDecimal percentageVariation;
    public BigDecimal variation;
    public String localizedDescription;

    //endregion

    //region Parcelable

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must precede the field writes so that the parcel constructor reads the superclass data
        // first.
        super.writeToParcel(parcel, flags);
        parcel.writeValue(this.id);
        parcel.writeValue(this.description);
        parcel.writeValue(this.descriptionReceipt);
        parcel.writeValue(this.percentageVariation);
        parcel.writeValue(this.variation);
        // The last value in the layout; a new field must be appended after it on both the write
        // and the read side.
        parcel.writeValue(this.localizedDescription);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    //endregion

    //region DAOPresetVariation

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getDescriptionReceipt() {
        return this.descriptionReceipt;
    }

    @Override
    public BigDecimal getPercentageVariation() {
        return this.percentageVariation;
    }

    @Override
    public BigDecimal getVariation() {
        return this.variation;
    }

    @Override
    public String getLocalizedDescription() {
        return this.localizedDescription;
    }

    //endregion

}
