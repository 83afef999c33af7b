package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.v1.entity.DeviceLicensesViewV1;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Device of a licence stored by the first version of the app.
 */
public class DeviceLicensesViewV1Impl implements DeviceLicensesViewV1 {
	public static final Parcelable.Creator<DeviceLicensesViewV1> CREATOR = new Parcelable.Creator<DeviceLicensesViewV1>() {
		@Override
		public DeviceLicensesViewV1 createFromParcel(Parcel in) {
			return new DeviceLicensesViewV1Impl(in);
		}

		@Override
		public DeviceLicensesViewV1[] newArray(int size) {
			return new DeviceLicensesViewV1[size];
		}
	};

	public Long id;

	public DeviceLicensesViewV1Impl() {
	}

	public DeviceLicensesViewV1Impl(Parcel in) {
		id = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
	}

	@Override
	@JSONElement(name = "id", type = Long.class)
	public Long getId() {
		return id;
	}

	@Override
	@JSONElement(name = "id", type = Long.class)
	public DeviceLicensesViewV1 setId(Long id) {
		this.id = id;
		return this;
	}
}
