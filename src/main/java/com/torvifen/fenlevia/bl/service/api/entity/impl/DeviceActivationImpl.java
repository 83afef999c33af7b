/*
 * Request body holding a device and a licence id, moved through an Android Parcel and through JSON
 * by the JSONElement annotations on its accessors. The parcel holds the device first, then the id,
 * and the Parcel constructor reads them back in that order. The fields are public, so they can
 * also be set without the chained setters.
 */
package com.torvifen.fenlevia.bl.service.api.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.api.entity.DeviceActivation;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.impl.DeviceImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Asks the licence service to activate a device on a licence.
 */
public class DeviceActivationImpl implements DeviceActivation {
	public static final Parcelable.Creator<DeviceActivation> CREATOR = new Parcelable.Creator<DeviceActivation>() {
		@Override
		public DeviceActivation createFromParcel(Parcel in) {
			return new DeviceActivationImpl(in);
		}

		@Override
		public DeviceActivation[] newArray(int size) {
			return new DeviceActivation[size];
		}
	};

	public Device device;
	public Long idLicense;

	public DeviceActivationImpl() {
	}

	public DeviceActivationImpl(Parcel in) {
		// The DeviceImpl class loader lets readValue find the concrete class of a parcelled
		// device. A null device written by writeValue comes back as null.
		device = (Device) in.readValue(DeviceImpl.class.getClassLoader());
		idLicense = (Long) in.readValue(Long.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(device);
		out.writeValue(idLicense);
	}

	/**
	 * The JSON mapping is told to build a DeviceImpl, since an interface type alone cannot be
	 * instantiated.
	 */
	@Override
	@JSONElement(name = "device", type = DeviceImpl.class)
	public Device getDevice() {
		return device;
	}

	@Override
	@JSONElement(name = "device", type = DeviceImpl.class)
	public DeviceActivation setDevice(Device device) {
		this.device = device;
		return this;
	}

	@Override
	@JSONElement(name = "idLicense", type = Long.class)
	public Long getIdLicense() {
		return idLicense;
	}

	@Override
	@JSONElement(name = "idLicense", type = Long.class)
	public DeviceActivation setIdLicense(Long idLicense) {
		this.idLicense = idLicense;
		return this;
	}
}
