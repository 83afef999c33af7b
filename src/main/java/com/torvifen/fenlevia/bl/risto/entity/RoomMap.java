/*
 * A synchronized map layout of a room, linked through idRoom. It holds a name, position, active
 * flag, map width and height, and default sizes for tables placed on it. TableMap entries point to
 * a map through getIdRoomMap.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Contract of RoomMapImpl, as its callers use it.
 */
public interface RoomMap extends SynchronizedEntity {
    Boolean getActive();
    Integer getDefaultTableHeight();
    Integer getDefaultTableWidth();
    String getIdRoom();
    Integer getMapHeight();
    Integer getMapWidth();
    String getName();
    Integer getPosition();
    RoomMap setActive(Boolean pActive);
    RoomMap setDefaultTableHeight(Integer pDefaultTableHeight);
    RoomMap setDefaultTableWidth(Integer pDefaultTableWidth);
    RoomMap setIdRoom(String pIdRoom);
    RoomMap setMapHeight(Integer pMapHeight);
    RoomMap setMapWidth(Integer pMapWidth);
    RoomMap setName(String pName);
    RoomMap setPosition(Integer pPosition);
}
