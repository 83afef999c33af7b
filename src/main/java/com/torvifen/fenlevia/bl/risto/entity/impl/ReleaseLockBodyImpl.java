/*
 * Request body for releasing locks: it pairs a token with a list of ReleaseLockInfo entries. Each
 * field has a getter and a chaining setter with matching JSONElement metadata, and the list is
 * declared as an ArrayList of ReleaseLockInfoImpl elements. Parcelling writes the token and then
 * the list as a length prefix followed by its elements, and the Parcel constructor, through
 * CREATOR, reads them back in the same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ReleaseLockBody;
import com.torvifen.fenlevia.bl.risto.entity.ReleaseLockInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ReleaseLockBodyImpl implements ReleaseLockBody {

    private String mToken;
    /**
     * The constructor and setLocks keep the passed list itself rather than a copy.
     */
    private List<ReleaseLockInfo> mLocks;

    public ReleaseLockBodyImpl() {
    }

    public ReleaseLockBodyImpl(String token, List<ReleaseLockInfo> locks) {
        super();
        this.mToken = token;
        this.mLocks = locks;
    }

    @JSONElement(name = "token", type = String.class)
    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public ReleaseLockBody setToken(String token) {
        this.mToken = token;
        return this;
    }

    @Override
    @JSONElement(name = "locks", type = ArrayList.class, generic = ReleaseLockInfoImpl.class)
    public List<ReleaseLockInfo> getLocks() {
        return mLocks;
    }

    @Override
    @JSONElement(name = "locks", type = ArrayList.class, generic = ReleaseLockInfoImpl.class)
    public ReleaseLockBody setLocks(List<ReleaseLockInfo> locks) {
        this.mLocks = locks;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mToken);
        // A length of -1 stands for a null list, so it stays distinct from an empty list, which
        // writes 0. Three locks write 3 followed by three values.
        if (mLocks == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(mLocks.size());
            for (ReleaseLockInfo next: mLocks) {
                out.writeValue(next);
            }
        }
    }

    public static final Parcelable.Creator<ReleaseLockBody> CREATOR = new Parcelable.Creator<ReleaseLockBody>() {
        public ReleaseLockBody createFromParcel(Parcel in) {
            return new ReleaseLockBodyImpl(in);
        }

        public ReleaseLockBody[] newArray(int size) {
            return (new ReleaseLockBody[size]);
        }
    }
    ;

    /**
     * Reads the token first, then the length prefix. A length of -1 leaves mLocks null.
     */
    public ReleaseLockBodyImpl(Parcel in) {
        this.mToken = ((String) in.readValue((String.class.getClassLoader())));
        int mLocksSize = in.readInt();
        // For a length of zero or more, a fresh LinkedList receives exactly that many values. An
        // empty list therefore comes back empty, not null.
        if (mLocksSize >= 0) {
            this.mLocks = new LinkedList<>();
            for (int i = 0; i < mLocksSize; i++) {
                this.mLocks.add(((ReleaseLockInfo) in.readValue((ReleaseLockInfo.class.getClassLoader()))));
            }
        }
    }

}
