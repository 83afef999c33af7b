/*
 * Holds an error code and message, mapped to the JSON keys "errorId" and "errorMsg" through the
 * annotated accessors. It also carries both values across Android parcels, where CREATOR reads
 * them back in the same order that writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityError;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityErrorImpl implements FidelityError{
    public Integer errorId;
    public String errorMsg;

    public FidelityErrorImpl() {
    }

    /**
     * CREATOR builds through this constructor. The int argument is ignored, so both fields start
     * null, just as with the no-argument constructor.
     */
    public FidelityErrorImpl(int i) {
    }

    @JSONElement(name="errorId", type=Integer.class)
    @Override
    public Integer getErrorId() {
        return errorId;
    }

    @JSONElement(name="errorId", type=Integer.class)
    public FidelityError setErrorId(Integer errorId) {
        this.errorId = errorId;
        return this;
    }

    @JSONElement(name="errorMsg", type=String.class)
    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    @JSONElement(name="errorMsg", type=String.class)
    public FidelityError setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcelOut, int flags) {
        // writeValue stores a type tag ahead of each value, so a null id or message is written and
        // read back as null. The order is errorId, then errorMsg, and CREATOR reads in that same
        // order.
        parcelOut.writeValue(this.errorId);
        parcelOut.writeValue(this.errorMsg);
    }

    public static final Parcelable.Creator<FidelityError> CREATOR = new Parcelable.Creator<FidelityError>() {
        @Override
        public FidelityError createFromParcel(Parcel parcelIn) {
            FidelityErrorImpl fidelityError = new FidelityErrorImpl(0);
            fidelityError.setErrorId((Integer) parcelIn.readValue(Integer.class.getClassLoader()));
            fidelityError.setErrorMsg((String) parcelIn.readValue(String.class.getClassLoader()));
            return fidelityError;
        }
        @Override
        public FidelityError[] newArray(int size) {
            return new FidelityError[size];
        }
    };
}
