/*
 * A parcelable first-version device with its ids, manifacturer, model and the sales point it was
 * bound to; it is read only.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

/**
 * Devicev1 as the rest of the program sees it; DeviceV1Impl holds the data.
 */
public interface DeviceV1 extends Parcelable {
	String getDeviceId();
	Long getId();
	String getManifacturer();
	String getModel();
	Long getIdSalesPoint();
}
