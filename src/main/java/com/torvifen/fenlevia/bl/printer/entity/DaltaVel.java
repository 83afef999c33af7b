/*
 * Synchronized entity that ties a printer id and a payment to the string value the printer uses
 * for that payment. The payment is given by a PaymentType, a custom payment id and the
 * CustomPayment object itself. Setters return the mapping for chaining.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Maps a payment type (or a custom payment) to the payment code of a fiscal printer (value).
 */
public interface DaltaVel extends SynchronizedEntity {
    String getIdPrinter();
    DaltaVel setIdPrinter(String idPrinter);
    PaymentType getPaymentType();
    DaltaVel setPaymentType(PaymentType paymentType);
    String getIdCustomPayment();
    DaltaVel setIdCustomPayment(String idCustomPayment);
    String getValue();
    DaltaVel setValue(String value);
    CustomPayment getCustomPayment();
    DaltaVel setCustomPayment(CustomPayment customPayment);
}
