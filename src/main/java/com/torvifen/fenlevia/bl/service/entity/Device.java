/*
 * A parcelable device record, bound to a sales point by idSalesPoint and typed by DeviceType. The
 * setters return a Device for chaining. Maker, model and type can be set but not read through this
 * interface.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;

/**
 * Device as the rest of the program sees it; DeviceImpl holds the data.
 */
public interface Device extends Parcelable {
	Long getId();
	String getDeviceId();
	Long getIdSalesPoint();
	Device setDeviceId(String deviceId);
	Device setManifacturer(String manifacturer);
	Device setModel(String model);
	Device setIdSalesPoint(Long idSalesPoint);
	Device setDeviceType(DeviceType deviceType);
}
