/*
 * Holds a list of payment visibility entries, mapped to JSON as an ArrayList of
 * PaymentVisibilityValueImpl and parcelled as a count followed by each entry.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.PaymentVisibilitySetting;
import com.torvifen.fenlevia.app.db.settings.entity.PaymentVisibilityValue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class PaymentVisibilitySettingImpl implements PaymentVisibilitySetting {
	
	public List<PaymentVisibilityValue> payments;
	@Override
	@JSONElement(name="payments", type=java.util.ArrayList.class, generic=PaymentVisibilityValueImpl.class)
	public List<PaymentVisibilityValue> getPayments() { return this.payments; }
	@JSONElement(name="payments", type=java.util.ArrayList.class, generic=PaymentVisibilityValueImpl.class)
	public PaymentVisibilitySetting setPayments(List<PaymentVisibilityValue> payments) {
		this.payments = payments;
		return this;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as -1 and an empty one as 0; createFromParcel leaves payments
        // null only for a negative count.
        if(this.payments != null) {
			dest.writeInt(this.payments.size());
			for(PaymentVisibilityValue value : this.payments) {
				dest.writeValue(value);
			} 
		} else dest.writeInt(-1);
    }

    public static final Parcelable.Creator<PaymentVisibilitySetting> CREATOR = new Parcelable.Creator<PaymentVisibilitySetting>() {

		public PaymentVisibilitySetting createFromParcel(Parcel in) {
			PaymentVisibilitySettingImpl instance = new PaymentVisibilitySettingImpl();

			int sizePayments = in.readInt();
			if(sizePayments >= 0) {
				// The restored list is a LinkedList, whatever list class was written.
				instance.payments = new LinkedList<>();
				for(int i = 0 ; i < sizePayments ; i++) {
					// Each entry is rebuilt by readValue through the CREATOR named in the parcel;
					// a two-entry list, for example, is read as count 2 followed by two entries.
					instance.payments.add((PaymentVisibilityValue) in.readValue(PaymentVisibilityValue.class.getClassLoader()));
				}
			}
            return instance;
		}

		public PaymentVisibilitySetting[] newArray(int size) {
			return new PaymentVisibilitySetting[size];
		}
	};

}
