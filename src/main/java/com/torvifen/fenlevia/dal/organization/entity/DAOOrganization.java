/*
 * Read-only view of an organization row: identity, address, tax and e-invoicing data, four
 * variation amounts, a sales mode reference and bank details. As a Parcelable synchronized entity
 * it can pass between Android components and carries sync metadata.
 */
package com.torvifen.fenlevia.dal.organization.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;

/**
 * Organization row as stored (table organization): a customer company with its address, tax data, discounts (variation1..4) and bank account.
 */
public interface DAOOrganization extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getName();
    String getStreet();
    String getCity();
    String getZipcode();
    String getDistrict();
    String getVatNumber();
    String getPhoneNumber();
    String getEmail();
    String getNote();
    String getTaxCode();
    /**
     * Boxed flags: a row can hold null as well as true or false.
     */
    Boolean getLocal();
    BigDecimal getVariation1();
    BigDecimal getVariation2();
    BigDecimal getVariation3();
    BigDecimal getVariation4();
    String getCountry();
    String getEInvoiceCode();
    String getPec();
    Boolean getSplitPayment();
    String getIdSalesMode();
    String getBankAccountHolder();
    String getBankAccountInstitute();
    String getBankAccountIBAN();
}
