/*
 * Carries one state string, mapped to the JSON key state, and parcels it as a single value.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionResult;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorTransactionResultImpl implements DrameLorTransactionResult {

    public static final Parcelable.Creator<DrameLorTransactionResult> CREATOR = new Parcelable.Creator<DrameLorTransactionResult>() {
        @SuppressWarnings("unchecked")
        @Override
        public DrameLorTransactionResult createFromParcel(Parcel parcel) {
            DrameLorTransactionResultImpl obj = new DrameLorTransactionResultImpl();
            // The parcel holds only the one value written by writeToParcel; a null state was
            // written as a null tag and is read back as null.
            obj.setState((String)parcel.readValue(String.class.getClassLoader()));
            return obj;
        }

        @Override
        public DrameLorTransactionResult[] newArray(int i) {
            return new DrameLorTransactionResult[i];
        }

    };

    public String state;

    public DrameLorTransactionResultImpl() {}

    @JSONElement(name =  "state", type = String.class)
    public String getState() {
        return state;
    }
    @JSONElement(name =  "state", type = String.class)
    public DrameLorTransactionResult setState(String state) {
        this.state = state;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A response that holds these results writes each one with writeValue, which in turn lands
        // here for the state field.
        parcel.writeValue(state);
    }

    public DrameLorTransactionResultImpl(int i) {}
}
