/*
 * Parcelable filter over app customer devices, taking an array of device record ids and a single
 * Long device id.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * App customer device filter as the rest of the program sees it; AppCustomerDeviceFilterImpl holds the data.
 */
public interface AppCustomerDeviceFilter extends Parcelable {
	Long[] getIdAppCustomerDevice();
	AppCustomerDeviceFilter setIdAppCustomerDevice(Long[] idAppCustomerDevice);
	AppCustomerDeviceFilter setIdDevice(Long idDevice);
}
