package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Contract of TableStatusImpl, as its callers use it.
 */
public interface TableStatus extends SynchronizedEntity {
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
    String getStatus();
    TableStatus setIdTable(String pIdTable);
}
