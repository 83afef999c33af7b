/*
 * Wraps a set of hit results: a list of HitResult records and a total count held as a BigDecimal.
 * The JSON mapping declares records as an ArrayList of HitResultImpl. The parcel form writes the
 * list by hand as a count plus elements and rebuilds it as a LinkedList.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.HitResult;
import com.torvifen.fenlevia.bl.fidelity.entity.HitResultResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class HitResultResponseImpl implements HitResultResponse {

    /**
     * records is stored as the caller's list without a copy and may be null or empty; totalCount
     * is set on its own, and nothing here ties it to records.size().
     */
    public List<HitResult> records;
    public BigDecimal totalCount;

    @JSONElement(generic = HitResultImpl.class, name = "records", type = ArrayList.class)
    public List<HitResult> getRecords() {
        return records;
    }

    @JSONElement(name = "totalCount", type = BigDecimal.class)
    public BigDecimal getTotalCount() {
        return totalCount;
    }

    @JSONElement(generic = HitResultImpl.class, name = "records", type = ArrayList.class)
    public HitResultResponse setRecords(List<HitResult> records) {
        this.records = records;
        return this;
    }

    @JSONElement(name = "totalCount", type = BigDecimal.class)
    public HitResultResponse setTotalCount(BigDecimal totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * For three records the parcel receives 3, the three results through writeValue, then
     * totalCount; a null list writes -1 and an empty list writes 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        List<HitResult> records = this.records;
        if (records != null) {
            dest.writeInt(records.size());
            for (HitResult item : records) {
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(this.totalCount);
    }

    public HitResultResponseImpl() {
    }

    public HitResultResponseImpl(int i) {
    }

    public static final Parcelable.Creator<HitResultResponse> CREATOR = new Parcelable.Creator<HitResultResponse>() {
        @SuppressWarnings("unchecked")
        public HitResultResponse createFromParcel(Parcel source) {
            HitResultResponseImpl instance = new HitResultResponseImpl();
            int arrayElementsNumber;
            // A negative count leaves records null, so null survives the round trip; otherwise a
            // LinkedList gets exactly that many items, so a list sent as an ArrayList comes back
            // as a LinkedList.
            if ((arrayElementsNumber = source.readInt()) >= 0) {
                List<HitResult> list = new LinkedList<>();
                for (int i = 0; i < arrayElementsNumber; i++) {
                    list.add(((HitResult) source.readValue((HitResult.class.getClassLoader()))));
                }
                instance.records = list;
            }
            instance.totalCount = ((BigDecimal) source.readValue((BigDecimal.class.getClassLoader())));
            return instance;
        }

        public HitResultResponse[] newArray(int size) {
            return new HitResultResponse[size];
        }
    };

}
