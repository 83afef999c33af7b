/*
 * A synchronized restaurant table with its name, room, seats, visibility, external id, order,
 * status, next reservation and map placements. Tables form a hierarchy: idParent and parentTable
 * point up, and childTables points down. Most references are held twice, as an id and as an
 * object, and each has its own setter, so code must keep both in step.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.reservation.entity.Reservation;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of TableImpl, as its callers use it.
 */
public interface Table extends SynchronizedEntity {
    /**
     * Child tables refer back through getIdParent. A table that ends up among its own descendants
     * would make a recursive walk loop forever.
     */
    List<Table> getChildTables();
    String getExternalId();
    String getIdOrder();
    String getIdParent();
    String getIdRoom();
    String getName();
    Reservation getNextReservation();
    Order getOrder();
    Table getParentTable();
    Room getRoom();
    Integer getSeatsAvailable();
    List<TableMap> getTableMaps();
    /**
     * The status object sits beside getIdOrder and getOrder; none of them is derived from the
     * others by this interface.
     */
    TableStatus getTableStatus();
    Boolean getVisible();
    Table setChildTables(List<Table> mChildTables);
    Table setExternalId(String mExternalId);
    Table setIdOrder(String mIdOrder);
    Table setIdParent(String mIdParent);
    Table setIdRoom(String mIdRoom);
    Table setName(String mName);
    Table setNextReservation(Reservation mNextReservation);
    Table setOrder(Order mOrder);
    Table setParentTable(Table mParentTable);
    Table setRoom(Room mRoom);
    Table setSeatsAvailable(Integer mSeatsAvailable);
    Table setTableMaps(List<TableMap> mTableMaps);
    Table setTableStatus(TableStatus mTableStatus);
    Table setVisible(Boolean mVisible);
}
