/*
 * Contract for one device-to-payment-type binding, linked to its device by idAlroVio.
 * idCustomPayment is a separate id field, and the setters return the map for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Binds a payment device to a payment type (and to a custom payment for CUSTOM).
 */
public interface AlroVioMap extends SynchronizedEntity {
	String getIdAlroVio();
	AlroVioMap setIdAlroVio(String idAlroVio);
	PaymentType getPaymentType();
	AlroVioMap setPaymentType(PaymentType paymentType);
	String getIdCustomPayment();
	AlroVioMap setIdCustomPayment(String idCustomPayment);
}
