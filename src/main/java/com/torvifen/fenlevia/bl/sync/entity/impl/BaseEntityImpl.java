/*
 * Holds one string id for a sync entity, mapped to the JSON key "id" by the annotated getter and
 * setter and carried through an Android Parcel. writeToParcel writes the id as a single value and
 * the Parcel constructor reads exactly that value back, so the two must change together; CREATOR
 * rebuilds instances through that constructor.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

import org.daltelin.framework.serialization.JSONElement;

public class BaseEntityImpl implements BaseEntity {
	private String mId;

	public BaseEntityImpl() {
	}

	public BaseEntityImpl(String id) {
		mId = id;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return mId;
	}

	@Override
	@JSONElement(name = "id", type = String.class)
	public BaseEntity setId(String id) {
		mId = id;
		return this;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(mId);
	}

	public BaseEntityImpl(Parcel in) {
		mId = (String) in.readValue(String.class.getClassLoader());
	}

	public static final Parcelable.Creator<BaseEntity> CREATOR = new Parcelable.Creator() {
		public BaseEntity createFromParcel(Parcel in) {
			return new BaseEntityImpl(in);
		}

		public BaseEntity[] newArray(int size) {
			return new BaseEntity[size];
		}
	};

}
