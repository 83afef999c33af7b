/*
 * Holds an id and four clock values that the sync code exchanges, each mapped to a JSON key by an
 * annotated getter and setter pair whose setters return this for chaining. For Parcel transfer,
 * writeToParcel writes five values in a fixed order, and CREATOR reads them back in that same
 * order into a fresh instance made by the int constructor. Values are matched by position only, so
 * any field added or moved must change both places at once.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncClockInfo;

import org.daltelin.framework.serialization.JSONElement;

public class SyncClockInfoImpl implements SyncClockInfo {
	public String id;
	/**
	 * Boxed Longs, so a clock can be absent; nulls survive the Parcel round trip because
	 * writeValue records null and readValue returns it.
	 */
	public Long clientClock;
	public Long serverClock;
	public Long currentHistoryClock;
	public Long syncedHistoryClock;

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	@Override
	@JSONElement(name = "clientClock", type = Long.class)
	public Long getClientClock() {
		return clientClock;
	}

	@Override
	@JSONElement(name = "serverClock", type = Long.class)
	public Long getServerClock() {
		return serverClock;
	}

	@Override
	@JSONElement(name = "syncedHistoryClock", type = Long.class)
	public Long getSyncedHistoryClock() {
		return syncedHistoryClock;
	}

	@Override
	@JSONElement(name = "currentHistoryClock", type = Long.class)
	public Long getCurrentHistoryClock() {
		return currentHistoryClock;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public SyncClockInfo setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	@JSONElement(name = "clientClock", type = Long.class)
	public SyncClockInfo setClientClock(Long clientClock) {
		this.clientClock = clientClock;
		return this;
	}

	@Override
	@JSONElement(name = "serverClock", type = Long.class)
	public SyncClockInfo setServerClock(Long serverClock) {
		this.serverClock = serverClock;
		return this;
	}

	@Override
	@JSONElement(name = "syncedHistoryClock", type = Long.class)
	public SyncClockInfo setSyncedHistoryClock(Long syncedHistoryClock) {
		this.syncedHistoryClock = syncedHistoryClock;
		return this;
	}

	@Override
	@JSONElement(name = "currentHistoryClock", type = Long.class)
	public SyncClockInfo setCurrentHistoryClock(Long currentHistoryClock) {
		this.currentHistoryClock = currentHistoryClock;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Order is id, clientClock, serverClock, currentHistoryClock, syncedHistoryClock, which
		// differs from the order of the accessors above.
		dest.writeValue(id);
		dest.writeValue(clientClock);
		dest.writeValue(serverClock);
		dest.writeValue(currentHistoryClock);
		dest.writeValue(syncedHistoryClock);
	}

	// Used by CREATOR; the argument is ignored.
	public SyncClockInfoImpl(int i) {
	}

	public SyncClockInfoImpl() {
	}

	public static final Parcelable.Creator<SyncClockInfo> CREATOR = new Parcelable.Creator() {
		public SyncClockInfo createFromParcel(Parcel in) {
			SyncClockInfoImpl impl = new SyncClockInfoImpl(0);
			impl.id = (String) in.readValue(String.class.getClassLoader());
			impl.clientClock = (Long) in.readValue(Long.class.getClassLoader());
			impl.serverClock = (Long) in.readValue(Long.class.getClassLoader());
			// currentHistoryClock is read before syncedHistoryClock to match the write order;
			// swapping these two lines would silently exchange the values, since both are Longs.
			impl.currentHistoryClock = (Long) in.readValue(Long.class.getClassLoader());
			impl.syncedHistoryClock = (Long) in.readValue(Long.class.getClassLoader());
			return impl;
		}

		public SyncClockInfo[] newArray(int size) {
			return new SyncClockInfo[size];
		}
	};
}
