/*
 * Describes a successful sync response: the server clock, a total count of news items, and the
 * news itself grouped by SyncEntityList key into lists of entities, all mapped to JSON through
 * annotated accessors. The Parcel constructor reads exactly what writeToParcel writes: the clock,
 * then the count, then the map. SyncConflictResponseImpl builds on both and appends its own field
 * after the map.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.daltelin.framework.serialization.JSONElement;

public class SyncNotErrorResponseImpl extends SyncResponseImpl implements SyncNotErrorResponse {
	public Long serverClock;
	public Long totalNewsCount;
	/**
	 * In the Parcel form, a null map and an empty map stay distinct through the -1 and 0 counts.
	 */
	public Map<SyncEntityList, List<SynchronizedEntity>> news;

	@Override
	@JSONElement(name = "serverClock", type = Long.class)
	public Long getServerClock() {
		return serverClock;
	}

	@Override
	@JSONElement(name = "totalNewsCount", type = Long.class)
	public Long getTotalNewsCount() {
		return totalNewsCount;
	}

	@Override
	@JSONElement(name = "news", type = HashMap.class, generic = {SyncEntityList.class, ArrayList.class, SynchronizedEntityImpl.class})
	public Map<SyncEntityList, List<SynchronizedEntity>> getNews() {
		return news;
	}

	@JSONElement(name = "serverClock", type = Long.class)
	public SyncNotErrorResponse setServerClock(Long serverClock) {
		this.serverClock = serverClock;
		return this;
	}

	@JSONElement(name = "totalNewsCount", type = Long.class)
	public SyncNotErrorResponse setTotalNewsCount(Long totalNewsCount) {
		this.totalNewsCount = totalNewsCount;
		return this;
	}

	@Override
	@JSONElement(name = "news", type = HashMap.class, generic = {SyncEntityList.class, ArrayList.class, SynchronizedEntityImpl.class})
	public SyncNotErrorResponse setNews(Map<SyncEntityList, List<SynchronizedEntity>> news) {
		this.news = news;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(serverClock);
		dest.writeValue(totalNewsCount);
		if (news != null) {
			dest.writeInt(news.keySet().size());
			// Each entry goes out as key then list. With two keys the parcel holds 2, key1, list1,
			// key2, list2; entry order follows the map's iteration and does not matter, because
			// reading puts the entries back into a HashMap.
			for (SyncEntityList elem : news.keySet()) {
				dest.writeValue(elem);
				dest.writeValue(news.get(elem));
			}
		} else {
			dest.writeInt(-1);
		}
	}

	public SyncNotErrorResponseImpl(Parcel in) {
		super(0);
		serverClock = (Long) in.readValue(Long.class.getClassLoader());
		totalNewsCount = (Long) in.readValue(Long.class.getClassLoader());
		int mapSize1 = in.readInt();
		// A count of -1 leaves news null.
		if (mapSize1 >= 0) {
			news = new HashMap<SyncEntityList, List<SynchronizedEntity>>();
			for (int i = 0; i < mapSize1; i++) {
				SyncEntityList key = (SyncEntityList) in.readValue(SyncEntityList.class.getClassLoader());
				// The list comes back from readValue as a List, with its entities loaded through
				// the SynchronizedEntity class loader.
				List<SynchronizedEntity> val = (List<SynchronizedEntity>) in.readValue(SynchronizedEntity.class.getClassLoader());
				news.put(key, val);
			}
		}
	}

	public SyncNotErrorResponseImpl() {
	}

	public static final Parcelable.Creator<SyncNotErrorResponse> CREATOR = new Parcelable.Creator() {
		public SyncNotErrorResponse createFromParcel(Parcel in) {
			return new SyncNotErrorResponseImpl(in);
		}

		public SyncNotErrorResponse[] newArray(int size) {
			return new SyncNotErrorResponse[size];
		}
	};
}
