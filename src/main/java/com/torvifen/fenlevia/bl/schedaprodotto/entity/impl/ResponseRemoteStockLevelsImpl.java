/*
 * Wraps one response of remote stock levels: a list of records and a totalCount, with JSON
 * building the records as an ArrayList of RemoteStockLevelImpl. The two fields are independent, so
 * totalCount need not equal records.size(). Parceling writes totalCount first and then the list as
 * a size followed by its elements. CREATOR reads them back in that order.
 */
package com.torvifen.fenlevia.bl.schedaprodotto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.schedaprodotto.entity.RemoteStockLevel;
import com.torvifen.fenlevia.bl.schedaprodotto.entity.ResponseRemoteStockLevels;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ResponseRemoteStockLevelsImpl implements ResponseRemoteStockLevels
{

    public List<RemoteStockLevel> records;
    public Integer totalCount;

    @JSONElement(generic = RemoteStockLevelImpl.class, name = "records", type = ArrayList.class)
    public List<RemoteStockLevel> getRecords()
    {
        return this.records;
    }

    @JSONElement(name = "totalCount", type = Integer.class)
    public Integer getTotalCount()
    {
        return this.totalCount;
    }

    @JSONElement(generic = RemoteStockLevelImpl.class, name = "records", type = ArrayList.class)
    public ResponseRemoteStockLevels setRecords(List<RemoteStockLevel> records)
    {
        this.records = records;
        return this;
    }

    @JSONElement(name = "totalCount", type = Integer.class)
    public ResponseRemoteStockLevels setTotalCount(Integer totalCount)
    {
        this.totalCount = totalCount;
        return this;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalCount);

        // List is written as size followed by elements; -1 marks null
        if (this.records != null) {
            // Example: three records write totalCount, then 3, then three values; an empty list
            // writes 0 and reads back empty, while null writes -1 and stays null.
            dest.writeInt(this.records.size());
            for (RemoteStockLevel valueTmp : this.records) {
                dest.writeValue(valueTmp);
            }
        } else {
            dest.writeInt(-1);
        }

    }

    public static final Parcelable.Creator<ResponseRemoteStockLevels> CREATOR = new Parcelable.Creator<ResponseRemoteStockLevels>() {
        public ResponseRemoteStockLevels createFromParcel(Parcel in) {
            ResponseRemoteStockLevelsImpl res = new ResponseRemoteStockLevelsImpl();

            res.totalCount = ((Integer) in.readValue(Integer.class.getClassLoader()));

            int sizeRecords = in.readInt();
            if (sizeRecords >= 0) {
                // The rebuilt list is a LinkedList, not the ArrayList built from JSON, so indexed
                // access after a parcel round trip walks the list.
                final List<RemoteStockLevel> records = res.records = new LinkedList<RemoteStockLevel>();
                for (int i = 0; i < sizeRecords; i++) {
                    records.add(((RemoteStockLevel) in.readValue(RemoteStockLevel.class.getClassLoader())));
                }
            }

            return res;
        }

        public ResponseRemoteStockLevels[] newArray(int size) {
            return new ResponseRemoteStockLevels[size];
        }
    };



}
