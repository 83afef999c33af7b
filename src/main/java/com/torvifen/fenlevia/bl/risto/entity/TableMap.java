/*
 * Placement of one table on one room map, linked through idTable and idRoomMap. It holds the x and
 * y position, rotation as a Float, width, height, shape and seats.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.risto.entity.enumeration.TableMapShape;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of TableMapImpl, as its callers use it.
 */
public interface TableMap extends SynchronizedEntity {
    String getIdRoomMap();
    String getIdTable();
    Integer getPositionX();
    Integer getPositionY();
    Float getRotation();
    Integer getSeatsAvailable();
    Integer getTableHeight();
    TableMapShape getTableShape();
    Integer getTableWidth();
    /**
     * Every setter parameter here is named name whatever it holds, so rely on the method name for
     * the meaning.
     */
    TableMap setIdRoomMap(String name);
    TableMap setIdTable(String name);
    TableMap setPositionX(Integer name);
    TableMap setPositionY(Integer name);
    TableMap setRotation(Float name);
    TableMap setSeatsAvailable(Integer name);
    TableMap setTableHeight(Integer name);
    TableMap setTableShape(TableMapShape name);
    TableMap setTableWidth(Integer name);
}
