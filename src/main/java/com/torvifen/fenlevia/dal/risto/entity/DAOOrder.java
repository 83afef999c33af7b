/*
 * Read-only, parcelable view of a stored order with sync state. It holds seats, course counters,
 * times, amounts and payment tranches, a price variation, and ids that point to its table,
 * summary, lock, cover charge, sales mode, reservation, customer and organization.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of DAOOrderImpl, as its callers use it.
 */
public interface DAOOrder extends Parcelable, DAOSynchronizedEntity {
    String getId();
    Integer getSeatsBusy();
    Integer getCurrentCourse();
    String getIdUser();
    Date getOpeningTime();
    Date getLastServiceTime();
    String getStatus();
    String getOrderTicketStatus();
    String getNote();
    BigDecimal getAmount();
    Integer getMaxCourse();
    String getIdCoverCharge();
    String getIdTable();
    Integer getWaitCourse();
    Integer getTranches();
    Integer getPaidCovers();
    Integer getPaidTranches();
    String getIdOrderSummary();
    BigDecimal getPaidAmount();
    String getIdSalesMode();
    Integer getNextMenuNumber();
    String getIdOrderLock();
    String getIdCollectorUser();
    String getCode();
    String getPaymentEmail();
    String getPaymentDocumentType();
    Boolean getPostponedProduction();
    /**
     * The variation comes as an amount, a DAOVariationType and a percentage. This contract does
     * not say which of them applies when more than one is set.
     */
    BigDecimal getVariation();
    DAOVariationType getVariationType();
    BigDecimal getPercentageVariation();
    String getIdPresetVariation();
    String getIdReservation();
    String getIdCustomer();
    String getIdOrganization();
}
