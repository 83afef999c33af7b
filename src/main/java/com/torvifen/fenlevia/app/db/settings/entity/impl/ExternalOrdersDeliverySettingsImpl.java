/*
 * Holds the delivery options of external-order settings as nine nullable values and moves them two
 * ways. The getter and setter pairs carry JSONElement annotations that name each JSON key and
 * value type. writeToParcel and CREATOR.createFromParcel copy the values through an Android
 * Parcel. The reader takes values back in exactly the order the writer puts them, so both
 * sequences must change together. The public fields can also be read and written directly,
 * bypassing the setters.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersDeliverySettings;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A plain data holder with no validation: any field may stay null, and no setter checks that a
 * fee, distance or time is positive.
 */
public class ExternalOrdersDeliverySettingsImpl implements ExternalOrdersDeliverySettings {

    /**
     * Every field uses a boxed type, so null stands for a value that was never set.
     * Parcel.writeValue records null with its own tag and readValue gives null back, so an unset
     * field stays unset after a parcel round trip.
     */
    public Boolean pickUpEnabled;
    public Boolean shippingEnabled;
    public Integer shippingMaxDistance;
    public Integer shippingAverageTime;
    /**
     * The fees and the threshold are BigDecimal, which Parcel.writeValue writes as a Serializable
     * object, so their scale survives the round trip: 4.50 comes back as 4.50, not 4.5.
     */
    public BigDecimal nationalShippingFee;
    public BigDecimal foreignShippingFee;
    public String shippingFeeDepartmentId;
    public Boolean otherDeliveryEnabled;
    public BigDecimal freeShippingThreshold;

    /**
     * Rebuilds an instance by reading the nine values in the order writeToParcel wrote them:
     * pick-up flag, shipping flag, maximum distance, average time, national fee, foreign fee,
     * department id, other-delivery flag, threshold. Each raw value is cast to its field type, so
     * a changed order on one side could throw ClassCastException or silently swap two values of
     * the same type.
     */
    public static final Parcelable.Creator<ExternalOrdersDeliverySettings> CREATOR = new Parcelable.Creator<ExternalOrdersDeliverySettings>() {

        @Override
        public ExternalOrdersDeliverySettings createFromParcel(Parcel in) {
            ExternalOrdersDeliverySettings instance = new ExternalOrdersDeliverySettingsImpl();
            instance.setPickUpEnabled(((Boolean) in.readValue((Boolean.class.getClassLoader()))));
            instance.setShippingEnabled(((Boolean) in.readValue((Boolean.class.getClassLoader()))));
            instance.setShippingMaxDistance(((Integer) in.readValue((Integer.class.getClassLoader()))));
            instance.setShippingAverageTime(((Integer) in.readValue((Integer.class.getClassLoader()))));
            instance.setNationalShippingFee(((BigDecimal) in.readValue((BigDecimal.class.getClassLoader()))));
            instance.setForeignShippingFee(((BigDecimal) in.readValue((BigDecimal.class.getClassLoader()))));
            instance.setShippingFeeDepartmentId(((String) in.readValue((String.class.getClassLoader()))));
            instance.setOtherDeliveryEnabled(((Boolean) in.readValue((Boolean.class.getClassLoader()))));
            instance.setFreeShippingThreshold(((BigDecimal) in.readValue((BigDecimal.class.getClassLoader()))));
            return instance;
        }

        @Override
        public ExternalOrdersDeliverySettings[] newArray(int size) {
            // The platform uses this to size arrays of this type when a Parcel holds several; the
            // entries start as null.
            return new ExternalOrdersDeliverySettings[size];
        }

    };

    @JSONElement(name = "pickUpEnabled", type = Boolean.class)
    public Boolean getPickUpEnabled() { return this.pickUpEnabled; }

    /**
     * Every setter stores its argument as given, null included, and returns this so several
     * settings can be set in one chained expression.
     */
    @JSONElement(name = "pickUpEnabled", type = Boolean.class)
    public ExternalOrdersDeliverySettings setPickUpEnabled(Boolean pickUpEnabled) {
        this.pickUpEnabled = pickUpEnabled;
        return this;
    }

    @JSONElement(name = "shippingEnabled", type = Boolean.class)
    public Boolean getShippingEnabled() { return this.shippingEnabled; }

    @JSONElement(name = "shippingEnabled", type = Boolean.class)
    public ExternalOrdersDeliverySettings setShippingEnabled(Boolean shippingEnabled) {
        this.shippingEnabled = shippingEnabled;
        return this;
    }

    @JSONElement(name = "shippingMaxDistance", type = Integer.class)
    public Integer getShippingMaxDistance() { return this.shippingMaxDistance; }

    @JSONElement(name = "shippingMaxDistance", type = Integer.class)
    public ExternalOrdersDeliverySettings setShippingMaxDistance(Integer shippingMaxDistance) {
        this.shippingMaxDistance = shippingMaxDistance;
        return this;
    }

    @JSONElement(name = "shippingAverageTime", type = Integer.class)
    public Integer getShippingAverageTime() { return this.shippingAverageTime; }

    @JSONElement(name = "shippingAverageTime", type = Integer.class)
    public ExternalOrdersDeliverySettings setShippingAverageTime(Integer shippingAverageTime) {
        this.shippingAverageTime = shippingAverageTime;
        return this;
    }

    @JSONElement(name = "nationalShippingFee", type = BigDecimal.class)
    public BigDecimal getNationalShippingFee() { return this.nationalShippingFee; }

    @JSONElement(name = "nationalShippingFee", type = BigDecimal.class)
    public ExternalOrdersDeliverySettings setNationalShippingFee(BigDecimal nationalShippingFee) {
        this.nationalShippingFee = nationalShippingFee;
        return this;
    }

    @JSONElement(name = "foreignShippingFee", type = BigDecimal.class)
    public BigDecimal getForeignShippingFee() { return this.foreignShippingFee; }

    @JSONElement(name = "foreignShippingFee", type = BigDecimal.class)
    public ExternalOrdersDeliverySettings setForeignShippingFee(BigDecimal foreignShippingFee) {
        this.foreignShippingFee = foreignShippingFee;
        return this;
    }

    @JSONElement(name = "shippingFeeDepartmentId", type = String.class)
    public String getShippingFeeDepartmentId() { return this.shippingFeeDepartmentId; }

    @JSONElement(name = "shippingFeeDepartmentId", type = String.class)
    public ExternalOrdersDeliverySettings setShippingFeeDepartmentId(String shippingFeeDepartmentId) {
        this.shippingFeeDepartmentId = shippingFeeDepartmentId;
        return this;
    }

    @JSONElement(name = "otherDeliveryEnabled", type = Boolean.class)
    public Boolean getOtherDeliveryEnabled() { return this.otherDeliveryEnabled; }

    @JSONElement(name = "otherDeliveryEnabled", type = Boolean.class)
    public ExternalOrdersDeliverySettings setOtherDeliveryEnabled(Boolean otherDeliveryEnabled) {
        this.otherDeliveryEnabled = otherDeliveryEnabled;
        return this;
    }

    @JSONElement(name = "freeShippingThreshold", type = BigDecimal.class)
    public BigDecimal getFreeShippingThreshold() { return this.freeShippingThreshold; }

    @JSONElement(name = "freeShippingThreshold", type = BigDecimal.class)
    public ExternalOrdersDeliverySettings setFreeShippingThreshold(BigDecimal freeShippingThreshold) {
        this.freeShippingThreshold = freeShippingThreshold;
        return this;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this flag reports.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes each field with writeValue, which prefixes a type tag, so nulls and BigDecimal values
     * need no special handling. The method is final, so a subclass cannot change the order CREATOR
     * expects.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pickUpEnabled);
        dest.writeValue(this.shippingEnabled);
        dest.writeValue(this.shippingMaxDistance);
        dest.writeValue(this.shippingAverageTime);
        dest.writeValue(this.nationalShippingFee);
        dest.writeValue(this.foreignShippingFee);
        dest.writeValue(this.shippingFeeDepartmentId);
        dest.writeValue(this.otherDeliveryEnabled);
        dest.writeValue(this.freeShippingThreshold);
    }

}
