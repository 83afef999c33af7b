/*
 * Holds a list of campaigns that the JSON layer fills through the annotated accessors and that is
 * parcelled as a length-prefixed sequence. writeToParcel writes the size, or -1 for a null list,
 * and then each campaign with writeValue. CREATOR reads that count and the same number of values
 * back, so the two methods must stay in step.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorCampaign;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorCampaignList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorCampaignListImpl implements DrameLorCampaignList {

    /**
     * May be null. In the parcel, null is encoded as -1 so that it stays distinct from an empty
     * list.
     */
    public List<DrameLorCampaign> campaign;

    public DrameLorCampaignListImpl() {
    }

    /**
     * generic names DrameLorCampaignImpl so that JSON elements become that concrete class inside
     * an ArrayList.
     */
    @JSONElement(generic = DrameLorCampaignImpl.class, type = ArrayList.class, name = "campaign")
    public List<DrameLorCampaign> getCampaign() {
        return campaign;
    }

    @JSONElement(generic = DrameLorCampaignImpl.class, type = ArrayList.class, name = "campaign")
    public DrameLorCampaignList setCampaign(List<DrameLorCampaign> value) {
        this.campaign = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorCampaignList> CREATOR = new Parcelable.Creator<DrameLorCampaignList>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorCampaignList createFromParcel(Parcel in) {
            DrameLorCampaignListImpl instance = new DrameLorCampaignListImpl();
            // For example, 3 reads three campaigns, 0 gives an empty list, and -1 skips the block
            // and leaves campaign null.
            int numberOfItem = in.readInt();
            if (numberOfItem >= 0) {
                instance.campaign = new LinkedList<>();
                for (int i = 0; i < numberOfItem; i++) {
                    // The element's class name was written with it, so readValue finds the
                    // concrete CREATOR, such as the one in DrameLorCampaignImpl, through this
                    // loader. The result is a LinkedList, not the ArrayList that the JSON path
                    // uses.
                    instance.campaign.add((DrameLorCampaign) in.readValue((DrameLorCampaign.class.getClassLoader())));
                }
            }
            return instance;
        }

        public DrameLorCampaignList[] newArray(int size) {
            return (new DrameLorCampaignList[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.campaign != null) {
            dest.writeInt(campaign.size());
            for (DrameLorCampaign e : campaign) {
                dest.writeValue(e);
            }
        } else {
            // This value is matched by the >= 0 test in createFromParcel.
            dest.writeInt(-1);
        }
    }

}
