/*
 * Represents one item made of an id, a description and a decimal step, mapped to JSON keys by the
 * paired annotations on each accessor and passed between Android components as a Parcelable.
 * writeToParcel writes id, description and step in that order, and CREATOR reads them back in that
 * order with matching casts. A field added to only one of the two methods breaks the read of every
 * value after it.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorItem;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorItemImpl implements DrameLorItem {

    public String id;
    public String description;
    /**
     * BigDecimal keeps the step exact. For example, 0.05 stays 0.05, whereas a double would hold a
     * nearby binary value.
     */
    public BigDecimal step;

    public DrameLorItemImpl() {
    }

    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return id;
    }

    @JSONElement(name = "id", type = String.class)
    public DrameLorItem setId(String value) {
        this.id = value;
        return this;
    }

    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return description;
    }

    @JSONElement(name = "description", type = String.class)
    public DrameLorItem setDescription(String value) {
        this.description = value;
        return this;
    }

    @JSONElement(name = "step", type = BigDecimal.class)
    @Override
    public BigDecimal getStep() {
        return step;
    }

    @JSONElement(name = "step", type = BigDecimal.class)
    public DrameLorItem setStep(BigDecimal value) {
        this.step = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorItem> CREATOR = new Parcelable.Creator<DrameLorItem>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorItem createFromParcel(Parcel in) {
            DrameLorItemImpl instance = new DrameLorItemImpl();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.description = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue sends a BigDecimal as a Serializable, so this read deserializes it before
            // the cast. A null step comes back as null.
            instance.step = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            return instance;
        }

        public DrameLorItem[] newArray(int size) {
            return (new DrameLorItem[size]);
        }

    };

    @Override
    public int describeContents() {
        // 0 says that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three writes form the format that createFromParcel reads back field by field.
        dest.writeValue(id);
        dest.writeValue(description);
        dest.writeValue(step);
    }

}
