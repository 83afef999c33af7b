/*
 * Request body for a pre-bill, with the same shape as the pay-order body: a token and an Order.
 * Each has a getter, a chaining setter and matching JSONElement metadata, and OrderImpl is named
 * as the order's concrete JSON type. Parcelling writes the token and then the order, and the
 * Parcel constructor, used by CREATOR, reads them back in the same sequence.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.PreBillRequestBody;

import org.daltelin.framework.serialization.JSONElement;

public class PreBillRequestBodyImpl implements PreBillRequestBody {

    private String mToken;
    private Order mOrder;

    public PreBillRequestBodyImpl() {
    }

    /**
     * Both arguments are stored by reference, so later changes to the passed Order are visible
     * through getOrder.
     */
    public PreBillRequestBodyImpl(String token, Order order) {
        super();
        this.mToken = token;
        this.mOrder = order;
    }

    @JSONElement(name = "token", type = String.class)
    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    @JSONElement(name = "token", type = String.class)
    public PreBillRequestBody setToken(String token) {
        this.mToken = token;
        return this;
    }

    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }

    /**
     * The setter replaces the stored order and returns this for chaining. Its JSONElement
     * annotation must match the getter's.
     */
    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public PreBillRequestBody setOrder(Order order) {
        this.mOrder = order;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * The write order is the parcel layout: token first, then order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mToken);
        out.writeValue(mOrder);
    }

    public static final Parcelable.Creator<PreBillRequestBody> CREATOR = new Parcelable.Creator<PreBillRequestBody>() {
        public PreBillRequestBody createFromParcel(Parcel in) {
            return new PreBillRequestBodyImpl(in);
        }

        public PreBillRequestBody[] newArray(int size) {
            return (new PreBillRequestBody[size]);
        }
    }
    ;

    /**
     * Restores the fields in the order writeToParcel produced them. Reading them in a different
     * order would make the casts fail.
     */
    public PreBillRequestBodyImpl(Parcel in) {
        this.mToken = ((String) in.readValue((String.class.getClassLoader())));
        this.mOrder = ((Order) in.readValue((Order.class.getClassLoader())));
    }

}
