/*
 * Holds one payment on an order lock: an id, an amount, a change amount and a PaymentType.
 * writeToParcel writes the four fields in order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The getter and setter pairs carry matching
 * @JSONElement keys for the serialization framework, and each setter returns this for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.risto.entity.OrderLockPayment;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class OrderLockPaymentImpl implements OrderLockPayment {

    private String mId;

    private BigDecimal mAmount;

    private BigDecimal mChange;

    private PaymentType mPaymentType;


    public OrderLockPaymentImpl() {
    }


    /**
     * BigDecimal is immutable, so keeping the caller's amount and change references cannot let the
     * caller alter them afterwards.
     */
    public OrderLockPaymentImpl(String id, BigDecimal amount, BigDecimal change, PaymentType paymentType) {
        mId = id;
        mAmount = amount;
        mChange = change;
        mPaymentType = paymentType;
    }

    public static final Parcelable.Creator<OrderLockPayment> CREATOR = new Parcelable.Creator<OrderLockPayment>() {
        @Override
        public OrderLockPayment createFromParcel(Parcel in) {
            return new com.torvifen.fenlevia.bl.risto.entity.impl.OrderLockPaymentImpl(in);
        }

        @Override
        public OrderLockPayment[] newArray(int size) {
            return new OrderLockPayment[size];
        }
    };


    /**
     * The reads must mirror writeToParcel. Amount and change are both BigDecimal, so swapping
     * their reads would raise no cast error and would silently exchange the two values, turning
     * amount 20 and change 5 into amount 5 and change 20.
     */
    public OrderLockPaymentImpl(Parcel in) {
        mId = (String) in.readValue(String.class.getClassLoader());
        mAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mChange = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mPaymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BigDecimal has no Parcelable form, so writeValue stores amount and change through Java
     * serialization. A null amount or change is written as a null tag and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mId);
        dest.writeValue(mAmount);
        dest.writeValue(mChange);
        dest.writeValue(mPaymentType);
    }

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return mAmount;
    }

    /**
     * No check is made here, so a null, zero or negative amount, or a change larger than the
     * amount, is stored as given.
     */
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public OrderLockPayment setAmount(BigDecimal pAmount) {
        mAmount = pAmount;
        return this;
    }

    @Override
    @JSONElement(name = "change", type = BigDecimal.class)
    public BigDecimal getChange() {
        return mChange;
    }

    @Override
    @JSONElement(name = "change", type = BigDecimal.class)
    public OrderLockPayment setChange(BigDecimal pChange) {
        mChange = pChange;
        return this;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return mId;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public OrderLockPayment setId(String pId) {
        mId = pId;
        return this;
    }

    @Override
    @JSONElement(name = "paymentType", type = PaymentType.class)
    public PaymentType getPaymentType() {
        return mPaymentType;
    }

    @Override
    @JSONElement(name = "paymentType", type = PaymentType.class)
    public OrderLockPayment setPaymentType(PaymentType pPaymentType) {
        mPaymentType = pPaymentType;
        return this;
    }


}
