/*
 * Gives read-only access to a stored workstation row: its name, printer and KMonitorId links, room
 * and active flag, plus sync state.
 */
package com.torvifen.fenlevia.dal.postazioni.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Stored row of work_station: a production point (printer or kitchen monitor) in a room.
 */
public interface DAOWorkstation extends DAOSynchronizedEntity {
    String getId();
    String getName();
    String getIdPrinter();
    String getKMonitorId();
    Boolean getActive();
    String getIdRoom();
}
