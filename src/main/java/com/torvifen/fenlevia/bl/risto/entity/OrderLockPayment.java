/*
 * One payment attached to an order lock: amount, change and payment type. It is a Parcelable with
 * chained setters. Amounts are BigDecimal, so compare them with compareTo when scales may differ.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

import java.math.BigDecimal;

/**
 * Contract of OrderLockPaymentImpl, as its callers use it.
 */
public interface OrderLockPayment extends Parcelable {
    BigDecimal getAmount();
    OrderLockPayment setAmount(BigDecimal pAmount);
    BigDecimal getChange();
    OrderLockPayment setChange(BigDecimal pChange);
    String getId();
    OrderLockPayment setId(String pId);
    PaymentType getPaymentType();
    OrderLockPayment setPaymentType(PaymentType pPaymentType);
}
