/*
 * Parcelable identifier that ties a fidelity account, sales point, circuit and customer to a card
 * and an app customer device. Each related record is kept as a Long id, and the card, device,
 * customer and circuit are also held as objects, together with a Customer and a list of
 * FidelityPrepaidAccount entries. Every setter returns FidelityIdentifier, so a full identifier
 * can be built in one chain.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;

import java.util.Date;
import java.util.List;

/**
 * Fidelity identifier as the rest of the program sees it; FidelityIdentifierImpl holds the data.
 */
public interface FidelityIdentifier extends Parcelable {
	/**
	 * FidelityCard and AppCustomerDevice refer to an identifier by a String id, while this getter
	 * returns Long.
	 */
	Long getId();
	FidelityIdentifier setId(Long id);
	Long getIdFidelityAccount();
	FidelityIdentifier setIdFidelityAccount(Long idFidelityAccount);
	Long getIdFidelitySalesPoint();
	FidelityIdentifier setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	Long getIdFidelityCircuit();
	FidelityIdentifier setIdFidelityCircuit(Long idFidelityCircuit);
	Long getIdFidelityCustomer();
	FidelityIdentifier setIdFidelityCustomer(Long idFidelityCustomer);
	/**
	 * Boolean is an object type, so live may be null as well as true or false.
	 */
	Boolean getLive();
	FidelityIdentifier setLive(Boolean live);
	Date getLastUpdate();
	FidelityIdentifier setLastUpdate(Date lastUpdate);
	Long getIdFidelityCard();
	FidelityIdentifier setIdFidelityCard(Long idFidelityCard);
	Long getIdAppCustomerDevice();
	FidelityIdentifier setIdAppCustomerDevice(Long idAppCustomerDevice);
	AppCustomerDevice getAppCustomerDevice();
	FidelityIdentifier setAppCustomerDevice(AppCustomerDevice appCustomerDevice);
	FidelityCard getFidelityCard();
	FidelityIdentifier setFidelityCard(FidelityCard fidelityCard);
	List<FidelityPrepaidAccount> getPrepaidAccounts();
	FidelityIdentifier setPrepaidAccounts(List<FidelityPrepaidAccount> accounts);
	FidelityCustomer getFidelityCustomer();
	FidelityIdentifier setFidelityCustomer(FidelityCustomer fidelityCustomer);
	Customer getCustomer();
	FidelityIdentifier setCustomer(Customer customer);
	FidelityCircuit getFidelityCircuit();
	FidelityIdentifier setFidelityCircuit(FidelityCircuit fidelityCircuit);
}
