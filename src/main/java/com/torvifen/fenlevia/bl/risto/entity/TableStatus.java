/*
 * The synchronized live state of a table: status string, seats busy, opening and last service
 * time, amount, course counters, opener user, parent table and cover charge. Setters return
 * TableStatus for chaining.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of TableStatusImpl, as its callers use it.
 */
public interface TableStatus extends SynchronizedEntity {
    /**
     * There is no setter for the table or for getCoverCharge, so only getIdTable and
     * getIdCoverCharge can be set through this interface.
     */
    Table getATable();
    BigDecimal getAmount();
    CoverCharge getCoverCharge();
    Integer getCurrentCourse();
    String getIdCoverCharge();
    String getIdOpenerUser();
    String getIdParentTable();
    String getIdTable();
    Date getLastServiceTime();
    Integer getMaxCourse();
    Date getOpeningTime();
    Integer getSeatsBusy();
    /**
     * A plain String, like the status on OrderWithoutOrderItem.
     */
    String getStatus();
    TableStatus setAmount(BigDecimal pAmount);
    TableStatus setCurrentCourse(Integer pCurrentCourse);
    TableStatus setIdCoverCharge(String pIdCoverCharge);
    TableStatus setIdOpenerUser(String pIdOpenerUser);
    TableStatus setIdParentTable(String pIdParentTable);
    TableStatus setIdTable(String pIdTable);
    TableStatus setLastServiceTime(Date pLastServiceTime);
    TableStatus setMaxCourse(Integer pMaxCourse);
    TableStatus setOpeningTime(Date pOpeningTime);
    TableStatus setSeatsBusy(Integer pSeatsBusy);
    TableStatus setStatus(String pStatus);
}
