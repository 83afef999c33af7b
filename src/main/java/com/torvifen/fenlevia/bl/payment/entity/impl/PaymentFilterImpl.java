/*
 * Holds four optional string-array criteria for selecting payments (ids, payment systems, external
 * ids and document types) and carries them across Android Parcels. Each array is written as its
 * length followed by its elements, with -1 standing for null. The parcel order is ids, external
 * ids, payment systems, document types, which is not the order the fields are declared in, and the
 * private constructor reads them in that same parcel order.
 */
package com.torvifen.fenlevia.bl.payment.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.PaymentFilter;

public class PaymentFilterImpl implements PaymentFilter {

    /**
     * All four criteria are public arrays with no setters here. A null array means the criterion
     * is unset.
     */
    public String[] ids;
    public String[] paymentSystems;
    public String[] externalIds;
    public String[] documentTypes;

    public PaymentFilterImpl() {
    }

    // region PAYABLE PARCELABLE

    private PaymentFilterImpl(Parcel in) {
        // A length of -1 leaves the array null, and n reads n elements. For example, 0 followed by
        // nothing gives an empty ids array.
        int length = in.readInt();

        if (length >= 0) {
            ids = new String[length];
            for (int i = 0; i < length; i++) {
                ids[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        length = in.readInt();

        if (length >= 0) {
            externalIds = new String[length];
            for (int i = 0; i < length; i++) {
                externalIds[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        // Payment systems are read third, after external ids, to mirror writeToParcel. Reordering
        // either side alone would shift every later array.
        length = in.readInt();

        if (length >= 0) {
            paymentSystems = new String[length];
            for (int i = 0; i < length; i++) {
                paymentSystems[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }

        length = in.readInt();

        if (length >= 0) {
            documentTypes = new String[length];
            for (int i = 0; i < length; i++) {
                documentTypes[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // ids = {"7"} is written as 1, "7", and a null ids array is written as just -1.
        if (ids != null) {
            out.writeInt(ids.length);
            for (String operatorId : ids) {
                out.writeValue(operatorId);
            }
        } else {
            out.writeInt(-1);
        }

        if (externalIds != null) {
            out.writeInt(externalIds.length);
            for (String externalId : externalIds) {
                out.writeValue(externalId);
            }
        } else {
            out.writeInt(-1);
        }

        if (paymentSystems != null) {
            out.writeInt(paymentSystems.length);
            for (String paymentSystem : paymentSystems) {
                out.writeValue(paymentSystem);
            }
        } else {
            out.writeInt(-1);
        }

        // Document types are carried as plain strings here, written last.
        if (documentTypes != null) {
            out.writeInt(documentTypes.length);
            for (String documentType : documentTypes) {
                out.writeValue(documentType);
            }
        } else {
            out.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<PaymentFilter> CREATOR = new Parcelable.Creator<PaymentFilter>() {

        @Override
        public PaymentFilter createFromParcel(Parcel in) {
            return new PaymentFilterImpl(in);
        }

        @Override
        public PaymentFilter[] newArray(int size) {
            return new PaymentFilter[size];
        }
    };

    // endregion
}
