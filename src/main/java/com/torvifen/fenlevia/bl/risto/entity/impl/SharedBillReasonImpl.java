/*
 * Represents a shared-bill reason: a description, a localized description and a list of per-locale
 * strings, added to the id, clock, live flag, zero clock and token passed to
 * SynchronizedEntityImpl. JSON binding goes through @JSONElement, which declares the list as an
 * ArrayList of LocalizedStringImpl. In a Parcel the superclass fields come first, then the two
 * strings, then the list as a size followed by its elements, with -1 marking a null list. The
 * Parcel constructor reads the stream in that order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class SharedBillReasonImpl extends SynchronizedEntityImpl implements SharedBillReason {

    public SharedBillReasonImpl() {
        super();
    }

    //@formatter:off
    private String mDescription;
    private String mLocalizedDescription;
    private List<LocalizedString> mLocalizedDescriptions;
    //@formatter:on

    // @formatter:off
    public SharedBillReasonImpl(String description, String localizedDescription, List<LocalizedString> localizedDescriptions, Long id, Date clock, Boolean live, Long zeroClock, String token) {
        // The synchronization fields are handed to the superclass constructor, and only the three
        // reason fields are kept in this class.
        super(id, clock, live, zeroClock, token);
        this.mDescription = description;
        this.mLocalizedDescription = localizedDescription;
        // The list is kept as passed rather than copied, so the caller and this entity share it.
        this.mLocalizedDescriptions = localizedDescriptions;
    }
    // @formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptions() {
        return mLocalizedDescriptions;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "description", type = String.class)
    public SharedBillReason setDescription(String description) {
        this.mDescription = description;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public SharedBillReason setLocalizedDescription(String localizedDescription) {
        this.mLocalizedDescription = localizedDescription;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public SharedBillReason setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {
        this.mLocalizedDescriptions = localizedDescriptions;
        return this;
    }
    //@formatter:on

    //@formatter:off
    public SharedBillReasonImpl(Parcel in) {
        // super(in) must run first because writeToParcel writes the superclass fields ahead of
        // this class's fields; reading the descriptions first would take the wrong values.
        super(in);
        this.mDescription = (String) in.readValue(String.class.getClassLoader());
        this.mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());
        // A size of -1 leaves the list null, and a size of 0 gives an empty list.
        int size = in.readInt();
        if (size >= 0) {
            // The list is rebuilt as a LinkedList, while JSON binding declares ArrayList, so the
            // concrete list type depends on how the entity was created.
            this.mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                this.mLocalizedDescriptions.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, to match the super(in) call in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mLocalizedDescription);
        if (mLocalizedDescriptions != null) {
            // For example, two localized strings write 2 followed by both values, and a null list
            // writes only -1.
            dest.writeInt(mLocalizedDescriptions.size());
            for (LocalizedString localizedString: mLocalizedDescriptions) {
                dest.writeValue(localizedString);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    /**
     * Android uses this creator to rebuild the entity through the Parcel constructor.
     */
    public static final Parcelable.Creator<SharedBillReason> CREATOR = new Parcelable.Creator<SharedBillReason>() {
        @Override
        public SharedBillReason createFromParcel(Parcel in) {
            return new SharedBillReasonImpl(in);
        }

        @Override
        public SharedBillReason[] newArray(int size) {
            return new SharedBillReason[size];
        }
    };
    //@formatter:on
}
