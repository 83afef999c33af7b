/*
 * Holds the campaign list from the class comment and parcels it as a length-prefixed sequence,
 * using -1 to carry a null list. CREATOR reverses writeToParcel: it reads the count, then that
 * many elements, so both methods must keep the same layout.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorPromotionCampaign;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DramelorResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Response wrapper for a list of promotion campaigns; JSON maps resultList to
 * DrameLorPromotionCampaignImpl elements inside an ArrayList.
 */
public class DramelorResponseImpl implements DramelorResponse {

    public static final Parcelable.Creator<DramelorResponse> CREATOR = new Parcelable.Creator<DramelorResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public DramelorResponse createFromParcel(Parcel parcel) {
            DramelorResponseImpl obj = new DramelorResponseImpl();
            // A count below zero leaves resultList null; a count of 0 yields an empty LinkedList;
            // a count of 3 reads three elements in the order they were written.
            int sz = parcel.readInt();
            if(sz >= 0) {
                obj.setResultList(new LinkedList<DrameLorPromotionCampaign>());
                for(int i = 0; i < sz; i++) {
                    // readValue returns each element in the form writeValue stored it, resolving
                    // the class with this loader; a null element comes back as null.
                    obj.getResultList().add((DrameLorPromotionCampaign)parcel.readValue(DrameLorPromotionCampaign.class.getClassLoader()));
                }
            }
            return obj;
        }

        @Override
        public DramelorResponse[] newArray(int i) {
            return new DramelorResponse[i];
        }

    };

    public List<DrameLorPromotionCampaign> resultList;

    public DramelorResponseImpl() {}

    @JSONElement(generic = DrameLorPromotionCampaignImpl.class, name = "resultList", type = ArrayList.class)
    public List<DrameLorPromotionCampaign> getResultList() {
        return resultList;
    }
    @JSONElement(generic = DrameLorPromotionCampaignImpl.class, name = "resultList", type = ArrayList.class)
    public DramelorResponse setResultList(List<DrameLorPromotionCampaign> resultList) {
        this.resultList = resultList;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Null and empty stay distinct: a null list writes only -1, while an empty list writes 0
        // and no elements.
        if(resultList != null) {
            parcel.writeInt(resultList.size());
            for(DrameLorPromotionCampaign obj : resultList) {
                parcel.writeValue(obj);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    public DramelorResponseImpl(int i) {}
}
