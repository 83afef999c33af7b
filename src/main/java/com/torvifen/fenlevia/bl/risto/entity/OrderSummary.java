/*
 * A reduced, synchronized view of a table order: opening and closing time, covers, table, opener
 * user, cover charge, amount and code. It extends SynchronizedEntity, so it also carries whatever
 * fields that type defines. Setters return OrderSummary for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of OrderSummaryImpl, as its callers use it.
 */
public interface OrderSummary extends SynchronizedEntity {
    String getIdReservation();
    /**
     * The Table object sits beside getIdTable, and each has its own setter, so setting one does
     * not set the other.
     */
    Table getRistoTable();
    String getCode();
    /**
     * The device id is a Long here, while the other references are String ids.
     */
    Long getIdDevice();
    BigDecimal getAmount();
    String getIdCoverChargeBillItem();
    String getIdCoverCharge();
    String getIdOpenerUser();
    String getIdTable();
    Integer getCovers();
    Date getClosingTime();
    Date getOpeningTime();
    OrderSummary setOpeningTime(Date openingTime);
    OrderSummary setClosingTime(Date closingTime);
    OrderSummary setCovers(Integer covers);
    OrderSummary setIdTable(String idTable);
    OrderSummary setIdOpenerUser(String idOpenerUser);
    OrderSummary setIdCoverCharge(String idCoverCharge);
    OrderSummary setIdCoverChargeBillItem(String idCoverChargeBillItem);
    OrderSummary setAmount(BigDecimal amount);
    OrderSummary setIdDevice(Long idDevice);
    OrderSummary setCode(String code);
    OrderSummary setRistoTable(Table ristoTable);
    OrderSummary setIdReservation(String idReservation);
}
