/*
 * Carries a purchase-document query filter across Android Parcel boundaries: an optional array of
 * string ids, a from/to pair of numeric ids and a device id, all public and all nullable.
 * writeToParcel writes the ids as a length prefix, or -1 for a null array, followed by each value,
 * then the three Long values. CREATOR.createFromParcel reads that same layout back in the same
 * order, so the two methods must always change together.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseDocumentFilter;

public class PurchaseDocumentFilterImpl implements PurchaseDocumentFilter {

    public static final Parcelable.Creator<PurchaseDocumentFilter> CREATOR = new Parcelable.Creator<PurchaseDocumentFilter>() {
        @Override
        public PurchaseDocumentFilter createFromParcel(Parcel parcel) {
            PurchaseDocumentFilterImpl filter = new PurchaseDocumentFilterImpl();
            // A count of -1 restores a null array while 0 yields an empty one, so null and empty
            // stay distinct across the round trip.
            int sizeIds = parcel.readInt();
            if (sizeIds >= 0) {
                filter.ids = new String[sizeIds];
                for (int i = 0; i < sizeIds; i++) {
                    filter.ids[i] = (String) parcel.readValue(String.class.getClassLoader());
                }
            }
            // These three reads must follow the write order fromId, toId, deviceId, or the values
            // land in the wrong fields.
            filter.fromId = (Long) parcel.readValue(Long.class.getClassLoader());
            filter.toId = (Long) parcel.readValue(Long.class.getClassLoader());
            filter.deviceId = (Long) parcel.readValue(Long.class.getClassLoader());
            return filter;
        }

        @Override
        public PurchaseDocumentFilter[] newArray(int size) {
            return new PurchaseDocumentFilter[size];
        }
    };

    public String[] ids;
    public Long fromId;
    public Long toId;
    public Long deviceId;

    public PurchaseDocumentFilterImpl() {

    }

    // Same as the no-argument constructor; the argument is ignored.
    public PurchaseDocumentFilterImpl(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (ids != null) {
            parcel.writeInt(ids.length);
            for (String id : ids) {
                parcel.writeValue(id);
            }
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeValue(fromId);
        parcel.writeValue(toId);
        parcel.writeValue(deviceId);
    }
}
