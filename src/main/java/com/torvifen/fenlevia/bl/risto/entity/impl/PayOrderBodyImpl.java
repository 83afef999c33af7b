/*
 * Request body for paying an order: it pairs a token string with an Order. Each of the two fields
 * has a getter and a chaining setter with matching JSONElement metadata, and the order is mapped
 * with OrderImpl as its concrete JSON type. writeToParcel writes the token and then the order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.PayOrderBody;

import org.daltelin.framework.serialization.JSONElement;

public class PayOrderBodyImpl implements PayOrderBody {

    private String mToken;
    private Order mOrder;

    public PayOrderBodyImpl() {
    }

    /**
     * Stores both references as given, without copying or checking them.
     */
    public PayOrderBodyImpl(String token, Order order) {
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
    public PayOrderBody setToken(String token) {
        this.mToken = token;
        return this;
    }

    /**
     * The field accepts any Order, while the annotation names OrderImpl as the concrete type for
     * the JSON mapping.
     */
    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }

    @Override
    @JSONElement(name = "order", type = OrderImpl.class)
    public PayOrderBody setOrder(Order order) {
        this.mOrder = order;
        return this;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * The token is written first and the order second; the Parcel constructor depends on this
     * order.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mToken);
        out.writeValue(mOrder);
    }

    public static final Parcelable.Creator<PayOrderBody> CREATOR = new Parcelable.Creator<PayOrderBody>() {
        public PayOrderBody createFromParcel(Parcel in) {
            return new PayOrderBodyImpl(in);
        }

        public PayOrderBody[] newArray(int size) {
            return (new PayOrderBody[size]);
        }
    }
    ;

    /**
     * Reads the token and then the order, mirroring writeToParcel. A null written for either value
     * comes back as null.
     */
    public PayOrderBodyImpl(Parcel in) {
        this.mToken = ((String) in.readValue((String.class.getClassLoader())));
        this.mOrder = ((Order) in.readValue((Order.class.getClassLoader())));
    }

}
