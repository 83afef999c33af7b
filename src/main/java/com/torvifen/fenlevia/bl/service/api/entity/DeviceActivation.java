/*
 * Pairs a Device with a numeric licence id in one parcelable request; setters return the request
 * for chaining.
 */
package com.torvifen.fenlevia.bl.service.api.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Device;

/**
 * Asks the licence service to activate a device on a licence.
 */
public interface DeviceActivation extends Parcelable {
	Device getDevice();
	DeviceActivation setDevice(Device device);
	Long getIdLicense();
	DeviceActivation setIdLicense(Long idLicense);
}
