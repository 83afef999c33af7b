/*
 * Parcelable fidelity card holding a code and an external id, the account and sales point it
 * belongs to, a live flag, last-update and activation dates, and the FidelityChannel it was
 * activated through. Its FidelityIdentifier is held both as an object and as a String id, and
 * every field has a getter and a chainable setter.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.FidelityChannel;

import java.util.Date;

/**
 * Fidelity card as the rest of the program sees it; FidelityCardImpl holds the data.
 */
public interface FidelityCard extends Parcelable {
	Long getId();
	FidelityCard setId(Long id);
	Long getIdFidelityAccount();
	FidelityCard setIdFidelityAccount(Long idFidelityAccount);
	Long getIdFidelitySalesPoint();
	FidelityCard setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	/**
	 * The identifier id is a String here, while FidelityIdentifier.getId returns Long.
	 */
	String getIdFidelityIdentifier();
	FidelityCard setIdFidelityIdentifier(String idFidelityIdentifier);
	FidelityIdentifier getFidelityIdentifier();
	FidelityCard setFidelityIdentifier(FidelityIdentifier fidelityIdentifier);
	Boolean getLive();
	FidelityCard setLive(Boolean live);
	Date getLastUpdate();
	FidelityCard setLastUpdate(Date lastUpdate);
	String getCode();
	FidelityCard setCode(String code);
	Date getActivationDate();
	FidelityCard setActivationDate(Date activationDate);
	FidelityChannel getActivationChannel();
	FidelityCard setActivationChannel(FidelityChannel activationChannel);
	String getExternalId();
	FidelityCard setExternalId(String externalId);
}
