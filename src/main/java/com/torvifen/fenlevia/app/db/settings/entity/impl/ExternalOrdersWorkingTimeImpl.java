/*
 * Stores one working-time slot: its start and duration, a cap on delivery order count, and
 * BigDecimal maxima for pieces ordered and order amount. Each field has a getter and a chaining
 * setter annotated with the same JSON key and type, and writeToParcel and CREATOR copy the five
 * fields through an Android Parcel. Every field is a nullable wrapper; Parcel.writeValue records a
 * null marker that readValue turns back into null, so unset values stay unset after a round trip.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkingTime;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class ExternalOrdersWorkingTimeImpl implements ExternalOrdersWorkingTime {
	
	public Integer start;
	@JSONElement(name="start", type=java.lang.Integer.class)
	public Integer getStart() { return this.start; }
	@JSONElement(name="start", type=java.lang.Integer.class)
	public ExternalOrdersWorkingTime setStart(Integer start) {
		this.start = start;
		return this;
	}

	public Integer duration;
	@JSONElement(name="duration", type=java.lang.Integer.class)
	public Integer getDuration() { return this.duration; }
	@JSONElement(name="duration", type=java.lang.Integer.class)
	public ExternalOrdersWorkingTime setDuration(Integer duration) {
		this.duration = duration;
		return this;
	}

	public Integer maximumDeliveryOrdersCount;
	@JSONElement(name="maximumDeliveryOrdersCount", type=java.lang.Integer.class)
	public Integer getMaximumDeliveryOrdersCount() { return this.maximumDeliveryOrdersCount; }
	@JSONElement(name="maximumDeliveryOrdersCount", type=java.lang.Integer.class)
	public ExternalOrdersWorkingTime setMaximumDeliveryOrdersCount(Integer maximumDeliveryOrdersCount) {
		this.maximumDeliveryOrdersCount = maximumDeliveryOrdersCount;
		return this;
	}

	public BigDecimal maximumPiecesOrdered;
	@JSONElement(name="maximumPiecesOrdered", type=java.math.BigDecimal.class)
	public BigDecimal getMaximumPiecesOrdered() { return this.maximumPiecesOrdered; }
	@JSONElement(name="maximumPiecesOrdered", type=java.math.BigDecimal.class)
	public ExternalOrdersWorkingTime setMaximumPiecesOrdered(BigDecimal maximumPiecesOrdered) {
		this.maximumPiecesOrdered = maximumPiecesOrdered;
		return this;
	}

	public BigDecimal maximumOrdersAmount;
	@JSONElement(name="maximumOrdersAmount", type=java.math.BigDecimal.class)
	public BigDecimal getMaximumOrdersAmount() { return this.maximumOrdersAmount; }
	@JSONElement(name="maximumOrdersAmount", type=java.math.BigDecimal.class)
	public ExternalOrdersWorkingTime setMaximumOrdersAmount(BigDecimal maximumOrdersAmount) {
		this.maximumOrdersAmount = maximumOrdersAmount;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that createFromParcel reads back one for one;
        // adding, removing or reordering a field here needs the same change there, or later values
        // land in the wrong fields or fail their casts.
        dest.writeValue(this.start);
        dest.writeValue(this.duration);
        dest.writeValue(this.maximumDeliveryOrdersCount);
        // BigDecimal has no Parcel case of its own, so writeValue stores it through Java
        // serialization and readValue restores it before the cast below.
        dest.writeValue(this.maximumPiecesOrdered);
        dest.writeValue(this.maximumOrdersAmount);
    }

    public static final Parcelable.Creator<ExternalOrdersWorkingTime> CREATOR = new Parcelable.Creator<ExternalOrdersWorkingTime>() {

		public ExternalOrdersWorkingTime createFromParcel(Parcel in) {
			ExternalOrdersWorkingTimeImpl instance = new ExternalOrdersWorkingTimeImpl();

            // Three Integers are read in a row, so a swapped write order among start, duration and
            // maximumDeliveryOrdersCount would not fail a cast; it would silently exchange the
            // values.
            instance.start = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.duration = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.maximumDeliveryOrdersCount = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.maximumPiecesOrdered = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            instance.maximumOrdersAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return instance;
		}

		public ExternalOrdersWorkingTime[] newArray(int size) {
			return new ExternalOrdersWorkingTime[size];
		}
	};

}
