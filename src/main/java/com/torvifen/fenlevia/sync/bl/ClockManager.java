/*
 * Stores and advances the synchronisation clocks held in one database row, behind a process-wide
 * instance that init or setInstance must set before getInstance is used. Every instance method
 * reads the row again through getClockState, between the shared database's acquire and release. It
 * then changes one clock and writes the whole row back by id through saveClockInfo. The first read
 * on an empty table inserts the row, so callers never create it themselves.
 */
package com.torvifen.fenlevia.sync.bl;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.sync.entity.SyncClockInfo;
import com.torvifen.fenlevia.bl.sync.entity.impl.SyncClockInfoImpl;
import com.torvifen.fenlevia.dal.syncInfo.entity.impl.DAOSyncClockInfoImpl;

import java.util.UUID;

import app.database.SharedDatabase;
import app.fentemex.EntityQueryAdapter;
import paging.PagedResult;
import sqlite2.SyncClockRetriever;
import sqlite2.SyncClockValues;

/**
 * Keeps the synchronisation clocks in the single row of sync_clock_info: the client clock stamps
 * local changes, the server clock is the last one the server returned, and the synced history
 * clock is the highest history clock already sent.
 */
public final class ClockManager {

    public static final String TABLE = "sync_clock_info";

    /**
     * This field is public and mutable, yet init and setInstance assign it only while it is still
     * null, so whichever of them runs first wins.
     */
    public static ClockManager instance;

    /**
     * Throws instead of creating the instance, so init or setInstance has to run first.
     */
    public static ClockManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    public synchronized static void init() {
        if (instance == null) {
            instance = new ClockManager();
        }
    }

    /**
     * Ignored once an instance exists, so a manager passed after init never replaces the earlier
     * one.
     */
    public synchronized static void setInstance(ClockManager manager) {
        if (instance == null) {
            instance = manager;
        }
    }

    /**
     * Reads the clock row through the given database, creating it with every clock at 0 when the
     * table is still empty.
     */
    public static SyncClockInfo getClockState(SQLiteDatabase db) {
        SyncClockRetriever retriever = new SyncClockRetriever();
        retriever.database = db;
        retriever.table = TABLE;
        PagedResult result = new EntityQueryAdapter(retriever).findAll();
        // When the adapter yields several rows, only the first one from its iterator is used. A
        // null or empty record list falls through and the row is created.
        if (result.getRecords() != null && !result.getRecords().isEmpty()) {
            return (SyncClockInfo) result.getRecords().iterator().next();
        }
        // The random UUID becomes the row id that saveClockInfo later matches in its WHERE clause.
        SyncClockInfo clockInfo = new SyncClockInfoImpl().setId(UUID.randomUUID().toString()).setClientClock(0L)
                .setServerClock(0L).setCurrentHistoryClock(0L).setSyncedHistoryClock(0L);
        // The insert runs on the caller's database handle, so inside getClockInfo it completes
        // before the shared database is released.
        db.insert(TABLE, null, SyncClockValues.toContentValues(toDao(clockInfo)));
        return clockInfo;
    }

    public static void saveClockInfo(SyncClockInfo clockInfo) {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            // Writes all five clock columns, not only the one that changed. If the id matches no
            // row, nothing is updated and nothing is inserted.
            db.update(TABLE, SyncClockValues.toContentValues(toDao(clockInfo)), "id = ?", new String[]{clockInfo.getId()});
        } finally {
            // The release sits in finally so that a failed update still hands the database back.
            SharedDatabase.getInstance().release();
        }
    }

    public static DAOSyncClockInfoImpl toDao(SyncClockInfo clockInfo) {
        DAOSyncClockInfoImpl dao = new DAOSyncClockInfoImpl(0);
        dao.id = clockInfo.getId();
        dao.clientClock = clockInfo.getClientClock();
        dao.serverClock = clockInfo.getServerClock();
        dao.currentHistoryClock = clockInfo.getCurrentHistoryClock();
        dao.syncedHistoryClock = clockInfo.getSyncedHistoryClock();
        return dao;
    }

    /**
     * Changes made to the returned object reach the table only through saveClockInfo.
     */
    public final synchronized SyncClockInfo getClockInfo() {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            return getClockState(db);
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * The clock that stamps records changed on this device.
     */
    public final Long getClock() {
        // Each call reads the row anew, so two calls can differ if an update method runs in
        // between.
        return getClockInfo().getClientClock();
    }

    public final synchronized void incrementClientClock() {
        SyncClockInfo clockInfo = getClockInfo();
        // The read, the increment and the write all happen while this instance's monitor is held,
        // and getClockInfo re-enters that monitor. For example, a stored client clock of 4 is
        // saved as 5.
        clockInfo.setClientClock(clockInfo.getClientClock() + 1L);
        saveClockInfo(clockInfo);
    }

    public final synchronized void updateServerClock(Long serverClock) {
        SyncClockInfo clockInfo = getClockInfo();
        clockInfo.setServerClock(serverClock);
        saveClockInfo(clockInfo);
    }

    public final synchronized void updateSyncedHistoryClock(long syncedHistoryClock) {
        SyncClockInfo clockInfo = getClockInfo();
        clockInfo.setSyncedHistoryClock(syncedHistoryClock);
        saveClockInfo(clockInfo);
    }
}
