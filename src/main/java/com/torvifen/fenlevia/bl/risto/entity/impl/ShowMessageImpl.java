/*
 * Carries one nullable flag, whether a message should be shown again, bound to the JSON key
 * showMessageAgain and written to a Parcel as a single tagged value, so null, true and false all
 * survive a round trip.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ShowMessage;

import org.daltelin.framework.serialization.JSONElement;

public class ShowMessageImpl implements ShowMessage {

    /**
     * Leaves the flag null until a setter or JSON binding fills it.
     */
    public ShowMessageImpl() {
    }

    //@formatter:off
    private Boolean mShowMessageAgain;
    //@formatter:on

    //@formatter:off
    public ShowMessageImpl(Boolean showMessageAgain) {
        this.mShowMessageAgain = showMessageAgain;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "showMessageAgain", type = Boolean.class)
    public Boolean getShowMessageAgain() {
        return mShowMessageAgain;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "showMessageAgain", type = Boolean.class)
    public ShowMessage setShowMessageAgain(Boolean showMessageAgain) {
        // Returns this so the call can be chained.
        this.mShowMessageAgain = showMessageAgain;
        return this;
    }
    //@formatter:on

    //@formatter:off
    public ShowMessageImpl(Parcel in) {
        // Reads the one value that writeToParcel writes, and a null written there comes back as
        // null.
        this.mShowMessageAgain = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mShowMessageAgain);
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<ShowMessage> CREATOR = new Parcelable.Creator<ShowMessage>() {
        @Override
        public ShowMessage createFromParcel(Parcel in) {
            return new ShowMessageImpl(in);
        }

        @Override
        public ShowMessage[] newArray(int size) {
            return new ShowMessage[size];
        }
    };
    //@formatter:on
}
