/*
 * Parcelable filter over payment mappings. It holds a record id, a printer id, the payment type as
 * a string, a custom payment id, the live flag and four clock values: clock, clockFrom, clockTo
 * and zeroClock. Setters return the filter for chaining.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import android.os.Parcelable;

/**
 * Payment to printer mapping filter; a null value takes no part in the query.
 */
public interface DaltaVelFilter extends Parcelable {
    String getId();
    String getIdPrinter();
    String getPaymentType();
    String getIdCustomPayment();
    Boolean getLive();
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    Long getZeroClock();
    DaltaVelFilter setId(String id);
    DaltaVelFilter setIdPrinter(String idPrinter);
    DaltaVelFilter setPaymentType(String paymentType);
    DaltaVelFilter setIdCustomPayment(String idCustomPayment);
    DaltaVelFilter setLive(Boolean live);
    DaltaVelFilter setClock(Long clock);
    DaltaVelFilter setClockFrom(Long clockFrom);
    DaltaVelFilter setClockTo(Long clockTo);
    DaltaVelFilter setZeroClock(Long zeroClock);
}
