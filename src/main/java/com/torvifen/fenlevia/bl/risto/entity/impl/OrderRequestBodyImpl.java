/*
 * Bundles a token, an Order and an ecrLastUpdate Date into one request body. writeToParcel writes
 * the three fields in order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that order. The getter and setter pairs carry matching @JSONElement keys; the order is mapped
 * to OrderImpl and the date is marked DateType.TIMESTAMP. Each setter returns this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderRequestBody;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OrderRequestBodyImpl implements OrderRequestBody {

    private String mToken;

    private Order mOrder;

    private Date mEcrLastUpdate;

    public OrderRequestBodyImpl() {
    }

    /**
     * Keeps the same Order and Date references it is given, so later changes the caller makes to
     * either object show through the getters.
     */
    public OrderRequestBodyImpl(String token, Order order, Date ecrLastUpdate) {
        mToken = token;
        mOrder = order;
        mEcrLastUpdate = ecrLastUpdate;
    }

    public static final Parcelable.Creator<OrderRequestBody> CREATOR = new Parcelable.Creator<OrderRequestBody>() {
        @Override
        public OrderRequestBody createFromParcel(Parcel in) {
            return new com.torvifen.fenlevia.bl.risto.entity.impl.OrderRequestBodyImpl(in);
        }

        @Override
        public OrderRequestBody[] newArray(int size) {
            return new OrderRequestBody[size];
        }
    };


    /**
     * The Date is read last, so it lines up only while writeToParcel also writes the token, then
     * the order, then the date. The Order is rebuilt using the class loader of the Order
     * interface.
     */
    public OrderRequestBodyImpl(Parcel in) {
        mToken = (String) in.readValue(String.class.getClassLoader());
        mOrder = (Order) in.readValue(Order.class.getClassLoader());
        mEcrLastUpdate = (Date) in.readValue(Date.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mToken);
        dest.writeValue(mOrder);
        dest.writeValue(mEcrLastUpdate);
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getEcrLastUpdate() {
        return mEcrLastUpdate;
    }

    @Override
    @JSONElement(name = "ecrLastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public OrderRequestBody setEcrLastUpdate(Date pEcrLastUpdate) {
        mEcrLastUpdate = pEcrLastUpdate;
        return this;
    }

    /**
     * The annotation names OrderImpl, the concrete class, while the field and the return type are
     * the Order interface.
     */
    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }

    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public OrderRequestBody setOrder(Order pOrder) {
        mOrder = pOrder;
        return this;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return mToken;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public OrderRequestBody setToken(String pToken) {
        mToken = pToken;
        return this;
    }


}
