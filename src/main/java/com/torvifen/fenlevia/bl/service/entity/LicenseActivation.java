/*
 * One activation period of a license, from its validity start date to its end date, with the
 * modules it enables as LicenseActivationModule entries.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * License activation as the rest of the program sees it; LicenseActivationImpl holds the data.
 */
public interface LicenseActivation extends Parcelable {
	Long getId();
	List<LicenseActivationModule> getLicenseActivationModules();
	Date getValidityEndDate();
	Date getValidityStartDate();
}
