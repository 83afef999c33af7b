/*
 * A first-version license: its device limits as max and current counts, its devices, its license
 * packs with their modules, and its sales point by both id and object.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Licensev1 as the rest of the program sees it; LicenseV1Impl holds the data.
 */
public interface LicenseV1 extends Parcelable {
	Long getId();
	Integer getMaxDevices();
	Integer getCurrentDevices();
	List<DeviceLicensesViewV1> getDevices();
	List<LicensesPackLicensesViewV1> getLicensesPacks();
	Long getIdSalesPoint();
	SalesPointV1 getSalesPoint();
}
