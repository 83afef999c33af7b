/*
 * Adds no state to DeviceV1Impl. It gives the license view its own Parcelable creator, whose
 * createFromParcel builds this subtype from the parent's parcel layout.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.DeviceLicensesViewV1;

/**
 * Device of a licence stored by the first version of the app: a device (id, deviceId, maker,
 * model, sales point), like the other license views that extend their base entity.
 */
public class DeviceLicensesViewV1Impl extends DeviceV1Impl implements DeviceLicensesViewV1 {
	/**
	 * The creator is typed to DeviceLicensesViewV1, so newArray yields arrays of the view
	 * interface.
	 */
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

	public DeviceLicensesViewV1Impl() {
	}

	/**
	 * The DeviceV1Impl constructor reads every field, so the parcel layout is the parent's
	 * unchanged.
	 */
	public DeviceLicensesViewV1Impl(Parcel in) {
		super(in);
	}
}
