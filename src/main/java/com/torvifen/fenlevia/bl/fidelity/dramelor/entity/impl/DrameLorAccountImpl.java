/*
 * Holds a list of account entries that is filled from JSON through the annotated getter and setter
 * pair and passed between Android components as a Parcelable. writeToParcel writes an item count
 * and then each entry through writeValue, and CREATOR reads the count and entries back in that
 * same order, so the two methods must change together. A null list and an empty list stay distinct
 * across the round trip.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorAccount;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorAccountInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorAccountImpl implements DrameLorAccount {

    /**
     * Null until set. The parcel code keeps null apart from empty by writing -1 for null.
     */
    public List<DrameLorAccountInfo> account;

    public DrameLorAccountImpl() {
    }

    /**
     * The JSON layer builds an ArrayList of DrameLorAccountInfoImpl for this field, so the
     * interface type alone is not enough for it to pick a concrete class.
     */
    @JSONElement(generic = DrameLorAccountInfoImpl.class, type = ArrayList.class, name = "account")
    public List<DrameLorAccountInfo> getAccount() {
        return account;
    }

    @JSONElement(generic = DrameLorAccountInfoImpl.class, type = ArrayList.class, name = "account")
    public DrameLorAccount setAccount(List<DrameLorAccountInfo> value) {
        this.account = value;
        return this;
    }

    /**
     * Parcelable implementation
     */

    public static final Parcelable.Creator<DrameLorAccount> CREATOR = new Parcelable.Creator<DrameLorAccount>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DrameLorAccount createFromParcel(Parcel in) {
            DrameLorAccountImpl instance = new DrameLorAccountImpl();
            // A count of -1 leaves account null, and 0 gives an empty list. Elements come back in
            // a LinkedList, not in the ArrayList that the JSON path builds.
            int numberOfItem = in.readInt();
            if (numberOfItem >= 0) {
                instance.account = new LinkedList<>();
                for (int i = 0; i < numberOfItem; i++) {
                    // writeValue stored each element's class name, so readValue looks up that
                    // class's CREATOR through the loader passed here. A DrameLorAccountInfoImpl
                    // written out therefore comes back as a DrameLorAccountInfoImpl.
                    instance.account.add((DrameLorAccountInfo) in.readValue((DrameLorAccountInfo.class.getClassLoader())));
                }
            }
            return instance;
        }

        public DrameLorAccount[] newArray(int size) {
            return (new DrameLorAccount[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.account != null) {
            dest.writeInt(account.size());
            for (DrameLorAccountInfo e : account) {
                dest.writeValue(e);
            }
        } else {
            // Marks a null list for the numberOfItem >= 0 check on read. A list of 2 writes 2
            // followed by two values, while null writes only -1.
            dest.writeInt(-1);
        }
    }

}
