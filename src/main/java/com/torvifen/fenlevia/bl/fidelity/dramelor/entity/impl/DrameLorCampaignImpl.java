/*
 * Describes one campaign with text fields, two decimal ratios and two integer expiry fields,
 * mapped to JSON keys by the paired getter and setter annotations and sent between Android
 * components as a Parcelable. writeToParcel emits the seven fields in declaration order, and
 * CREATOR reads them back in that same order with a cast to each field's type. Reordering or
 * adding a field on one side only shifts every later value and can make a cast fail. Integer and
 * BigDecimal are reference types, so every field can be null on both paths.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorCampaign;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorCampaignImpl implements DrameLorCampaign {

    public String id;
    public String name;
    public String tipo;
    /**
     * BigDecimal holds decimal values exactly. For example, 0.1 is kept as written, whereas a
     * double would store a nearby binary value.
     */
    public BigDecimal ratio_point;
    public BigDecimal ratio_discount;
    /**
     * Boxed, so a missing value stays null instead of defaulting to 0.
     */
    public Integer expire;
    public Integer expire_in_days;

    public DrameLorCampaignImpl() {
    }

    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return id;
    }

    @JSONElement(name = "id", type = String.class)
    public DrameLorCampaign setId(String value) {
        this.id = value;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    public String getName() {
        return name;
    }

    @JSONElement(name = "name", type = String.class)
    public DrameLorCampaign setName(String value) {
        this.name = value;
        return this;
    }

    /**
     * This is the only annotation in the class that also sets bind. The getter and the setter
     * carry identical annotation values, and keeping them matched keeps reading and writing of
     * this property aligned.
     */
    @JSONElement(bind = "type", name = "tipo", type = String.class)
    @Override
    public String getTipo() {
        return tipo;
    }

    @JSONElement(bind = "type", name = "tipo", type = String.class)
    public DrameLorCampaign setTipo(String value) {
        this.tipo = value;
        return this;
    }

    @JSONElement(name = "ratio_point", type = BigDecimal.class)
    public BigDecimal getRatio_point() {
        return ratio_point;
    }

    @JSONElement(name = "ratio_point", type = BigDecimal.class)
    public DrameLorCampaign setRatio_point(BigDecimal value) {
        this.ratio_point = value;
        return this;
    }

    @JSONElement(name = "ratio_discount", type = BigDecimal.class)
    public BigDecimal getRatio_discount() {
        return ratio_discount;
    }

    @JSONElement(name = "ratio_discount", type = BigDecimal.class)
    public DrameLorCampaign setRatio_discount(BigDecimal value) {
        this.ratio_discount = value;
        return this;
    }

    @JSONElement(name = "expire", type = Integer.class)
    public Integer getExpire() {
        return expire;
    }

    @JSONElement(name = "expire", type = Integer.class)
    public DrameLorCampaign setExpire(Integer value) {
        this.expire = value;
        return this;
    }

    @JSONElement(name = "expire_in_days", type = Integer.class)
    public Integer getExpire_in_days() {
        return expire_in_days;
    }

    @JSONElement(name = "expire_in_days", type = Integer.class)
    public DrameLorCampaign setExpire_in_days(Integer value) {
        this.expire_in_days = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorCampaign> CREATOR = new Parcelable.Creator<DrameLorCampaign>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorCampaign createFromParcel(Parcel in) {
            DrameLorCampaignImpl instance = new DrameLorCampaignImpl();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.tipo = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue stores a BigDecimal as a Serializable, so this read deserializes it
            // before the cast. A null ratio comes back as null.
            instance.ratio_point = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            instance.ratio_discount = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
            // Integer has its own type tag in the parcel, so a null expire stays null here rather
            // than turning into 0.
            instance.expire = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.expire_in_days = ((Integer) in.readValue((Integer.class.getClassLoader())));
            return instance;
        }

        public DrameLorCampaign[] newArray(int size) {
            return (new DrameLorCampaign[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these seven writes is the format that createFromParcel reads, one value per
        // field.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(tipo);
        dest.writeValue(ratio_point);
        dest.writeValue(ratio_discount);
        dest.writeValue(expire);
        dest.writeValue(expire_in_days);
    }

}
