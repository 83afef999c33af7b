/*
 * Query criteria for table statuses. Ids, opener users, parent tables, tables and seats available
 * are arrays matching any listed value. clock, zeroClock and live work as in the other filters. As
 * in TableMap, every setter parameter is named name.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of TableStatusFilterImpl, as its callers use it.
 */
public interface TableStatusFilter extends Parcelable {
    Long getClock();
    Long getClockFrom();
    Long getClockTo();
    String[] getId();
    String[] getIdOpenerUser();
    String[] getIdParentTable();
    String[] getIdTable();
    Boolean getLive();
    Integer[] getSeatsAvailable();
    Long getZeroClock();
    TableStatusFilter setClock(Long name);
    TableStatusFilter setClockFrom(Long name);
    TableStatusFilter setClockTo(Long name);
    TableStatusFilter setId(String[] name);
    TableStatusFilter setIdOpenerUser(String[] name);
    TableStatusFilter setIdParentTable(String[] name);
    TableStatusFilter setIdTable(String[] name);
    TableStatusFilter setLive(Boolean name);
    TableStatusFilter setSeatsAvailable(Integer[] name);
    TableStatusFilter setZeroClock(Long name);
}
