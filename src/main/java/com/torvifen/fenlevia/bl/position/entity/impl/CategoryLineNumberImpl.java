/*
 * Holds one nullable Integer line number, maps it to a JSON "lineNumber" element through the
 * annotated getter and setter pair, and carries it across Android Parcels. writeToParcel writes
 * the value in a single writeValue slot and CREATOR reads it back from that slot, so a null value
 * survives the round trip.
 */
package com.torvifen.fenlevia.bl.position.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.position.entity.CategoryLineNumber;

import org.daltelin.framework.serialization.JSONElement;

public class CategoryLineNumberImpl implements CategoryLineNumber {

    public final static Creator<CategoryLineNumber> CREATOR = new Creator<CategoryLineNumber>() {
                @Override
                public CategoryLineNumber createFromParcel(final Parcel in) {
                    // CREATOR uses the int constructor, which ignores its argument, and then
                    // assigns the public field directly.
                    CategoryLineNumberImpl instance = new CategoryLineNumberImpl(0);
                    instance.lineNumber = (Integer) in.readValue(Integer.class.getClassLoader());
                    return instance;
                }

                @Override
                public CategoryLineNumber[] newArray(final int size) {
                    return new CategoryLineNumber[size];
                }
            };

    // Attributi
    public Integer lineNumber;


    // Costruttore
    public CategoryLineNumberImpl() {
    }

    public CategoryLineNumberImpl(int unused) {
    }

    // Proprietà
    @JSONElement(name = "lineNumber", type = Integer.class)
    public Integer getLineNumber() {
        return this.lineNumber;
    }

    @JSONElement(name = "lineNumber", type = Integer.class)
    public CategoryLineNumber setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
        // Returns this so that calls can be chained.
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Must stay in step with createFromParcel, which reads one value with readValue.
        dest.writeValue(this.lineNumber);
    }
}
