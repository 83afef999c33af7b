/*
 * Holds delivery options for orders: enable flags for pick-up, shipping and another delivery kind,
 * national and foreign shipping fees, a free-shipping threshold, a department id for the shipping
 * fee, and a name and info text for the other delivery kind. Each field has a getter and a
 * chaining setter carrying the same JSON key and type, and writeToParcel and CREATOR move all nine
 * fields through an Android Parcel in one fixed order. OrdersSettingsValueImpl declares this class
 * as the JSON type of its delivery field.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.OrdersDeliverySettings;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class OrdersDeliverySettingsImpl implements OrdersDeliverySettings {
	
	/**
	 * The flags are Boolean wrappers, so null is a third state besides true and false; unboxing a
	 * null flag into a boolean throws a NullPointerException.
	 */
	public Boolean pickUpEnabled;
	@JSONElement(name="pickUpEnabled", type=java.lang.Boolean.class)
	public Boolean getPickUpEnabled() { return this.pickUpEnabled; }
	@JSONElement(name="pickUpEnabled", type=java.lang.Boolean.class)
	public OrdersDeliverySettings setPickUpEnabled(Boolean pickUpEnabled) {
		this.pickUpEnabled = pickUpEnabled;
		return this;
	}

	public Boolean shippingEnabled;
	@JSONElement(name="shippingEnabled", type=java.lang.Boolean.class)
	public Boolean getShippingEnabled() { return this.shippingEnabled; }
	@JSONElement(name="shippingEnabled", type=java.lang.Boolean.class)
	public OrdersDeliverySettings setShippingEnabled(Boolean shippingEnabled) {
		this.shippingEnabled = shippingEnabled;
		return this;
	}

	public Boolean otherDeliveryEnabled;
	@JSONElement(name="otherDeliveryEnabled", type=java.lang.Boolean.class)
	public Boolean getOtherDeliveryEnabled() { return this.otherDeliveryEnabled; }
	@JSONElement(name="otherDeliveryEnabled", type=java.lang.Boolean.class)
	public OrdersDeliverySettings setOtherDeliveryEnabled(Boolean otherDeliveryEnabled) {
		this.otherDeliveryEnabled = otherDeliveryEnabled;
		return this;
	}

	/**
	 * Fees and the threshold use BigDecimal, so amounts keep their exact decimal digits instead of
	 * being rounded as float or double would.
	 */
	public BigDecimal nationalShippingFee;
	@JSONElement(name="nationalShippingFee", type=java.math.BigDecimal.class)
	public BigDecimal getNationalShippingFee() { return this.nationalShippingFee; }
	@JSONElement(name="nationalShippingFee", type=java.math.BigDecimal.class)
	public OrdersDeliverySettings setNationalShippingFee(BigDecimal nationalShippingFee) {
		this.nationalShippingFee = nationalShippingFee;
		return this;
	}

	public BigDecimal foreignShippingFee;
	@JSONElement(name="foreignShippingFee", type=java.math.BigDecimal.class)
	public BigDecimal getForeignShippingFee() { return this.foreignShippingFee; }
	@JSONElement(name="foreignShippingFee", type=java.math.BigDecimal.class)
	public OrdersDeliverySettings setForeignShippingFee(BigDecimal foreignShippingFee) {
		this.foreignShippingFee = foreignShippingFee;
		return this;
	}

	public String shippingFeeDepartmentId;
	@JSONElement(name="shippingFeeDepartmentId", type=java.lang.String.class)
	public String getShippingFeeDepartmentId() { return this.shippingFeeDepartmentId; }
	@JSONElement(name="shippingFeeDepartmentId", type=java.lang.String.class)
	public OrdersDeliverySettings setShippingFeeDepartmentId(String shippingFeeDepartmentId) {
		this.shippingFeeDepartmentId = shippingFeeDepartmentId;
		return this;
	}

	public String otherDeliveryName;
	@Override
	@JSONElement(name="otherDeliveryName", type=java.lang.String.class)
	public String getOtherDeliveryName() { return this.otherDeliveryName; }
	@JSONElement(name="otherDeliveryName", type=java.lang.String.class)
	public OrdersDeliverySettings setOtherDeliveryName(String otherDeliveryName) {
		this.otherDeliveryName = otherDeliveryName;
		return this;
	}

	public String otherDeliveryInfo;
	@Override
	@JSONElement(name="otherDeliveryInfo", type=java.lang.String.class)
	public String getOtherDeliveryInfo() { return this.otherDeliveryInfo; }
	@JSONElement(name="otherDeliveryInfo", type=java.lang.String.class)
	public OrdersDeliverySettings setOtherDeliveryInfo(String otherDeliveryInfo) {
		this.otherDeliveryInfo = otherDeliveryInfo;
		return this;
	}

	public BigDecimal freeShippingThreshold;
	@JSONElement(name="freeShippingThreshold", type=java.math.BigDecimal.class)
	public BigDecimal getFreeShippingThreshold() { return this.freeShippingThreshold; }
	@JSONElement(name="freeShippingThreshold", type=java.math.BigDecimal.class)
	public OrdersDeliverySettings setFreeShippingThreshold(BigDecimal freeShippingThreshold) {
		this.freeShippingThreshold = freeShippingThreshold;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is pickUpEnabled, shippingEnabled, otherDeliveryEnabled, the two fees,
        // the department id, the other-delivery name and info, then the threshold.
        // createFromParcel reads in that same order, and readValue returns whatever value comes
        // next. A mismatch therefore shows up as a ClassCastException, or, among neighbours of one
        // type such as the three flags, as values silently landing in the wrong field.
        dest.writeValue(this.pickUpEnabled);
        dest.writeValue(this.shippingEnabled);
        dest.writeValue(this.otherDeliveryEnabled);
        // writeValue has no BigDecimal case of its own and falls back to Java serialization, which
        // readValue undoes before the cast.
        dest.writeValue(this.nationalShippingFee);
        dest.writeValue(this.foreignShippingFee);
        dest.writeValue(this.shippingFeeDepartmentId);
        dest.writeValue(this.otherDeliveryName);
        dest.writeValue(this.otherDeliveryInfo);
        dest.writeValue(this.freeShippingThreshold);
    }

    public static final Parcelable.Creator<OrdersDeliverySettings> CREATOR = new Parcelable.Creator<OrdersDeliverySettings>() {

		public OrdersDeliverySettings createFromParcel(Parcel in) {
			// The instance is created empty and its fields are assigned directly, without going
			// through the setters.
			OrdersDeliverySettingsImpl instance = new OrdersDeliverySettingsImpl();

            instance.pickUpEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.shippingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.otherDeliveryEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.nationalShippingFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.foreignShippingFee = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.shippingFeeDepartmentId = (String) in.readValue(String.class.getClassLoader());
            instance.otherDeliveryName = (String) in.readValue(String.class.getClassLoader());
            instance.otherDeliveryInfo = (String) in.readValue(String.class.getClassLoader());
            // The threshold is read last, matching its position at the end of writeToParcel.
            instance.freeShippingThreshold = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return instance;
		}

		// newArray only allocates an array of the interface type with the requested length; the
		// Parcel framework fills it.
		public OrdersDeliverySettings[] newArray(int size) {
			return new OrdersDeliverySettings[size];
		}
	};

}
