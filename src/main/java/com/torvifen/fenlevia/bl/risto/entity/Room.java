/*
 * A synchronized room with a name, cover charge and sales mode, plus lists of its tables and room
 * maps. The cover charge and sales mode are each held both as an id and as an object. Setters
 * return Room, and an id and its object are set separately.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of RoomImpl, as its callers use it.
 */
public interface Room extends SynchronizedEntity {
    CoverCharge getCoverCharge();
    String getIdCoverCharge();
    String getIdSalesMode();
    String getName();
    List<RoomMap> getRoomMaps();
    SalesMode getSalesMode();
    List<Table> getTables();
    Room setCoverCharge(CoverCharge pCoverCharge);
    Room setIdCoverCharge(String pIdCoverCharge);
    Room setIdSalesMode(String pIdSalesMode);
    Room setName(String pName);
    Room setRoomMaps(List<RoomMap> pRoomMaps);
    Room setSalesMode(SalesMode pSalesMode);
    Room setTables(List<Table> pTables);
}
