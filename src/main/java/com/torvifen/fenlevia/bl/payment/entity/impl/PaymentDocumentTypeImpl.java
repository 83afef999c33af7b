/*
 * Wraps a single CnDocumentType value so it can be passed through an Android Parcel. writeToParcel
 * and the private constructor handle only that value, using writeValue and readValue, so a null
 * type comes back as null.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.PaymentDocumentType;
import com.torvifen.fenlevia.bl.util.entity.enumeration.CnDocumentType;

public class PaymentDocumentTypeImpl implements PaymentDocumentType {

    /**
     * This public field has no accessors here and is assigned directly.
     */
    public CnDocumentType documentType;

    public PaymentDocumentTypeImpl() {

    }

    // region PAYABLE PARCELABLE

    private PaymentDocumentTypeImpl(Parcel in) {
        documentType = (CnDocumentType) in.readValue(CnDocumentType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(documentType);
    }

    /**
     * The creator returns instances typed as PaymentDocumentType.
     */
    public static final Parcelable.Creator<PaymentDocumentType> CREATOR = new Parcelable.Creator<PaymentDocumentType>() {

        @Override
        public PaymentDocumentType createFromParcel(Parcel in) {
            return new PaymentDocumentTypeImpl(in);
        }

        @Override
        public PaymentDocumentType[] newArray(int size) {
            return new PaymentDocumentType[size];
        }
    };

    // endregion
}
