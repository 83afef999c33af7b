/*
 * Models one promotion with an id, a name, a sign string, a decimal value and a checked flag. The
 * annotated accessors fill it from JSON, and the Parcelable methods pass it between Android
 * components. writeToParcel and CREATOR.createFromParcel handle the five fields in one fixed
 * order, id first and checked last, and any change to that order in one method must be made in the
 * other.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotion;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorPromotionImpl implements DrameLorPromotion {

    /**
     * The field name differs from its JSON key: idPromotion is read and written under
     * "id_promotion" through getId_promotion and setId_promotion.
     */
    public String idPromotion;
    public String name;
    public String sign;
    /**
     * Held as a BigDecimal so the amount keeps its exact decimal digits. Over a Parcel it travels
     * through Java serialization inside writeValue.
     */
    public BigDecimal value;
    /**
     * A nullable Boolean, where null means the flag was never set, as distinct from false.
     */
    public Boolean checked;

    @JSONElement(name = "id_promotion", type = String.class)
    @Override
    public String getId_promotion() {
        return idPromotion;
    }

    @JSONElement(name = "id_promotion", type = String.class)
    public DrameLorPromotion setId_promotion(String idPromotion) {
        this.idPromotion = idPromotion;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    public String getName() {
        return name;
    }

    @JSONElement(name = "name", type = String.class)
    public DrameLorPromotion setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "sign", type = String.class)
    public String getSign() {
        return sign;
    }

    @JSONElement(name = "sign", type = String.class)
    public DrameLorPromotion setSign(String sign) {
        this.sign = sign;
        return this;
    }

    @JSONElement(name = "value", type = BigDecimal.class)
    public BigDecimal getValue() {
        return value;
    }

    @JSONElement(name = "value", type = BigDecimal.class)
    public DrameLorPromotion setValue(BigDecimal value) {
        this.value = value;
        return this;
    }

    @JSONElement(name = "checked", type = Boolean.class)
    public Boolean getChecked() {
        return checked;
    }

    @JSONElement(name = "checked", type = Boolean.class)
    public DrameLorPromotion setChecked(Boolean checked) {
        this.checked = checked;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three String fields are written first, so a reordering among them would swap values
        // silently rather than fail on a cast.
        dest.writeValue(this.idPromotion);
        dest.writeValue(this.name);
        dest.writeValue(this.sign);
        dest.writeValue(this.value);
        // checked is written last, so createFromParcel reads it last.
        dest.writeValue(this.checked);
    }

    public static final Parcelable.Creator<DrameLorPromotion> CREATOR = new Parcelable.Creator<DrameLorPromotion>() {
        public DrameLorPromotion createFromParcel(Parcel source) {
            // readValue returns null for any field that was null when written, so each setter may
            // receive null.
            DrameLorPromotion obj = new DrameLorPromotionImpl();
            obj.setId_promotion((String) source.readValue(String.class.getClassLoader()));
            obj.setName((String) source.readValue(String.class.getClassLoader()));
            obj.setSign((String) source.readValue(String.class.getClassLoader()));
            obj.setValue((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));
            obj.setChecked((Boolean) source.readValue(Boolean.class.getClassLoader()));
            return obj;
        }

        public DrameLorPromotion[] newArray(int size) {
            return new DrameLorPromotion[size];
        }

    };

}
