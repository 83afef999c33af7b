/*
 * Parcelable fidelity customer tying a Customer to a FidelityAccount and a sales point, with a
 * username and password, a live flag, a last-update date, its FidelityIdentifier list and its
 * FidelityPrepaidAccount list. The customer and account are held both as objects and as ids, each
 * with a getter and a setter returning this type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.Customer;

import java.util.Date;
import java.util.List;

/**
 * Fidelity customer as the rest of the program sees it; FidelityCustomerImpl holds the data.
 */
public interface FidelityCustomer extends Parcelable {
	Customer getCustomer();
	FidelityAccount getFidelityAccount();
	List<FidelityIdentifier> getFidelityIdentifiers();
	Long getId();
	/**
	 * idCustomer is a String, while the other ids here are Long.
	 */
	String getIdCustomer();
	Long getIdFidelityAccount();
	Long getIdFidelitySalesPoint();
	Date getLastUpdate();
	Boolean getLive();
	String getPassword();
	List<FidelityPrepaidAccount> getPrepaidAccounts();
	String getUsername();
	FidelityCustomer setCustomer(Customer customer);
	FidelityCustomer setFidelityAccount(FidelityAccount fidelityAccount);
	FidelityCustomer setFidelityIdentifiers(List<FidelityIdentifier> fidelityIdentifiers);
	FidelityCustomer setId(Long id);
	FidelityCustomer setIdCustomer(String idCustomer);
	FidelityCustomer setIdFidelityAccount(Long idFidelityAccount);
	FidelityCustomer setIdFidelitySalesPoint(Long idFidelitySalesPoint);
	FidelityCustomer setLastUpdate(Date lastUpdate);
	FidelityCustomer setLive(Boolean live);
	/**
	 * FidelityIdentifier also carries its own prepaid account list.
	 */
	FidelityCustomer setPrepaidAccounts(List<FidelityPrepaidAccount> prepaidAccounts);
}
