/*
 * Carries the client's sync state between Android components and out to the JSON serializer: three
 * clocks, the device's id, OS and app versions, and the entities to upload, grouped by entity
 * list. Parcel values carry no names, so the Parcel constructor must read in exactly the order
 * writeToParcel writes. Each getter and setter pair carries the same JSONElement name, which maps
 * the field to one JSON key. Every setter returns this, so a request can be built in one chained
 * expression.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncRequest;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Sync request sent to the server as JSON through the annotated getters; its Parcel holds the
 * clocks and device fields, then the entity lists as key/list pairs after their count (-1 for
 * none).
 */
public class SyncRequestImpl implements SyncRequest {
	/**
	 * Typed on the SyncRequest interface, so unparceling gives callers the interface rather than
	 * this class.
	 */
	public static final Parcelable.Creator<SyncRequest> CREATOR = new Parcelable.Creator<SyncRequest>() {
		@Override
		public SyncRequest createFromParcel(Parcel in) {
			return new SyncRequestImpl(in);
		}

		@Override
		public SyncRequest[] newArray(int size) {
			return new SyncRequest[size];
		}
	};

	public Long clientClock;
	public Long serverClock;
	public Long historyClock;
	public Long deviceId;
	public String deviceOS;
	public String deviceOSVersion;
	public String deviceAppVersion;
	/**
	 * After a Parcel round trip this map is always a HashMap, whatever Map type was stored before
	 * writing.
	 */
	public Map<SyncEntityList, List<SynchronizedEntity>> entities;

	public SyncRequestImpl() {
	}

	/**
	 * A count of -1 leaves entities null and a count of 0 gives an empty map, so null and empty
	 * stay distinct across a round trip.
	 */
	public SyncRequestImpl(Parcel in) {
		clientClock = (Long) in.readValue(Long.class.getClassLoader());
		serverClock = (Long) in.readValue(Long.class.getClassLoader());
		historyClock = (Long) in.readValue(Long.class.getClassLoader());
		deviceId = (Long) in.readValue(Long.class.getClassLoader());
		deviceOS = (String) in.readValue(String.class.getClassLoader());
		deviceOSVersion = (String) in.readValue(String.class.getClassLoader());
		deviceAppVersion = (String) in.readValue(String.class.getClassLoader());
		int size = in.readInt();
		if (size >= 0) {
			entities = new HashMap<SyncEntityList, List<SynchronizedEntity>>();
			for (int i = 0; i < size; i++) {
				SyncEntityList key = (SyncEntityList) in.readValue(SyncEntityList.class.getClassLoader());
				// The list is read with SynchronizedEntityImpl's class loader so the parcelled
				// entity classes inside it can be resolved; the cast to List of SynchronizedEntity
				// is unchecked.
				entities.put(key, (List<SynchronizedEntity>) in.readValue(SynchronizedEntityImpl.class.getClassLoader()));
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(clientClock);
		out.writeValue(serverClock);
		out.writeValue(historyClock);
		out.writeValue(deviceId);
		out.writeValue(deviceOS);
		out.writeValue(deviceOSVersion);
		out.writeValue(deviceAppVersion);
		// Example: a map with two lists writes 2, then key1, list1, key2, list2, and the
		// constructor loops twice; a null map writes only -1.
		if (entities != null) {
			out.writeInt(entities.size());
			for (Map.Entry<SyncEntityList, List<SynchronizedEntity>> entry : entities.entrySet()) {
				out.writeValue(entry.getKey());
				out.writeValue(entry.getValue());
			}
		} else {
			out.writeInt(-1);
		}
	}

	/**
	 * The getter and setter of each field must carry the same name and type, or writing and
	 * reading the JSON would use different keys.
	 */
	@Override
	@JSONElement(name = "clientClock", type = Long.class)
	public Long getClientClock() {
		return clientClock;
	}

	@Override
	@JSONElement(name = "clientClock", type = Long.class)
	public SyncRequest setClientClock(Long clientClock) {
		this.clientClock = clientClock;
		return this;
	}

	@Override
	@JSONElement(name = "serverClock", type = Long.class)
	public Long getServerClock() {
		return serverClock;
	}

	@Override
	@JSONElement(name = "serverClock", type = Long.class)
	public SyncRequest setServerClock(Long serverClock) {
		this.serverClock = serverClock;
		return this;
	}

	@Override
	@JSONElement(name = "historyClock", type = Long.class)
	public Long getHistoryClock() {
		return historyClock;
	}

	@Override
	@JSONElement(name = "historyClock", type = Long.class)
	public SyncRequest setHistoryClock(Long historyClock) {
		this.historyClock = historyClock;
		return this;
	}

	@Override
	@JSONElement(name = "deviceId", type = Long.class)
	public Long getDeviceId() {
		return deviceId;
	}

	@Override
	@JSONElement(name = "deviceId", type = Long.class)
	public SyncRequest setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	@Override
	@JSONElement(name = "deviceOS", type = String.class)
	public String getDeviceOS() {
		return deviceOS;
	}

	@Override
	@JSONElement(name = "deviceOS", type = String.class)
	public SyncRequest setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
		return this;
	}

	@Override
	@JSONElement(name = "deviceOSVersion", type = String.class)
	public String getDeviceOSVersion() {
		return deviceOSVersion;
	}

	@Override
	@JSONElement(name = "deviceOSVersion", type = String.class)
	public SyncRequest setDeviceOSVersion(String deviceOSVersion) {
		this.deviceOSVersion = deviceOSVersion;
		return this;
	}

	@Override
	@JSONElement(name = "deviceAppVersion", type = String.class)
	public String getDeviceAppVersion() {
		return deviceAppVersion;
	}

	@Override
	@JSONElement(name = "deviceAppVersion", type = String.class)
	public SyncRequest setDeviceAppVersion(String deviceAppVersion) {
		this.deviceAppVersion = deviceAppVersion;
		return this;
	}

	/**
	 * The generic array gives, in order, the key, list and element classes for the entities value;
	 * keep the setter's annotation identical.
	 */
	@Override
	@JSONElement(name = "entities", type = HashMap.class, generic = {SyncEntityList.class, ArrayList.class, SynchronizedEntityImpl.class})
	public Map<SyncEntityList, List<SynchronizedEntity>> getEntities() {
		return entities;
	}

	@Override
	@JSONElement(name = "entities", type = HashMap.class, generic = {SyncEntityList.class, ArrayList.class, SynchronizedEntityImpl.class})
	public SyncRequest setEntities(Map<SyncEntityList, List<SynchronizedEntity>> entities) {
		this.entities = entities;
		return this;
	}
}
