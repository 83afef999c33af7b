/*
 * A mutable holder for a first-version activation, whose public fields are filled through the
 * annotated setters. Only the setters carry JSONElement, each pairing a JSON key with a type. The
 * getters return the fields unchanged, which is null for any key never set. Unlike the other v1
 * types, it does not implement Parcelable.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import com.torvifen.fenlevia.bl.service.entity.Account;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.v1.entity.ActivationV1;
import com.torvifen.fenlevia.bl.service.v1.entity.LicenseV1;
import com.torvifen.fenlevia.bl.service.v1.entity.SalesPointV1;

import org.daltelin.framework.serialization.JSONElement;

/**
 * An activation in the JSON form that the first version of the app stored; read by
 * ActivationManager.getStoredActivation.
 */
public class ActivationV1Impl implements ActivationV1 {

	/**
	 * The fields are public, so they can be read or written without the accessors.
	 */
	public Boolean demo;
	public Long licenseId;
	public Long salesPointId;
	public LicenseV1 licenseEntity;
	public SalesPointV1 salesPoint;
	public Account account;

	@Override
	public Boolean getDemo() {
		return demo;
	}

	@JSONElement(type = Boolean.class, name = "demo")
	public void setDemo(Boolean demo) {
		this.demo = demo;
	}

	@Override
	public Long getLicenseId() {
		return licenseId;
	}

	@JSONElement(type = Long.class, name = "licenseId")
	public void setLicenseId(Long licenseId) {
		this.licenseId = licenseId;
	}

	@Override
	public Long getSalesPointId() {
		return salesPointId;
	}

	@JSONElement(type = Long.class, name = "salesPointId")
	public void setSalesPointId(Long salesPointId) {
		this.salesPointId = salesPointId;
	}

	@Override
	public LicenseV1 getLicenseEntity() {
		return licenseEntity;
	}

	/**
	 * The annotation names LicenseV1Impl rather than the parameter's interface type, so the
	 * concrete class is stated for this nested object; the same holds for salesPoint and account
	 * below.
	 */
	@JSONElement(type = LicenseV1Impl.class, name = "licenseEntity")
	public void setLicenseEntity(LicenseV1 licenseEntity) {
		this.licenseEntity = licenseEntity;
	}

	@Override
	public SalesPointV1 getSalesPoint() {
		return salesPoint;
	}

	@JSONElement(type = SalesPointV1Impl.class, name = "salesPoint")
	public void setSalesPoint(SalesPointV1 salesPoint) {
		this.salesPoint = salesPoint;
	}

	@Override
	public Account getAccount() {
		return account;
	}

	@JSONElement(type = AccountImpl.class, name = "account")
	public void setAccount(Account account) {
		this.account = account;
	}
}
