/*
 * Read-only view of the sync_clock_info row: its id and four clock values, all boxed and so
 * possibly null.
 */
package com.torvifen.fenlevia.dal.syncInfo.entity;

/**
 * Row of sync_clock_info: the client, server and history clocks of the synchronisation.
 */
public interface DAOSyncClockInfo {

    String getId();

    Long getClientClock();

    Long getServerClock();

    Long getCurrentHistoryClock();

    Long getSyncedHistoryClock();
}
