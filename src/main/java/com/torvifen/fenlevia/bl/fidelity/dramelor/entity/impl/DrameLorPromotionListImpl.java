/*
 * Wraps the list of promotions from a JSON response and carries it through a Parcel as a count
 * followed by each promotion. createFromParcel reads the count first and then exactly that many
 * values, so the two methods share one format. A null list and an empty list stay distinct across
 * the round trip.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotion;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Wraps the "promotion" JSON array. Its elements are deserialized as DrameLorPromotionImpl.
 */
public class DrameLorPromotionListImpl implements DrameLorPromotionList {

    /**
     * Null until set, and writeToParcel keeps null apart from empty in the parcel.
     */
    public List<DrameLorPromotion> promotion;

    @JSONElement(name = "promotion", type = ArrayList.class, generic = DrameLorPromotionImpl.class)
    public List<DrameLorPromotion> getPromotion() {
        return promotion;
    }

    @JSONElement(name = "promotion", type = ArrayList.class, generic = DrameLorPromotionImpl.class)
    public DrameLorPromotionList setPromotion(List<DrameLorPromotion> promotion) {
        this.promotion = promotion;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.promotion != null) {
            // The count tells createFromParcel how many values follow.
            dest.writeInt(this.promotion.size());

            for (DrameLorPromotion value : this.promotion) {
                // writeValue records each promotion's class, so readValue can rebuild it through
                // that class's CREATOR.
                dest.writeValue(value);
            }
        } else {
            // -1 stands for a null list; an empty list writes 0.
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<DrameLorPromotionList> CREATOR = new Parcelable.Creator<DrameLorPromotionList>() {
        public DrameLorPromotionList createFromParcel(Parcel source) {
            DrameLorPromotionList obj = new DrameLorPromotionListImpl();
            int ppromotionSize = source.readInt();
            // For a count of 2, two promotions are read and set. -1 skips the setter and leaves
            // promotion null.
            if (ppromotionSize >= 0) {
                // The list is rebuilt as a LinkedList rather than the ArrayList produced by JSON
                // parsing, so callers should rely only on List.
                List<DrameLorPromotion> promotion = new LinkedList<DrameLorPromotion>();

                for (int i = 0; i < ppromotionSize; i++) {
                    // The cast succeeds only if the stored object implements DrameLorPromotion.
                    DrameLorPromotion value = (DrameLorPromotion) source.readValue(DrameLorPromotion.class.getClassLoader());
                    promotion.add(value);
                }

                obj.setPromotion(promotion);
            }
            return obj;
        }

        public DrameLorPromotionList[] newArray(int size) {
            return new DrameLorPromotionList[size];
        }

    };

}
