/*
 * Returns an Order together with a list of ComandiStockStatus entries and an ecrLastUpdate Date.
 * writeToParcel writes the list as a count followed by each entry, or as -1 when the list is null.
 * The Parcel constructor, reached through CREATOR, reads the fields back in the same order. The
 * getter and setter pairs carry matching @JSONElement keys, and each setter returns this for
 * chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiStockStatus;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderResponseBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OrderResponseBodyImpl implements OrderResponseBody {

    private Order mOrder;

    private List<ComandiStockStatus> mStockStatusList;

    private Date mEcrLastUpdate;

    public OrderResponseBodyImpl() {
    }

    /**
     * The list is stored by reference, not copied, and getStockStatusList returns that same list.
     * Adding to or removing from it outside this object changes this body's contents.
     */
    public OrderResponseBodyImpl(Order order, List<ComandiStockStatus> stockStatusList, Date ecrLastUpdate) {
        mOrder = order;
        mStockStatusList = stockStatusList;
        mEcrLastUpdate = ecrLastUpdate;
    }

    public static final Parcelable.Creator<OrderResponseBody> CREATOR = new Parcelable.Creator<OrderResponseBody>() {
        @Override
        public OrderResponseBody createFromParcel(Parcel in) {
            return new com.torvifen.fenlevia.bl.risto.entity.impl.OrderResponseBodyImpl(in);
        }

        @Override
        public OrderResponseBody[] newArray(int size) {
            return new OrderResponseBody[size];
        }
    };


    /**
     * Example: a list of two entries is written as 2, entry, entry, and is read back as a
     * LinkedList of two. An empty list is written as 0 and comes back as an empty LinkedList, not
     * null. The rebuilt list is always a LinkedList, whatever list class was written.
     */
    public OrderResponseBodyImpl(Parcel in) {
        mOrder = (Order) in.readValue(Order.class.getClassLoader());
        int size;
        size = in.readInt();
        // a negative size marks a null list
        if (size >= 0) {
            mStockStatusList = new LinkedList<ComandiStockStatus>();
            // Each entry comes from its own readValue, so a null entry written by writeValue
            // reappears as a null element inside the list.
            for (int i = 0; i < size; i++) {
                mStockStatusList.add((ComandiStockStatus) in.readValue(ComandiStockStatus.class.getClassLoader()));
            }
        }
        mEcrLastUpdate = (Date) in.readValue(Date.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The count must sit between the order and the date, exactly where the constructor reads it.
     * An extra or missing write here would shift the read of the date.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mOrder);
        if (mStockStatusList != null) {
            dest.writeInt(mStockStatusList.size());
            for (ComandiStockStatus _item : mStockStatusList) {
                dest.writeValue(_item);
            }
        } else {
            // The constructor tests size >= 0, so -1 reads back as a null list, while 0 stays
            // reserved for an empty one.
            dest.writeInt(-1);
        }
        dest.writeValue(mEcrLastUpdate);
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getEcrLastUpdate() {
        return mEcrLastUpdate;
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public OrderResponseBody setEcrLastUpdate(Date pEcrLastUpdate) {
        mEcrLastUpdate = pEcrLastUpdate;
        return this;
    }

    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }

    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public OrderResponseBody setOrder(Order pOrder) {
        mOrder = pOrder;
        return this;
    }

    /**
     * The annotation names ArrayList with ComandiStockStatusImpl as the element class, while a
     * list rebuilt from a Parcel is a LinkedList. The concrete list class therefore depends on
     * where the body came from.
     */
    @Override
    @JSONElement(name = "stockStatusList", type = ArrayList.class, generic = ComandiStockStatusImpl.class)
    public List<ComandiStockStatus> getStockStatusList() {
        return mStockStatusList;
    }

    @Override
    @JSONElement(name = "stockStatusList", type = ArrayList.class, generic = ComandiStockStatusImpl.class)
    public OrderResponseBody setStockStatusList(List<ComandiStockStatus> pStockStatusList) {
        mStockStatusList = pStockStatusList;
        return this;
    }


}
