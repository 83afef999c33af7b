/*
 * Pairs one promo id with one sales-point id as a mutable bean, with JSON annotations on its
 * accessors and setters that return this for chaining. writeToParcel writes the two ids in a fixed
 * order, and the CREATOR reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoFidelitySalesPoint;

import org.daltelin.framework.serialization.JSONElement;

public class AppPromoFidelitySalesPointImpl implements AppPromoFidelitySalesPoint {

    // region fields

    public Long idAppPromo;
    /**
     * Both ids are nullable Long values, and nothing here checks them.
     */
    public Long idFidelitySalesPoint;

    // endregion


    // region getters & setters
    @JSONElement(name = "idAppPromo", type = Long.class)
    public Long getIdAppPromo() {
        return this.idAppPromo;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public Long getIdFidelitySalesPoint() {
        return this.idFidelitySalesPoint;
    }

    @JSONElement(name = "idAppPromo", type = Long.class)
    public AppPromoFidelitySalesPoint setIdAppPromo(Long idAppPromo) {
        this.idAppPromo = idAppPromo;
        return this;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long.class)
    public AppPromoFidelitySalesPoint setIdFidelitySalesPoint(Long idFidelitySalesPoint) {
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
        // writeValue tags each Long, so a null id is written and read back as null.
        dest.writeValue(this.idAppPromo);
        dest.writeValue(this.idFidelitySalesPoint);
    }

    public AppPromoFidelitySalesPointImpl() {
    }

    public AppPromoFidelitySalesPointImpl(int ignored) {
    }

    public static final Parcelable.Creator<AppPromoFidelitySalesPoint> CREATOR = new Parcelable.Creator<AppPromoFidelitySalesPoint>() {
        @Override
        public final AppPromoFidelitySalesPoint createFromParcel(Parcel source) {
            AppPromoFidelitySalesPointImpl instance = new AppPromoFidelitySalesPointImpl();
            // The reads follow the write order: idAppPromo first, then idFidelitySalesPoint.
            instance.idAppPromo = (Long) source.readValue(Long.class.getClassLoader());
            instance.idFidelitySalesPoint = (Long) source.readValue(Long.class.getClassLoader());
            return instance;
        }

        public final AppPromoFidelitySalesPoint[] newArray(int size) {
            // Returns an array of the requested size with all slots null.
            return new AppPromoFidelitySalesPoint[size];
        }
    };

    // endregion

}
