/*
 * One payment visibility entry: a String id and a nullable Boolean visibility flag, mapped to the
 * JSON keys id and isVisible and carried through an Android Parcel. PaymentVisibilitySettingImpl
 * declares this class as the JSON element type of its payments list.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.PaymentVisibilityValue;

import org.daltelin.framework.serialization.JSONElement;

public class PaymentVisibilityValueImpl implements PaymentVisibilityValue {
	
	public String id;
	@Override
	@JSONElement(name="id", type=java.lang.String.class)
	public String getId() { return this.id; }
	@JSONElement(name="id", type=java.lang.String.class)
	public PaymentVisibilityValue setId(String id) {
		this.id = id;
		return this;
	}

	public Boolean isVisible;
	@Override
	@JSONElement(name="isVisible", type=java.lang.Boolean.class)
	public Boolean getIsVisible() { return this.isVisible; }
	@JSONElement(name="isVisible", type=java.lang.Boolean.class)
	public PaymentVisibilityValue setIsVisible(Boolean isVisible) {
		this.isVisible = isVisible;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written before isVisible and CREATOR reads them in that order; each value is
        // preceded by a type tag, so a null in either field reads back as null.
        dest.writeValue(this.id);
        dest.writeValue(this.isVisible);
    }

    public static final Parcelable.Creator<PaymentVisibilityValue> CREATOR = new Parcelable.Creator<PaymentVisibilityValue>() {

		public PaymentVisibilityValue createFromParcel(Parcel in) {
			PaymentVisibilityValueImpl instance = new PaymentVisibilityValueImpl();

            instance.id = (String) in.readValue(String.class.getClassLoader());
            instance.isVisible = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return instance;
		}

		public PaymentVisibilityValue[] newArray(int size) {
			return new PaymentVisibilityValue[size];
		}
	};

}
