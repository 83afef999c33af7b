/*
 * An OrderLock extended with the payments taken, an email and the payment document type. Its own
 * setters return ReleaseLockInfo, while the inherited OrderLock setters return OrderLock, so a
 * chain that mixes them needs a cast.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.risto.entity.enumeration.PaymentDocumentType;

import java.util.List;

/**
 * Contract of ReleaseLockInfoImpl, as its callers use it.
 */
public interface ReleaseLockInfo extends OrderLock {
    List<OrderLockPayment> getPayments();
    ReleaseLockInfo setPayments(List<OrderLockPayment> payments);
    String getPaymentEmail();
    ReleaseLockInfo setPaymentEmail(String paymentEmail);
    PaymentDocumentType getPaymentDocumentType();
    ReleaseLockInfo setPaymentDocumentType(PaymentDocumentType paymentDocumentType);
}
