/*
 * Holds one workstation row, filled entirely through its single constructor; it has no setters, so
 * values change only through its public fields.
 */
package com.torvifen.fenlevia.dal.postazioni.entity.impl;

import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstation;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

public class DAOWorkstationImpl extends DAOSynchronizedEntityImpl implements DAOWorkstation {
    public String id;
    public String name;
    public String idPrinter;
    public String kMonitorId;
    public Boolean active;
    public String idRoom;

    /**
     * The argument order differs from the field order: active and live come first and lastUpdate
     * last, while clock, lastUpdate and live go to the base class. Swapping two adjacent String
     * arguments still compiles, so callers must match the names carefully.
     */
    public DAOWorkstationImpl(Boolean active, Boolean live, Long clock, String id, String name, String idPrinter,
                              String kMonitorId, String idRoom, Date lastUpdate) {
        super(clock, lastUpdate, live);
        this.active = active;
        this.id = id;
        this.name = name;
        this.idPrinter = idPrinter;
        this.kMonitorId = kMonitorId;
        this.idRoom = idRoom;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIdPrinter() {
        return idPrinter;
    }

    @Override
    public String getKMonitorId() {
        return kMonitorId;
    }

    @Override
    public Boolean getActive() {
        return active;
    }

    @Override
    public String getIdRoom() {
        return idRoom;
    }
}
