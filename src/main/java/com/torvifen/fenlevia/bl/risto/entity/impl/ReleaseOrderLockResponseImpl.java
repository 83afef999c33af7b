/*
 * Holds two lists of strings, one for released and one for unreleased entries, and moves them
 * through Android Parcels and the JSONElement mapping. writeToParcel and the Parcel constructor
 * treat each list the same way: an int count, then one value per entry, with -1 standing for a
 * null list. The released list always comes first in the stream, and the reader must keep that
 * order. Setters store the given list reference and return this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ReleaseOrderLockResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ReleaseOrderLockResponseImpl implements ReleaseOrderLockResponse {

    /**
     * Either list may be null; null survives a Parcel round trip, and an empty list comes back as
     * an empty LinkedList.
     */
    private List<String> mReleasedLocks;
    private List<String> mUnreleasedLocks;

    //costruttori
    public ReleaseOrderLockResponseImpl() {
        super();
    }

    /**
     * Keeps the caller's list references, so changes made to those lists afterwards are visible
     * through the getters.
     */
    public ReleaseOrderLockResponseImpl(List<String> releasedLocks, List<String> unreleasedLocks) {
        super();
        mReleasedLocks = releasedLocks;
        mUnreleasedLocks = unreleasedLocks;
    }

    /**
     * Reads the two lists in the order writeToParcel wrote them; swapping the two blocks would put
     * released entries into the unreleased list.
     */
    public ReleaseOrderLockResponseImpl(Parcel in) {
        int mReleasedLocksSize = in.readInt();
        // For example, a count of 2 reads two strings, 0 gives an empty list, and -1 leaves the
        // field null.
        if (mReleasedLocksSize >= 0) {
            mReleasedLocks = new LinkedList<String>();
            for (int i = 0; i < mReleasedLocksSize; i++) {
                mReleasedLocks.add((String) in.readValue(String.class.getClassLoader()));
            }
        }
        // This count is read only after every released entry has been consumed, because those
        // entries sit between the two counts in the stream.
        int mUnreleasedLocksSize = in.readInt();
        if (mUnreleasedLocksSize >= 0) {
            mUnreleasedLocks = new LinkedList<String>();
            for (int i = 0; i < mUnreleasedLocksSize; i++) {
                mUnreleasedLocks.add((String) in.readValue(String.class.getClassLoader()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mReleasedLocks != null) {
            dest.writeInt(mReleasedLocks.size());
            for (String releasedLock : mReleasedLocks) {
                dest.writeValue(releasedLock);
            }
        } else {
            // -1 marks null so that the reader can tell it apart from an empty list, which writes
            // 0.
            dest.writeInt(-1);
        }
        if (mUnreleasedLocks != null) {
            dest.writeInt(mUnreleasedLocks.size());
            for (String unreleasedLock : mUnreleasedLocks) {
                dest.writeValue(unreleasedLock);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * Android calls this to rebuild instances, and newArray makes an array of the interface type.
     */
    public static final Parcelable.Creator<ReleaseOrderLockResponse> CREATOR = new Parcelable.Creator<ReleaseOrderLockResponse>() {
        @Override
        public ReleaseOrderLockResponse createFromParcel(Parcel in) {
            return new ReleaseOrderLockResponseImpl(in);
        }

        @Override
        public ReleaseOrderLockResponse[] newArray(int size) {
            return new ReleaseOrderLockResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * 	Getter for property 'releasedLocks'.
     */
    @JSONElement( name = "releasedLocks", type = ArrayList.class, generic = String.class )
    @Override
    public List<String> getReleasedLocks() {
        // Returns the stored list without copying it.
        return mReleasedLocks;
    }

    /**
     *	Setter for property 'releasedLocks'.
     */
    @JSONElement( name = "releasedLocks", type = ArrayList.class, generic = String.class )
    @Override
    public ReleaseOrderLockResponse setReleasedLocks(List<String> releasedLocks) {
        // Returns this so calls can be chained, e.g. new
        // ReleaseOrderLockResponseImpl().setReleasedLocks(a).setUnreleasedLocks(b).
        mReleasedLocks = releasedLocks;
        return this;
    }

    /**
     * 	Getter for property 'unreleasedLocks'.
     */
    @JSONElement( name = "unreleasedLocks", type = ArrayList.class, generic = String.class )
    @Override
    public List<String> getUnreleasedLocks() {
        return mUnreleasedLocks;
    }

    /**
     *	Setter for property 'unreleasedLocks'.
     */
    @JSONElement( name = "unreleasedLocks", type = ArrayList.class, generic = String.class )
    @Override
    public ReleaseOrderLockResponse setUnreleasedLocks(List<String> unreleasedLocks) {
        mUnreleasedLocks = unreleasedLocks;
        return this;
    }

}
