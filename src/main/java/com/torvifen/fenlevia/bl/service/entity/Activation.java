/*
 * Parcelable activation holding a demo flag, licence and sales point ids, and License, SalesPoint
 * and Account objects; every field has a setter that returns the activation for chaining.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Activation as the rest of the program sees it; ActivationImpl holds the data.
 */
public interface Activation extends Parcelable {
	Boolean getDemo();
	Long getLicenseId();
	Long getSalesPointId();
	License getLicenseEntity();
	SalesPoint getSalesPoint();
	Account getAccount();
	Activation setDemo(Boolean demo);
	Activation setLicenseId(Long licenseId);
	Activation setSalesPointId(Long salesPointId);
	Activation setLicenseEntity(License licenseEntity);
	Activation setSalesPoint(SalesPoint salesPoint);
	Activation setAccount(Account account);
}
