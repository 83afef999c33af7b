/*
 * Read-only view of a stored bill: getters only, Parcelable and a DAOSynchronizedEntity. Links to
 * other rows are String ids, except getIdDevice and getIdUserFO (Long) and
 * getIdRecipientSalesPoint (Integer). Every return type is a reference type, so any getter may
 * yield null.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOBillType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAOBill as the rest of the program sees it; DAOBillImpl holds the data.
 */
public interface DAOBill extends Parcelable, DAOSynchronizedEntity {
	/**
	 * getAmount and getChange are BigDecimal; compare them with compareTo, since equals also
	 * compares scale and treats 2.0 and 2.00 as different.
	 */
	BigDecimal getAmount();
	DAOBillType getBillType();
	BigDecimal getChange();
	Date getDate();
	Date getDatetime();
	String getDescription();
	Boolean getDocument();
	String getEInvoiceStatus();
	Boolean getEditable();
	String getEmail();
	String getExternalId();
	DAOFidelitySystem getFidelitySystem();
	String getId();
	String getIdCustomer();
	Long getIdDevice();
	String getIdDocumentReason();
	String getIdFidelityAccount();
	String getIdFidelityIdentifier();
	String getIdOrder();
	String getIdOrderSummary();
	String getIdOrganization();
	String getIdReference();
	String getIdSource();
	Integer getIdRecipientSalesPoint();
	String getIdUserApp();
	Long getIdUserFO();
	String getIdWorkShift();
	String getNote();
	String getSdiStatus();
	Boolean getTaxFree();
	DAOUserType getUserType();
}
