/*
 * Pairs a session token with an Order for a leave-table request. It is exposed to the JSON
 * framework through annotated accessors and to Android as a Parcelable. The token is written to
 * and read from the Parcel before the order, and both sides must keep that order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.LeaveTableRequestBody;
import com.torvifen.fenlevia.bl.risto.entity.Order;

import org.daltelin.framework.serialization.JSONElement;

public class LeaveTableRequestBodyImpl implements LeaveTableRequestBody {

    private String mToken;
    private Order mOrder;

    public LeaveTableRequestBodyImpl() {
    }

    public LeaveTableRequestBodyImpl(String token, Order order) {
        super();
        this.mToken = token;
        this.mOrder = order;
    }

    @JSONElement(name = "token", type = String.class)
    public String getToken() {
        return mToken;
    }

    @JSONElement(name = "token", type = String.class)
    public LeaveTableRequestBody setToken(String token) {
        this.mToken = token;
        return this;
    }

    /**
     * The annotation gives OrderImpl as the concrete class for the interface-typed order, on both
     * the getter and the setter.
     */
    @JSONElement(name = "order", type = OrderImpl.class)
    public Order getOrder() {
        return mOrder;
    }

    @JSONElement(name = "order", type = OrderImpl.class)
    public LeaveTableRequestBody setOrder(Order order) {
        this.mOrder = order;
        return this;
    }

 	@Override
 	public int describeContents() {
 		return 0;
 	}

 	public LeaveTableRequestBodyImpl(Parcel in) {
 		mToken = (String) in.readValue(String.class.getClassLoader());
 		// writeValue can store the order only if its runtime class is Parcelable or Serializable,
 		// and readValue then uses the Order interface's class loader to find that class again.
 		mOrder = (Order) in.readValue(Order.class.getClassLoader());
 	}

 	@Override
 	public void writeToParcel(Parcel dest, int flags) {
 		dest.writeValue(mToken);
 		dest.writeValue(mOrder);
 	}

 	/**
 	 * Android looks up this static field by name; it returns the interface type so callers depend
 	 * only on LeaveTableRequestBody.
 	 */
 	public static final Parcelable.Creator<LeaveTableRequestBody> CREATOR = new Parcelable.Creator<LeaveTableRequestBody>() {

 		@Override
 		public LeaveTableRequestBody createFromParcel(Parcel in) {
 			return new LeaveTableRequestBodyImpl(in);
 		}

 		@Override
 		public LeaveTableRequestBody[] newArray(int size) {
 			return new LeaveTableRequestBody[size];
 		}

 	};

}
