/*
 * Holds four nullable values, its own id, idPromo, idBillItem and a BigDecimal variation, and
 * moves them through Android Parcels. writeToParcel and the CREATOR use the same fixed order, so a
 * change on one side must be mirrored on the other.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo;

import java.math.BigDecimal;

public class DAOBillItemPromoImpl implements DAOBillItemPromo {
    public static final Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo> CREATOR = new Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo>() {
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo createFromParcel(Parcel in) {
            // The int argument is ignored, so the object starts with all four fields null before
            // the reads.
            DAOBillItemPromoImpl impl = new DAOBillItemPromoImpl(0);
            impl.id = (String) in.readValue(String.class.getClassLoader());
            impl.idPromo = (String) in.readValue(String.class.getClassLoader());
            impl.idBillItem = (String) in.readValue(String.class.getClassLoader());
            // variation goes through Java serialization inside the Parcel, so its scale is kept.
            impl.variation = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return impl;
        }

        public final com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo[] newArray(int size) {
            return new com.torvifen.fenlevia.dal.bill.entity.DAOBillItemPromo[size];
        }
    };
    public String id;
    public String idPromo;
    public String idBillItem;
    public BigDecimal variation;

    public DAOBillItemPromoImpl() {
    }

    /**
     * The write order id, idPromo, idBillItem, variation must match the reads in createFromParcel.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idPromo);
        dest.writeValue(this.idBillItem);
        dest.writeValue(this.variation);
    }

    public final int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdBillItem() {
        return this.idBillItem;
    }

    public final String getIdPromo() {
        return this.idPromo;
    }

    public final BigDecimal getVariation() {
        return this.variation;
    }

    /**
     * Ignores its argument and sets no field.
     */
    public DAOBillItemPromoImpl(int i) {
    }
}
