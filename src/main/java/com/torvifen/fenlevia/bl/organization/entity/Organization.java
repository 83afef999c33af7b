/*
 * Read and write contract for an organization record: contact, address, tax, bank and e-invoice
 * fields, plus four decimal values and a sales mode. Every setter returns the same Organization so
 * callers can chain updates, and the record inherits SynchronizedEntity.
 */
package com.torvifen.fenlevia.bl.organization.entity;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.math.BigDecimal;

/**
 * Organization as the rest of the program sees it; OrganizationImpl holds the data.
 */
public interface Organization extends SynchronizedEntity {
	String getBankAccountHolder();
	String getBankAccountIBAN();
	String getBankAccountInstitute();
	String getCity();
	String getCountry();
	String getDistrict();
	String getEInvoiceCode();
	String getEmail();
	/**
	 * Boxed Boolean, so callers must allow for null as well as true and false; the same holds for
	 * getLocal and getSplitPayment.
	 */
	Boolean getFromCerved();
	String getIdCerved();
	/**
	 * The sales mode appears twice, as an id here and as an object through getSalesMode; nothing
	 * in this contract keeps the two in step.
	 */
	String getIdSalesMode();
	Boolean getLocal();
	String getName();
	String getNote();
	String getPec();
	String getPhoneNumber();
	SalesMode getSalesMode();
	Boolean getSplitPayment();
	String getStreet();
	String getTaxCode();
	/**
	 * The four variation values are BigDecimal and may be null; compare them with compareTo rather
	 * than equals when their scales may differ.
	 */
	BigDecimal getVariation1();
	BigDecimal getVariation2();
	BigDecimal getVariation3();
	BigDecimal getVariation4();
	String getVatNumber();
	String getZipcode();
	Organization setBankAccountHolder(String bankAccountHolder);
	Organization setBankAccountIBAN(String bankAccountIBAN);
	Organization setBankAccountInstitute(String bankAccountInstitute);
	Organization setCity(String city);
	Organization setCountry(String country);
	Organization setDistrict(String district);
	Organization setEInvoiceCode(String eInvoiceCode);
	Organization setEmail(String email);
	Organization setFromCerved(Boolean fromCerved);
	Organization setIdCerved(String idCerved);
	Organization setIdSalesMode(String idSalesMode);
	Organization setLocal(Boolean local);
	Organization setName(String name);
	Organization setNote(String note);
	Organization setPec(String pec);
	Organization setPhoneNumber(String phoneNumber);
	Organization setSalesMode(SalesMode salesMode);
	Organization setSplitPayment(Boolean splitPayment);
	Organization setStreet(String street);
	Organization setTaxCode(String taxCode);
	Organization setVariation1(BigDecimal variation1);
	Organization setVariation2(BigDecimal variation2);
	Organization setVariation3(BigDecimal variation3);
	Organization setVariation4(BigDecimal variation4);
	Organization setVatNumber(String vatNumber);
	Organization setZipcode(String zipcode);
}
