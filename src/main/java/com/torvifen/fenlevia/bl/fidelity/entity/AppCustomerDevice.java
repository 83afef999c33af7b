/*
 * Parcelable record of a customer's app device: device id, manufacturer, model, OS, token,
 * activation date and a live flag. It links to a FidelityAccount, FidelityCustomer and
 * FidelityIdentifier both as objects and as ids, each with a getter and a setter returning this
 * type for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * App customer device as the rest of the program sees it; AppCustomerDeviceImpl holds the data.
 */
public interface AppCustomerDevice extends Parcelable {
	Date getActivationDate();
	FidelityAccount getFidelityAccount();
	FidelityCustomer getFidelityCustomer();
	FidelityIdentifier getFidelityIdentifier();
	Long getId();
	String getIdDevice();
	Long getIdFidelityAccount();
	Long getIdFidelityCustomer();
	/**
	 * The identifier id is a String, while the account and customer ids here are Long.
	 */
	String getIdFidelityIdentifier();
	Boolean getLive();
	String getManifacturer();
	String getModel();
	String getOs();
	String getToken();
	AppCustomerDevice setActivationDate(Date activationDate);
	AppCustomerDevice setFidelityAccount(FidelityAccount fidelityAccount);
	AppCustomerDevice setFidelityCustomer(FidelityCustomer fidelityCustomer);
	AppCustomerDevice setFidelityIdentifier(FidelityIdentifier fidelityIdentifier);
	AppCustomerDevice setId(Long id);
	AppCustomerDevice setIdDevice(String idDevice);
	AppCustomerDevice setIdFidelityAccount(Long idFidelityAccount);
	AppCustomerDevice setIdFidelityCustomer(Long idFidelityCustomer);
	AppCustomerDevice setIdFidelityIdentifier(String idFidelityIdentifier);
	/**
	 * Boolean is an object type, so live may be null besides true or false.
	 */
	AppCustomerDevice setLive(Boolean live);
	AppCustomerDevice setManifacturer(String manifacturer);
	AppCustomerDevice setModel(String model);
	AppCustomerDevice setOs(String os);
	AppCustomerDevice setToken(String token);
}
