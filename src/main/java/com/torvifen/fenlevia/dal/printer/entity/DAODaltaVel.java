/*
 * Gives read access to a stored DAODaltaVel row: a printer id, a DAOPaymentType or custom payment
 * id, and a value string, as a Parcelable for passing between components.
 */
package com.torvifen.fenlevia.dal.printer.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the payment_printer_map table: a printer bound to a payment type or custom payment.
 */
public interface DAODaltaVel extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdPrinter();
    DAOPaymentType getPaymentType();
    String getIdCustomPayment();
    String getValue();
}
