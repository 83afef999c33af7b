/*
 * Holds a filter made of two optional id arrays, one of promo ids and one of sales-point ids, with
 * JSON annotations on its accessors and Android Parcel support. Each array goes onto the parcel as
 * a length prefix, or -1 when it is null, followed by its elements. createFromParcel reads the two
 * blocks back in the same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoFidelitySalesPointFilter;

import org.daltelin.framework.serialization.JSONElement;

public class AppPromoFidelitySalesPointFilterImpl implements AppPromoFidelitySalesPointFilter {

    // region fields

    public Long[] idAppPromo;
    /**
     * Either array may be null, and writeToParcel and createFromParcel both handle that case.
     */
    public Long[] idFidelitySalesPoint;

    // endregion


    // region getters & setters
    @JSONElement(name = "idAppPromo", type = Long[].class)
    public Long[] getIdAppPromo() {
        return this.idAppPromo;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
    public Long[] getIdFidelitySalesPoint() {
        return this.idFidelitySalesPoint;
    }

    @JSONElement(name = "idAppPromo", type = Long[].class)
    public AppPromoFidelitySalesPointFilter setIdAppPromo(Long[] idAppPromo) {
        this.idAppPromo = idAppPromo;
        return this;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
    public AppPromoFidelitySalesPointFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
        this.idFidelitySalesPoint = idFidelitySalesPoint;
        return this;
    }

    // endregion

    // region Parcelable

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Example: idAppPromo = {1, 2} writes 2, then the values 1 and 2, before the sales-point
        // block starts.
        if (this.idAppPromo != null) {
            dest.writeInt(this.idAppPromo.length);
            for (Long elem : this.idAppPromo) {
                dest.writeValue(elem);
            }
        }
        else {
            // -1 encodes a null array, while an empty array writes 0. The reader therefore
            // restores null and empty arrays distinctly.
            dest.writeInt(-1);
        }
        // The second block follows the first directly, so the reader must finish all idAppPromo
        // elements before it reads this count.
        if (this.idFidelitySalesPoint != null) {
            dest.writeInt(this.idFidelitySalesPoint.length);
            for (Long elem : this.idFidelitySalesPoint) {
                dest.writeValue(elem);
            }
        }
        else {
            dest.writeInt(-1);
        }
    }

    public AppPromoFidelitySalesPointFilterImpl() {
    }

    public AppPromoFidelitySalesPointFilterImpl(int ignored) {
    }

    public static final Parcelable.Creator<AppPromoFidelitySalesPointFilter> CREATOR = new Parcelable.Creator<AppPromoFidelitySalesPointFilter>() {
        @Override
        public final AppPromoFidelitySalesPointFilter createFromParcel(Parcel source) {
            AppPromoFidelitySalesPointFilterImpl instance = new AppPromoFidelitySalesPointFilterImpl();
            {
                // A negative count skips allocation and leaves idAppPromo null.
                int count = source.readInt();
                if (count >= 0) {
                    instance.idAppPromo = new Long[count];
                    for (int i = 0; i < count; ++i) {
                        instance.idAppPromo[i] = (Long) source.readValue(Long.class.getClassLoader());
                    }
                }
            }
            {
                // This count is read only after the first block's elements are consumed, which
                // keeps the stream aligned.
                int count = source.readInt();
                if (count >= 0) {
                    instance.idFidelitySalesPoint = new Long[count];
                    for (int i = 0; i < count; ++i) {
                        instance.idFidelitySalesPoint[i] = (Long) source.readValue(Long.class.getClassLoader());
                    }
                }
            }
            // Elements written as null come back as null entries inside the rebuilt arrays.
            return instance;
        }

        public final AppPromoFidelitySalesPointFilter[] newArray(int size) {
            // Only allocates the array. The Parcel machinery fills the slots.
            return new AppPromoFidelitySalesPointFilter[size];
        }
    };

    // endregion

}
