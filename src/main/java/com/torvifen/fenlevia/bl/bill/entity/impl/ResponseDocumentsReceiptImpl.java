/*
 * Carries one page of bill results, with a total count and a list of bills, for both JSON mapping
 * and Parcel transport. The list is written with a size prefix and rebuilt on read, with -1
 * standing for a null list.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.ResponseDocumentsReceipt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ResponseDocumentsReceiptImpl implements ResponseDocumentsReceipt {

    /**
     * Stored independently of records. Nothing here checks that it matches the list size.
     */
    public Integer totalCount;

    public List<Bill> records;

    public ResponseDocumentsReceiptImpl() {}

    // Used by CREATOR when restoring from a Parcel
    public ResponseDocumentsReceiptImpl(int i) {}

    @JSONElement(name = "totalCount", type = Integer.class)
    public Integer getTotalCount() {
        return this.totalCount;
    }

    @JSONElement(name = "totalCount", type = Integer.class)
    public ResponseDocumentsReceipt setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    /**
     * The JSON mapping builds an ArrayList and fills it with BillImpl elements.
     */
    @JSONElement(name = "records", generic = BillImpl.class, type = ArrayList.class)
    public List<Bill> getRecords() {
        return this.records;
    }

    @JSONElement(name = "records", generic = BillImpl.class, type = ArrayList.class)
    public ResponseDocumentsReceipt setRecords(List<Bill> records) {
        this.records = records;
        return this;
    }

    public static final Parcelable.Creator<ResponseDocumentsReceipt> CREATOR = new Parcelable.Creator<ResponseDocumentsReceipt>() {
        @Override
        public ResponseDocumentsReceipt createFromParcel(Parcel in) {
            ResponseDocumentsReceiptImpl instance = new ResponseDocumentsReceiptImpl(0);
            instance.totalCount = (Integer) in.readValue((Integer.class.getClassLoader()));
            // The size is read as an int, just as writeToParcel writes it.
            int recordsSize = in.readInt();
            if (recordsSize >= 0) {
                // The list comes back as a LinkedList even if an ArrayList was written. A size of
                // -1 leaves records null, and 0 gives an empty list.
                instance.records = new LinkedList<>();
                for (int i = 0; i < recordsSize; i++) {
                    // Each Bill is read with readValue, matching the writeValue call per record.
                    instance.records.add((Bill) in.readValue((Bill.class.getClassLoader())));
                }
            }
            return instance;
        }

        @Override
        public ResponseDocumentsReceipt[] newArray(int size) {
            return new ResponseDocumentsReceipt[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalCount);
        // Writes the size and then each record. For three bills that is 3 followed by three
        // values, and a null list writes -1 only.
        if (this.records != null) {
            dest.writeInt(this.records.size());
            for (Bill record : this.records) {
                dest.writeValue(record);
            }
        } else {
            dest.writeInt(-1);
        }
    }
}
