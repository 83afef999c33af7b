/*
 * Holds a list of member card entries that the JSON layer fills through the annotated accessors
 * and that is parcelled as a length-prefixed sequence. writeToParcel writes the size, or -1 when
 * the list is null, and then each entry through writeValue. CREATOR reads the count and then that
 * many entries in the same order, so changing one method without the other breaks the round trip.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorMemberCard;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorMemberCardInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorMemberCardImpl implements DrameLorMemberCard {

    /**
     * May be null. The parcel encodes null as -1 and an empty list as 0.
     */
    public List<DrameLorMemberCardInfo> member_card;

    public DrameLorMemberCardImpl() {
    }

    /**
     * generic points the JSON layer at DrameLorMemberCardInfoImpl, since the interface cannot be
     * instantiated.
     */
    @JSONElement(generic = DrameLorMemberCardInfoImpl.class, type = ArrayList.class, name = "member_card")
    public List<DrameLorMemberCardInfo> getMember_card() {
        return member_card;
    }

    @JSONElement(generic = DrameLorMemberCardInfoImpl.class, type = ArrayList.class, name = "member_card")
    public DrameLorMemberCard setMember_card(List<DrameLorMemberCardInfo> value) {
        this.member_card = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorMemberCard> CREATOR = new Parcelable.Creator<DrameLorMemberCard>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorMemberCard createFromParcel(Parcel in) {
            DrameLorMemberCardImpl instance = new DrameLorMemberCardImpl();
            // For example, a count of 2 reads two entries, 0 gives an empty LinkedList, and -1
            // leaves member_card null.
            int numberOfItem = in.readInt();
            if (numberOfItem >= 0) {
                instance.member_card = new LinkedList<>();
                for (int i = 0; i < numberOfItem; i++) {
                    // Each element was written with its class name, so readValue looks up that
                    // class's CREATOR through this loader and rebuilds the concrete
                    // DrameLorMemberCardInfoImpl. The list type here is LinkedList, not the
                    // ArrayList that the JSON path creates.
                    instance.member_card.add((DrameLorMemberCardInfo) in.readValue((DrameLorMemberCardInfo.class.getClassLoader())));
                }
            }
            return instance;
        }

        public DrameLorMemberCard[] newArray(int size) {
            return (new DrameLorMemberCard[size]);
        }

    };

    @Override
    public int describeContents() {
        // 0 marks that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.member_card != null) {
            dest.writeInt(member_card.size());
            for (DrameLorMemberCardInfo e : member_card) {
                dest.writeValue(e);
            }
        } else {
            // This marker is what tells createFromParcel to leave the list null rather than empty.
            dest.writeInt(-1);
        }
    }

}
