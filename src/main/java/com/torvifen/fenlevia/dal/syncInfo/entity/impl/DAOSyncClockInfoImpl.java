/*
 * Holds the sync_clock_info values in public fields behind read-only getters; there is no setter,
 * so values are set by assigning the fields.
 */
package com.torvifen.fenlevia.dal.syncInfo.entity.impl;

import com.torvifen.fenlevia.dal.syncInfo.entity.DAOSyncClockInfo;

/**
 * @see DAOSyncClockInfo
 */
public class DAOSyncClockInfoImpl implements DAOSyncClockInfo {

    /**
     * Every field starts null; the getters return whatever was last assigned, with no default of
     * 0.
     */
    public String id;
    public Long clientClock;
    public Long serverClock;
    public Long currentHistoryClock;
    public Long syncedHistoryClock;

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOSyncClockInfoImpl(int unused) {
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Long getClientClock() {
        return this.clientClock;
    }

    @Override
    public Long getServerClock() {
        return this.serverClock;
    }

    @Override
    public Long getCurrentHistoryClock() {
        return this.currentHistoryClock;
    }

    @Override
    public Long getSyncedHistoryClock() {
        return this.syncedHistoryClock;
    }
}
