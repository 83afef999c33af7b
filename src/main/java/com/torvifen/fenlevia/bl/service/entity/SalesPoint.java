/*
 * A parcelable sales point: its name, description and brand, its postal address, its contact and
 * tax data, its working hours, its fidelity links and the account it belongs to. Only the id and
 * the account can be set through this interface, and both setters return a SalesPoint for
 * chaining.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelitySalesPoint;

import java.util.List;

/**
 * Sales point as the rest of the program sees it; SalesPointImpl holds the data.
 */
public interface SalesPoint extends Parcelable {
	Long getId();
	SalesPoint setId(Long id);
	String getName();
	String getDescription();
	String getBrand();
	String getStreet();
	String getCity();
	String getZipcode();
	String getDistrict();
	String getCountry();
	String getEmail();
	String getVatNumber();
	String getTaxCode();
	String getPhoneNumber();
	List<WorkingHours> getWorkingHours();
	List<FidelitySalesPoint> getFidelitySalesPoints();
	Account getAccount();
	SalesPoint setAccount(Account account);
}
