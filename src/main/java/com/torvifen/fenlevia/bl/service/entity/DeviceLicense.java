/*
 * Links a device to a license, with an activation date and a validity end date. The device is
 * reachable both by its id and as an object.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Device license as the rest of the program sees it; DeviceLicenseImpl holds the data.
 */
public interface DeviceLicense extends Parcelable {
	Long getIdDevice();
	Date getActivationDate();
	Date getValidityEndDate();
	Device getDevice();
	DeviceLicense setIdLicense(Long idLicense);
	DeviceLicense setDevice(Device device);
}
