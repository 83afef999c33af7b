/*
 * An order header without its order items: table, seats busy, user, cover charge, opening and last
 * service time, status strings, note, amount, course counters and sales mode.
 * PrintTicketUpdateOrderResponseBody returns this type in place of a full Order. Setters chain.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of OrderWithoutOrderItemImpl, as its callers use it.
 */
public interface OrderWithoutOrderItem extends Parcelable {
    String getId();
    OrderWithoutOrderItem setId(String id);
    String getIdTable();
    OrderWithoutOrderItem setIdTable(String idTable);
    Integer getSeatsBusy();
    OrderWithoutOrderItem setSeatsBusy(Integer seatsBusy);
    String getIdUser();
    OrderWithoutOrderItem setIdUser(String idUser);
    String getIdCoverCharge();
    OrderWithoutOrderItem setIdCoverCharge(String idCoverCharge);
    Date getOpeningTime();
    OrderWithoutOrderItem setOpeningTime(Date openingTime);
    Date getLastServiceTime();
    OrderWithoutOrderItem setLastServiceTime(Date lastServiceTime);
    /**
     * Status is a plain String, not an OrderStatus. Compare it with a constant's name() rather
     * than with the enum value.
     */
    String getStatus();
    OrderWithoutOrderItem setStatus(String status);
    /**
     * Also a plain String, to be compared with OrderTicketStatus constant names.
     */
    String getOrderTicketStatus();
    OrderWithoutOrderItem setOrderTicketStatus(String orderTicketStatus);
    String getNote();
    OrderWithoutOrderItem setNote(String note);
    BigDecimal getAmount();
    OrderWithoutOrderItem setAmount(BigDecimal amount);
    /**
     * The max, current and wait course numbers are three independent boxed Integers that may each
     * be null.
     */
    Integer getMaxCourse();
    OrderWithoutOrderItem setMaxCourse(Integer maxCourse);
    Integer getCurrentCourse();
    OrderWithoutOrderItem setCurrentCourse(Integer currentCourse);
    Integer getWaitCourse();
    OrderWithoutOrderItem setWaitCourse(Integer waitCourse);
    String getIdSalesMode();
    OrderWithoutOrderItem setIdSalesMode(String idSalesMode);
}
