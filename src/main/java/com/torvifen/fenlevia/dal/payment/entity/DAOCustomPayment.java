/*
 * Read-only view of a merchant-defined payment method row. It holds a description, a change flag,
 * a collectable type, a local flag, external and payment system references, a gateway flag and a
 * localized description. It is Parcelable and synchronized.
 */
package com.torvifen.fenlevia.dal.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOCollectableType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the custom_payment table: a payment method defined by the merchant.
 */
public interface DAOCustomPayment extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getDescription();
    Boolean getChangeEnabled();
    DAOCollectableType getCollectableType();
    Boolean getLocal();
    String getExternalId();
    String getPaymentSystem();
    Boolean getPaymentGateway();
    String getLocalizedDescription();
}
