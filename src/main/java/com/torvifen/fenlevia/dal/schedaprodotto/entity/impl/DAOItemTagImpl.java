/*
 * Holds one item tag row in public fields and copies it through an Android Parcel: sync state
 * first through the base class, then id, idItem and idTag, which CREATOR reads back in that order.
 */
package com.torvifen.fenlevia.dal.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOItemTag
 */
public class DAOItemTagImpl extends DAOSynchronizedEntityImpl implements DAOItemTag {

    public String id;
    public String idItem;
    public String idTag;

    public DAOItemTagImpl() {
    }

    public DAOItemTagImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets the sync state only; id, idItem and idTag remain null.
     */
    public DAOItemTagImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getIdTag() {
        return idTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writing the base values first matches CREATOR, which reads them in the constructor
        // before the three ids; any reordering here must be mirrored there.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idItem);
        out.writeValue(idTag);
    }

    public static final Parcelable.Creator<DAOItemTag> CREATOR = new Parcelable.Creator<DAOItemTag>() {
        public DAOItemTagImpl createFromParcel(Parcel in) {
            // This constructor has already consumed the sync values, so the next read returns id.
            DAOItemTagImpl row = new DAOItemTagImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.idTag = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOItemTag[] newArray(int size) {
            return new DAOItemTag[size];
        }
    };
}
