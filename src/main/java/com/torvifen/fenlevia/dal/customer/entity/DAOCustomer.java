/*
 * Declares a synchronised customer record as read-only accessors plus one string constant per
 * property. It combines Parcelable with DAOSynchronizedEntity, so an implementation must be
 * parcelable and also satisfy the sync contract; DAOCustomerImpl does this by extending
 * DAOSynchronizedEntityImpl. The constants are the JSON element names that DAOCustomerImpl puts on
 * its getters and setters.
 */
package com.torvifen.fenlevia.dal.customer.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerChannel;
import com.torvifen.fenlevia.dal.customer.entity.enumeration.DAOCustomerGender;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

public interface DAOCustomer extends Parcelable, DAOSynchronizedEntity {

	/**
	 * Each constant holds the property name that matches its getter. Changing one changes the key
	 * on both annotated accessors in DAOCustomerImpl.
	 */
	public static final String ID = "id";
	public static final String IDORGANIZATION = "idOrganization";
	public static final String NAME = "name";
	public static final String DATEOFBIRTH = "dateOfBirth";
	public static final String GENDER = "gender";
	public static final String VATNUMBER = "vatNumber";
	public static final String TAXCODE = "taxCode";
	public static final String STREET = "street";
	public static final String CITY = "city";
	public static final String ZIPCODE = "zipcode";
	public static final String DISTRICT = "district";
	public static final String COUNTRY = "country";
	public static final String PHONENUMBER = "phoneNumber";
	public static final String EMAIL = "email";
	public static final String VARIATION1 = "variation1";
	public static final String VARIATION2 = "variation2";
	public static final String VARIATION3 = "variation3";
	public static final String VARIATION4 = "variation4";
	public static final String NOTE = "note";
	public static final String ACTIVATIONDATE = "activationDate";
	public static final String ACTIVATIONCHANNEL = "activationChannel";
	public static final String EXTERNALID = "externalId";
	public static final String LOCAL = "local";
	public static final String IDSALESMODE = "idSalesMode";
	public static final String BANKACCOUNTHOLDER = "bankAccountHolder";
	public static final String BANKACCOUNTINSTITUTE = "bankAccountInstitute";
	public static final String BANKACCOUNTIBAN = "bankAccountIBAN";
	public static final String LOTTERYCODE = "lotteryCode";


	/**
	 * No setters are declared here, so a DAOCustomerImpl setter that returns DAOCustomer cannot
	 * have another setter chained onto it without a cast.
	 */
	DAOCustomerChannel getActivationChannel();
	Date getActivationDate();
	String getBankAccountHolder();
	String getBankAccountIBAN();
	String getBankAccountInstitute();
	String getCity();
	String getCountry();
	Date getDateOfBirth();
	String getDistrict();
	String getEmail();
	String getExternalId();
	DAOCustomerGender getGender();
	String getId();
	String getIdOrganization();
	String getIdSalesMode();
	/**
	 * getLocal returns a boxed Boolean, so it can yield null, and unboxing that null throws
	 * NullPointerException.
	 */
	Boolean getLocal();
	String getLotteryCode();
	String getName();
	String getNote();
	String getPhoneNumber();
	String getStreet();
	String getTaxCode();
	/**
	 * The four variations are BigDecimal values, which DAOCustomerImpl annotates with precision =
	 * 5.
	 */
	BigDecimal getVariation1();
	BigDecimal getVariation2();
	BigDecimal getVariation3();
	BigDecimal getVariation4();
	String getVatNumber();
	String getZipcode();
}
