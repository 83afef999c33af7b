/*
 * Describes one accepted payment method of external orders: a payment type enum plus two profile
 * ids, one numeric and one a string. The three values travel as JSON through the annotated getters
 * and setters. They also travel through an Android Parcel, written by writeToParcel and read back
 * by CREATOR in the order type, numeric id, string id.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersPayment;
import com.torvifen.fenlevia.app.db.settings.entity.enumeration.ExternalOrdersPaymentType;

import org.daltelin.framework.serialization.JSONElement;

public class ExternalOrdersPaymentImpl implements ExternalOrdersPayment {

    /**
     * Which profile id is filled for a given payment type is not checked here; any combination,
     * including all nulls, is stored.
     */
    public ExternalOrdersPaymentType paymentType;
    public Long tsPayProfileId;
    public String stripeProfileId;

    public static final Parcelable.Creator<ExternalOrdersPayment> CREATOR = new Parcelable.Creator<ExternalOrdersPayment>() {

        @Override
        public ExternalOrdersPayment createFromParcel(Parcel in) {
            ExternalOrdersPayment instance = new ExternalOrdersPaymentImpl();
            // writeValue writes the enum as a Serializable, so it is restored by constant name. A
            // parcel carrying a name the reading code's enum lacks cannot be read back.
            instance.setPaymentType(((ExternalOrdersPaymentType) in.readValue((ExternalOrdersPaymentType.class.getClassLoader()))));
            instance.setTsPayProfileId(((Long) in.readValue((Long.class.getClassLoader()))));
            instance.setStripeProfileId(((String) in.readValue((String.class.getClassLoader()))));
            return instance;
        }

        @Override
        public ExternalOrdersPayment[] newArray(int size) {
            return new ExternalOrdersPayment[size];
        }

    };

    @JSONElement(name = "paymentType", type = ExternalOrdersPaymentType.class)
    public ExternalOrdersPaymentType getPaymentType() { return this.paymentType; }

    @JSONElement(name = "paymentType", type = ExternalOrdersPaymentType.class)
    public ExternalOrdersPayment setPaymentType(ExternalOrdersPaymentType paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    @JSONElement(name = "tsPayProfileId", type = Long.class)
    public Long getTsPayProfileId() { return this.tsPayProfileId; }

    @JSONElement(name = "tsPayProfileId", type = Long.class)
    public ExternalOrdersPayment setTsPayProfileId(Long tsPayProfileId) {
        this.tsPayProfileId = tsPayProfileId;
        return this;
    }

    @JSONElement(name = "stripeProfileId", type = String.class)
    public String getStripeProfileId() { return this.stripeProfileId; }

    @JSONElement(name = "stripeProfileId", type = String.class)
    public ExternalOrdersPayment setStripeProfileId(String stripeProfileId) {
        this.stripeProfileId = stripeProfileId;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in createFromParcel, since the parcel stores
        // no field names.
        dest.writeValue(this.paymentType);
        dest.writeValue(this.tsPayProfileId);
        dest.writeValue(this.stripeProfileId);
    }


}
