/*
 * Carries a list of member card entries that the JSON layer fills from the "member_card" array.
 * writeToParcel sends the list through a Parcel as a length prefix followed by each entry.
 * CREATOR.createFromParcel reads that prefix first and then exactly that many entries, so both
 * methods must stay in step. A null list and an empty list survive the round trip as different
 * values.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorNewMemberCard;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorNewMemberCardResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Wraps the "member_card" JSON array; the annotation makes the deserializer build ArrayList
 * elements of DrameLorNewMemberCardResponseImpl.
 */
public class DrameLorNewMemberCardImpl implements DrameLorNewMemberCard {

    /**
     * Stays null until set. writeToParcel relies on that to send -1 instead of a size.
     */
    public List<DrameLorNewMemberCardResponse> memberCard;

    @JSONElement(name = "member_card", type = ArrayList.class, generic = DrameLorNewMemberCardResponseImpl.class)
    public List<DrameLorNewMemberCardResponse> getMember_card() {
        return this.memberCard;
    }


    @JSONElement(name = "member_card", type = ArrayList.class, generic = DrameLorNewMemberCardResponseImpl.class)
    public DrameLorNewMemberCard setMember_card(List<DrameLorNewMemberCardResponse> memberCard) {
        this.memberCard = memberCard;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.memberCard != null) {
            // The size comes before the elements so the reader knows how many readValue calls to
            // make.
            dest.writeInt(this.memberCard.size());

            for (DrameLorNewMemberCardResponse obj : this.memberCard) {
                // writeValue records each Parcelable entry's class, so readValue can find that
                // class's CREATOR when the list is rebuilt.
                dest.writeValue(obj);
            }
        } else {
            // -1 marks a null list and keeps it apart from an empty one, which writes 0.
            dest.writeInt(-1);
        }
    }

    public static final Parcelable.Creator<DrameLorNewMemberCard> CREATOR = new Parcelable.Creator<DrameLorNewMemberCard>() {
        public DrameLorNewMemberCard createFromParcel(Parcel source) {
            DrameLorNewMemberCard obj = new DrameLorNewMemberCardImpl();
            int pmember_cardSize = source.readInt();
            // For example, a prefix of 2 reads two entries and 0 sets an empty list. -1 skips the
            // setter, so memberCard stays null.
            if (pmember_cardSize >= 0) {
                // The rebuilt list is a LinkedList, not the ArrayList that the JSON path produces,
                // so callers should depend only on the List interface.
                List<DrameLorNewMemberCardResponse> member_card = new LinkedList<DrameLorNewMemberCardResponse>();

                for (int i = 0; i < pmember_cardSize; i++) {
                    DrameLorNewMemberCardResponse value = (DrameLorNewMemberCardResponse) source.readValue(DrameLorNewMemberCardResponse.class.getClassLoader());
                    member_card.add(value);
                }

                obj.setMember_card(member_card);
            }
            return obj;
        }

        public DrameLorNewMemberCard[] newArray(int size) {
            return new DrameLorNewMemberCard[size];
        }

    };

}
