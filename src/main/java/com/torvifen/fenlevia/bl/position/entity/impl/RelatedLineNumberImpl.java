/*
 * Holds a nullable line number and two nullable visibility flags, related and suggested, maps them
 * to JSON elements through annotated accessors, and carries them across Android Parcels.
 * writeToParcel writes the three values with writeValue in the order lineNumber, relatedVisible,
 * suggestedVisible, and CREATOR reads them back in that same order. The two methods must therefore
 * change together. Setters return this so that they can be chained.
 */
package com.torvifen.fenlevia.bl.position.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.position.entity.RelatedLineNumber;

import org.daltelin.framework.serialization.JSONElement;

public class RelatedLineNumberImpl implements RelatedLineNumber {

    public final static Creator<RelatedLineNumber> CREATOR = new Creator<RelatedLineNumber>() {
                @Override
                public RelatedLineNumber createFromParcel(final Parcel in) {
                    // The int constructor ignores its argument; the public fields are then
                    // assigned directly from the stream.
                    RelatedLineNumberImpl instance = new RelatedLineNumberImpl(0);
                    instance.lineNumber = (Integer) in.readValue(Integer.class.getClassLoader());
                    // Both flags are Booleans, so swapping these two reads would raise no error
                    // but would silently exchange the related and suggested values.
                    instance.relatedVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    instance.suggestedVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    return instance;
                }

                @Override
                public RelatedLineNumber[] newArray(final int size) {
                    return new RelatedLineNumber[size];
                }
            };

    // Attributi
    public Integer lineNumber;
    public Boolean relatedVisible;
    public Boolean suggestedVisible;


    // Costruttore
    public RelatedLineNumberImpl() {
    }

    public RelatedLineNumberImpl(int unused) {
    }

    // Proprietà
    @JSONElement(name = "lineNumber", type = Integer.class)
    public Integer getLineNumber() {
        return this.lineNumber;
    }
    @JSONElement(name = "relatedVisible", type = Boolean.class)
    public Boolean getRelatedVisible() {
        return this.relatedVisible;
    }
    @JSONElement(name = "suggestedVisible", type = Boolean.class)
    public Boolean getSuggestedVisible() {
        return this.suggestedVisible;
    }


    /**
     * Each setter carries the same JSON name as its getter, so one element maps to both
     * directions.
     */
    @Override
    @JSONElement(name = "lineNumber", type = Integer.class)
    public RelatedLineNumber setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }

    @Override
    @JSONElement(name = "relatedVisible", type = Boolean.class)
    public RelatedLineNumber setRelatedVisible(Boolean relatedVisible) {
        this.relatedVisible = relatedVisible;
        return this;
    }

    @Override
    @JSONElement(name = "suggestedVisible", type = Boolean.class)
    public RelatedLineNumber setSuggestedVisible(Boolean suggestedVisible) {
        this.suggestedVisible = suggestedVisible;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The order must match createFromParcel: lineNumber, relatedVisible, suggestedVisible.
        dest.writeValue(this.lineNumber);
        dest.writeValue(this.relatedVisible);
        dest.writeValue(this.suggestedVisible);
    }
}
