/*
 * Response from a ticket-print order update. It carries an order header without items, a list of
 * stock statuses and a date named ecrLastUpdate. Getters and chaining setters carry JSONElement
 * metadata; the list is declared as an ArrayList of ComandiStockStatusImpl elements, and the date
 * is treated as a timestamp. Parcelling writes the order, then the list as a length prefix
 * followed by its elements, then the date, and the Parcel constructor reads everything back in
 * that order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.ComandiStockStatus;
import com.torvifen.fenlevia.bl.risto.entity.OrderWithoutOrderItem;
import com.torvifen.fenlevia.bl.risto.entity.PrintTicketUpdateOrderResponseBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class PrintTicketUpdateOrderResponseBodyImpl implements PrintTicketUpdateOrderResponseBody {

    /**
     * The order is the itemless OrderWithoutOrderItem, which the JSON mapping builds as
     * OrderWithoutOrderItemImpl.
     */
    private OrderWithoutOrderItem mOrder;
    /**
     * The constructor and the setter keep the caller's list itself, so later changes to that list
     * show through getStockStatusList.
     */
    private List<ComandiStockStatus> mStockStatusList;
    private Date mEcrLastUpdate;

    public PrintTicketUpdateOrderResponseBodyImpl() {
    }

    public PrintTicketUpdateOrderResponseBodyImpl(OrderWithoutOrderItem order, List<ComandiStockStatus> stockStatus, Date ecrLastUpdate) {
        super();
        this.mOrder = order;
        this.mStockStatusList = stockStatus;
        this.mEcrLastUpdate = ecrLastUpdate;
    }

    @Override
    @JSONElement(name = "order", type = OrderWithoutOrderItemImpl.class)
    public OrderWithoutOrderItem getOrder() {
        return mOrder;
    }

    @Override
    @JSONElement(name = "order", type = OrderWithoutOrderItemImpl.class)
    public PrintTicketUpdateOrderResponseBody setOrder(OrderWithoutOrderItem order) {
        this.mOrder = order;
        return this;
    }

    @Override
    @JSONElement(name = "stockStatusList", type = ArrayList.class, generic = ComandiStockStatusImpl.class)
    public List<ComandiStockStatus> getStockStatusList() {
        return mStockStatusList;
    }

    @Override
    @JSONElement(name = "stockStatusList", type = ArrayList.class, generic = ComandiStockStatusImpl.class)
    public PrintTicketUpdateOrderResponseBody setStockStatusList(List<ComandiStockStatus> stockStatus) {
        this.mStockStatusList = stockStatus;
        return this;
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getEcrLastUpdate() {
        return mEcrLastUpdate;
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public PrintTicketUpdateOrderResponseBody setEcrLastUpdate(Date ecrLastUpdate) {
        this.mEcrLastUpdate = ecrLastUpdate;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mOrder);
        // A length of -1 marks a null list, so null and empty survive parcelling as different
        // values. For example, null writes -1, an empty list writes 0, and a two-element list
        // writes 2 followed by two values.
        if (mStockStatusList == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(mStockStatusList.size());
            for (ComandiStockStatus next: mStockStatusList) {
                out.writeValue(next);
            }
        }
        // The date comes after the elements, so the reader must consume exactly size element
        // values before it reads the date.
        out.writeValue(mEcrLastUpdate);
    }

    public static final Parcelable.Creator<PrintTicketUpdateOrderResponseBody> CREATOR = new Parcelable.Creator<PrintTicketUpdateOrderResponseBody>() {
        public PrintTicketUpdateOrderResponseBody createFromParcel(Parcel in) {
            return new PrintTicketUpdateOrderResponseBodyImpl(in);
        }

        public PrintTicketUpdateOrderResponseBody[] newArray(int size) {
            return (new PrintTicketUpdateOrderResponseBody[size]);
        }
    }
    ;

    /**
     * Rebuilds the object in write order: order first, then the length-prefixed list, then the
     * date.
     */
    public PrintTicketUpdateOrderResponseBodyImpl(Parcel in) {
        this.mOrder = ((OrderWithoutOrderItem) in.readValue((OrderWithoutOrderItem.class.getClassLoader())));
        // A negative length leaves the list null. Otherwise a new LinkedList is filled with that
        // many values, so a list restored from a parcel is a LinkedList even though the JSON
        // mapping names ArrayList.
        int mStockStatusListSize = in.readInt();
        if (mStockStatusListSize >= 0) {
            this.mStockStatusList = new LinkedList<>();
            for (int i = 0; i < mStockStatusListSize; i++) {
                this.mStockStatusList.add(((ComandiStockStatus) in.readValue((ComandiStockStatus.class.getClassLoader()))));
            }
        }
        // The date is read last, after all list elements, matching writeToParcel.
        this.mEcrLastUpdate = ((Date) in.readValue((Date.class.getClassLoader())));
    }

}
