/*
 * Carries the data for moving an order as a Parcelable: a token, source table and order ids, a
 * destination table id, a String to BigDecimal mapping and a print flag. Setters return
 * MoveOrderRequestBody for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Contract of MoveOrderRequestBodyImpl, as its callers use it.
 */
public interface MoveOrderRequestBody extends Parcelable {
    String getToken();
    String getIdSourceTable();
    String getIdSourceOrder();
    String getIdDestTable();
    /**
     * Mappings go from String keys to BigDecimal amounts, so a fractional amount such as 0.5 is
     * kept exactly.
     */
    Map<String,BigDecimal> getMappings();
    Boolean getPrintOrderTicket();
    MoveOrderRequestBody setToken(String token);
    MoveOrderRequestBody setIdSourceTable(String idSourceTable);
    MoveOrderRequestBody setIdSourceOrder(String idSourceOrder);
    MoveOrderRequestBody setIdDestTable(String idDestTable);
    MoveOrderRequestBody setMappings(Map<String,BigDecimal> mappings);
    MoveOrderRequestBody setPrintOrderTicket(Boolean printOrderTicket);
}
