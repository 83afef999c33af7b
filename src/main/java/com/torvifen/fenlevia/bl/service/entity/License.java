/*
 * A parcelable license of a sales point, holding an active flag, its device licenses and its
 * activations, each of which lists modules. The sales point is kept both by id and as an object,
 * and the setters return a License for chaining.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * License as the rest of the program sees it; LicenseImpl holds the data.
 */
public interface License extends Parcelable {
	Boolean getActive();
	List<DeviceLicense> getDeviceLicenses();
	Long getId();
	Long getIdSalesPoint();
	List<LicenseActivation> getLicenseActivations();
	SalesPoint getSalesPoint();
	License setDeviceLicenses(List<DeviceLicense> deviceLicenses);
	License setIdSalesPoint(Long idSalesPoint);
	License setSalesPoint(SalesPoint salesPoint);
}
