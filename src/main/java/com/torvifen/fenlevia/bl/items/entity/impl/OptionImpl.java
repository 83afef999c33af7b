/*
 * Synced option group with a description, an external id and translations of the description. It
 * is filled through chaining setters or by JSON under the annotated names, and it crosses process
 * boundaries as a parcel. The constructor that reads a parcel must mirror writeToParcel field by
 * field, after the parent's sync state. The CREATOR wraps that constructor.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.locale.entity.impl.LocalizedStringImpl;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced option group. The parcel holds the sync state first, then the fields in declaration
 * order; the translations travel as a size-prefixed list, -1 for none.
 */
public class OptionImpl extends SynchronizedEntityImpl implements Option {

    private String mDescription;
    private Boolean mLocal;
    private String mExternalId;
    /**
     * A single translated description is kept beside the full list of translations, and setting
     * one leaves the other untouched.
     */
    private String mLocalizedDescription;
    /**
     * Null and empty are distinct: null goes to the parcel as -1 and empty as 0, and each comes
     * back as written.
     */
    private List<LocalizedString> mLocalizedDescriptions;

    public OptionImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public OptionImpl(Parcel in) {
        // Runs first, consuming the sync state the parent wrote before these fields.
        super(in);
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
        mLocalizedDescription = (String) in.readValue(String.class.getClassLoader());
        // Example: a list of three translations reads 3, then three values; -1 skips the loop and
        // leaves the list null.
        int localizedDescriptionsSize = in.readInt();
        if (localizedDescriptionsSize >= 0) {
            // Whatever list type was written, the read side always rebuilds a LinkedList.
            mLocalizedDescriptions = new LinkedList<>();
            for (int i = 0; i < localizedDescriptionsSize; i++)
                mLocalizedDescriptions.add((LocalizedString) in.readValue(LocalizedString.class.getClassLoader()));
        }
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public Option setDescription(String description) {
        mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Option setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId() {
        return mExternalId;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public Option setExternalId(String externalId) {
        mExternalId = externalId;
        return this;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }

    @Override
    @JSONElement(name = "localizedDescription", type = String.class)
    public Option setLocalizedDescription(String localizedDescription) {
        mLocalizedDescription = localizedDescription;
        return this;
    }

    /**
     * The annotation gives ArrayList as the list type and LocalizedStringImpl as the element
     * class, while the parcel path yields a LinkedList.
     */
    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public List<LocalizedString> getLocalizedDescriptions() {
        // The stored list is returned as is, so changes made through it alter this option.
        return mLocalizedDescriptions;
    }

    @Override
    @JSONElement(name = "localizedDescriptions", type = ArrayList.class, generic = LocalizedStringImpl.class)
    public Option setLocalizedDescriptions(List<LocalizedString> localizedDescriptions) {
        mLocalizedDescriptions = localizedDescriptions;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state goes first, matching the super(in) call that opens the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(mDescription);
        dest.writeValue(mLocal);
        dest.writeValue(mExternalId);
        dest.writeValue(mLocalizedDescription);
        // The size prefix tells the reader how many values follow, and -1 marks a null list.
        if (mLocalizedDescriptions != null) {
            dest.writeInt(mLocalizedDescriptions.size());
            for (LocalizedString element : mLocalizedDescriptions)
                dest.writeValue(element);
        } else
            dest.writeInt(-1);
    }

    /**
     * Android finds this static CREATOR by name, and each parcel goes through the
     * OptionImpl(Parcel) constructor.
     */
    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new OptionImpl(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
