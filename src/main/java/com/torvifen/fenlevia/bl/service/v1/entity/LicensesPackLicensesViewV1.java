/*
 * A license pack as listed under a license. It adds the activation id and that activation's
 * modules, the license id, and the license's validity start and end dates.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import java.util.Date;
import java.util.List;

/**
 * Licenses pack licenses viewv1 as the rest of the program sees it; LicensesPackLicensesViewV1Impl holds the data.
 */
public interface LicensesPackLicensesViewV1 extends LicensesPackV1 {
	Long getIdActivation();
	List<ModuleLicenseActivationsViewV1> getModules();
	Long getIdLicense();
	Date getLicenseValidityStartDate();
	Date getLicenseValidityEndDate();
}
