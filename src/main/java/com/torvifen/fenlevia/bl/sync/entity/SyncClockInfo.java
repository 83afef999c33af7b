/*
 * A parcelable record, keyed by a String id, of the sync clocks: the client clock, the server
 * clock, and two history clocks, one synced and one current. All are boxed Longs, so each may be
 * null.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

/**
 * Sync clock info as the rest of the program sees it; SyncClockInfoImpl holds the data.
 */
public interface SyncClockInfo extends Parcelable {
	String getId();
	Long getClientClock();
	Long getServerClock();
	Long getSyncedHistoryClock();
	Long getCurrentHistoryClock();
	SyncClockInfo setId(String id);
	SyncClockInfo setClientClock(Long clientClock);
	SyncClockInfo setServerClock(Long serverClock);
	SyncClockInfo setSyncedHistoryClock(Long syncedHistoryClock);
	SyncClockInfo setCurrentHistoryClock(Long currentHistoryClock);
}
