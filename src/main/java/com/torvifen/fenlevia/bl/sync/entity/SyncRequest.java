/*
 * A parcelable sync request with three clocks (client, server and history) and the device id. It
 * also holds the device OS, the OS version and the app version as strings, and the changed
 * entities grouped by SyncEntityList. Every setter returns a SyncRequest, so a request can be
 * built in one chained expression.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.List;
import java.util.Map;

/**
 * What the device sends to sync: its clocks, who it is and the entities it changed, by list.
 */
public interface SyncRequest extends Parcelable {
	Long getClientClock();
	SyncRequest setClientClock(Long clientClock);
	Long getServerClock();
	SyncRequest setServerClock(Long serverClock);
	Long getHistoryClock();
	SyncRequest setHistoryClock(Long historyClock);
	Long getDeviceId();
	SyncRequest setDeviceId(Long deviceId);
	String getDeviceOS();
	SyncRequest setDeviceOS(String deviceOS);
	String getDeviceOSVersion();
	SyncRequest setDeviceOSVersion(String deviceOSVersion);
	String getDeviceAppVersion();
	SyncRequest setDeviceAppVersion(String deviceAppVersion);
	Map<SyncEntityList, List<SynchronizedEntity>> getEntities();
	SyncRequest setEntities(Map<SyncEntityList, List<SynchronizedEntity>> entities);
}
