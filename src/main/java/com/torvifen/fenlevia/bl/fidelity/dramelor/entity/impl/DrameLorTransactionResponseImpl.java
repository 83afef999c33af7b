/*
 * Wraps a list of transaction results, mapped from the JSON key result, and parcels it as an
 * element count followed by each element. A count of -1 marks a null list, so the receiver can
 * tell a missing list from an empty one.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionResponse;
import com.torvifen.fenlevia.bl.fidelity.dramelor.entity.DrameLorTransactionResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class DrameLorTransactionResponseImpl implements DrameLorTransactionResponse {

    public static final Parcelable.Creator<DrameLorTransactionResponse> CREATOR = new Parcelable.Creator<DrameLorTransactionResponse>() {
        @SuppressWarnings("unchecked")
        @Override
        public DrameLorTransactionResponse createFromParcel(Parcel parcel) {
            DrameLorTransactionResponseImpl obj = new DrameLorTransactionResponseImpl();
            int sz = parcel.readInt();
            // A negative count means the sender's list was null, so result stays null; zero gives
            // an empty list. A count of 2 reads two values into a fresh LinkedList, not the
            // ArrayList that JSON parsing builds.
            if(sz >= 0) {
                obj.setResult(new LinkedList<DrameLorTransactionResult>());
                for(int i = 0; i < sz; i++) {
                    // Each element was stored with writeValue, so readValue returns it in the same
                    // form; this class loader is used to resolve the element class named in the
                    // parcel.
                    obj.getResult().add((DrameLorTransactionResult)parcel.readValue(DrameLorTransactionResult.class.getClassLoader()));
                }
            }
            return obj;
        }

        @Override
        public DrameLorTransactionResponse[] newArray(int i) {
            return new DrameLorTransactionResponse[i];
        }

    };

    public List<DrameLorTransactionResult> result;

    public DrameLorTransactionResponseImpl() {}

    @JSONElement(generic = DrameLorTransactionResultImpl.class, name = "result", type = ArrayList.class)
    public List<DrameLorTransactionResult> getResult() {
        return result;
    }
    @JSONElement(generic = DrameLorTransactionResultImpl.class, name = "result", type = ArrayList.class)
    public DrameLorTransactionResponse setResult(List<DrameLorTransactionResult> result) {
        this.result = result;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The size goes first because the reader loops exactly that many times; the -1 in the else
        // branch is what the sz >= 0 check on the reading side depends on.
        if(result != null) {
            parcel.writeInt(result.size());
            for(DrameLorTransactionResult obj : result) {
                parcel.writeValue(obj);
            }
        } else {
            parcel.writeInt(-1);
        }
    }

    public DrameLorTransactionResponseImpl(int i) {}
}
