/*
 * Wraps a list of items that the JSON layer fills as an ArrayList of DrameLorItemImpl through the
 * annotated accessors. The list is parcelled as a count followed by each element through
 * writeValue. CREATOR reverses the process, reading the count and then exactly that many elements.
 * It uses -1 to tell a null list apart from an empty one.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorItem;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorItemList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorItemListImpl implements DrameLorItemList {

    /**
     * Null until set. The parcel keeps null distinct from empty.
     */
    public List<DrameLorItem> item;

    public DrameLorItemListImpl() {
    }

    @JSONElement(generic = DrameLorItemImpl.class, type = ArrayList.class, name = "item")
    public List<DrameLorItem> getItem() {
        return item;
    }

    @JSONElement(generic = DrameLorItemImpl.class, type = ArrayList.class, name = "item")
    public DrameLorItemList setItem(List<DrameLorItem> value) {
        this.item = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorItemList> CREATOR = new Parcelable.Creator<DrameLorItemList>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorItemList createFromParcel(Parcel in) {
            DrameLorItemListImpl instance = new DrameLorItemListImpl();
            // For example, 2 reads two items into a new LinkedList, 0 gives an empty list, and -1
            // leaves item null.
            int numberOfItem = in.readInt();
            if (numberOfItem >= 0) {
                instance.item = new LinkedList<>();
                for (int i = 0; i < numberOfItem; i++) {
                    // readValue uses the class name stored with each element to find that class's
                    // CREATOR, so a DrameLorItemImpl round-trips as one.
                    instance.item.add((DrameLorItem) in.readValue((DrameLorItem.class.getClassLoader())));
                }
            }
            return instance;
        }

        public DrameLorItemList[] newArray(int size) {
            return (new DrameLorItemList[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.item != null) {
            dest.writeInt(item.size());
            for (DrameLorItem e : item) {
                dest.writeValue(e);
            }
        } else {
            // This is the null marker that createFromParcel checks with numberOfItem >= 0.
            dest.writeInt(-1);
        }
    }
}
