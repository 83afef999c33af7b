/*
 * Holds the sync fields every synchronized entity carries and maps each one to its JSON key
 * through the annotated accessors. The Parcel constructor and writeToParcel mirror each other
 * field for field through readValue and writeValue, which keep nulls. Setters return the
 * SynchronizedEntity type, so a chain that starts on a subclass continues on the interface.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * Sync state shared by the synchronized entities. Subclasses write it first in their Parcel
 * (super.writeToParcel) and read it first (super(in)), in the order idSalesPoint, lastUpdate,
 * live, clock, id. The JSON reader creates it on its own for an entity whose type it does not know.
 */
public class SynchronizedEntityImpl implements SynchronizedEntity {
	/**
	 * Boxed types, so an unset value stays null through a Parcel round trip instead of turning
	 * into 0 or false.
	 */
	private Long mIdSalesPoint;
	private Date mLastUpdate;
	private Boolean mLive;
	private Long mClock;
	private String mId;

	public SynchronizedEntityImpl() {
	}

	/**
	 * Takes its arguments in the same order as the Parcel layout.
	 */
	public SynchronizedEntityImpl(Long idSalesPoint, Date lastUpdate, Boolean live, Long clock, String id) {
		mIdSalesPoint = idSalesPoint;
		mLastUpdate = lastUpdate;
		mLive = live;
		mClock = clock;
		mId = id;
	}

	/**
	 * Subclasses read their own fields right after this, so adding a field here shifts their whole
	 * layout as well.
	 */
	public SynchronizedEntityImpl(Parcel in) {
		mIdSalesPoint = (Long) in.readValue(Long.class.getClassLoader());
		mLastUpdate = (Date) in.readValue(Date.class.getClassLoader());
		mLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		mClock = (Long) in.readValue(Long.class.getClassLoader());
		mId = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(mIdSalesPoint);
		out.writeValue(mLastUpdate);
		out.writeValue(mLive);
		out.writeValue(mClock);
		out.writeValue(mId);
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return mId;
	}

	/**
	 * Returns SynchronizedEntity, so after this call a chain loses the subclass's own setters
	 * unless it casts.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public SynchronizedEntity setId(String id) {
		mId = id;
		return this;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long.class)
	public Long getIdSalesPoint() {
		return mIdSalesPoint;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long.class)
	public SynchronizedEntity setIdSalesPoint(Long idSalesPoint) {
		mIdSalesPoint = idSalesPoint;
		return this;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public Long getClock() {
		return mClock;
	}

	@Override
	@JSONElement(name = "clock", type = Long.class)
	public SynchronizedEntity setClock(Long clock) {
		mClock = clock;
		return this;
	}

	/**
	 * Both accessors declare dateType TIMESTAMP; keep them the same so reading and writing
	 * lastUpdate agree.
	 */
	@Override
	@JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getLastUpdate() {
		return mLastUpdate;
	}

	@Override
	@JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
	public SynchronizedEntity setLastUpdate(Date lastUpdate) {
		mLastUpdate = lastUpdate;
		return this;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public Boolean getLive() {
		return mLive;
	}

	@Override
	@JSONElement(name = "live", type = Boolean.class)
	public SynchronizedEntity setLive(Boolean live) {
		mLive = live;
		return this;
	}
}
