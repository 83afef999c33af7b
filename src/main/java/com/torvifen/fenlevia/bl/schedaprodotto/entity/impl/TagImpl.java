/*
 * Represents a tag with a string value and a local flag, on top of the synchronization state in
 * SynchronizedEntityImpl, and exposes both to the JSON layer through annotated getters and
 * setters. Parceling writes the superclass state, then value and local. The Parcel constructor
 * reads them back in the same order, and CREATOR delegates to it.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.Tag;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class TagImpl extends SynchronizedEntityImpl implements Tag {
    private String mValue;
    private Boolean mLocal;

    public TagImpl() {
    }

    /**
     * The last five arguments are handed to the superclass unchanged.
     */
    public TagImpl(String value, Boolean local, Long timestamp, Date tmstILocalTO, Boolean cancelled, Long cid, String uuid) {
        super(timestamp, tmstILocalTO, cancelled, cid, uuid);
        this.mValue = value;
        this.mLocal = local;
    }



    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(type = String.class, name = "value")
    public String getValue() {
        return mValue;
    }

    @Override
    @JSONElement(type = Boolean.class, name = "local")
    public Tag setLocal(Boolean local) {
        this.mLocal = local;
        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "value")
    public Tag setValue(String value) {
        this.mValue = value;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come before the own fields because TagImpl(Parcel) calls super(in) before reading
        // value and local.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.mValue);
        dest.writeValue(this.mLocal);
    }


    public TagImpl(Parcel in) {
        super(in);
        this.mValue = ((String) in.readValue(String.class.getClassLoader()));
        this.mLocal = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    /**
     * Typed as Creator<Tag> while createFromParcel returns TagImpl, which is allowed since TagImpl
     * implements Tag.
     */
    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public TagImpl createFromParcel(Parcel source) {
            return new TagImpl(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
