/*
 * Synchronized, parcelable head of a purchase document. It names one invoice, one DDT and one
 * order through three String ids, and each of those rows holds the document's id back. User type
 * and document type are plain Strings, not enums.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAOPurchaseDocument as the rest of the program sees it; DAOPurchaseDocumentImpl holds the data.
 */
public interface DAOPurchaseDocument extends Parcelable, DAOSynchronizedEntity {
	String getId();
	String getUserType();
	Long getIdUserFO();
	String getIdUserApp();
	String getIdSupplier();
	Long getIdSupplierSalesPoint();
	Long getIdDevice();
	Boolean getTaxFree();
	String getDescription();
	BigDecimal getAmount();
	Date getDate();
	Date getDatetime();
	Date getSupplierDate();
	Date getSupplierDatetime();
	Boolean getConfirmed();
	String getDocumentType();
	String getNote();
	String getIdPurchaseInvoice();
	String getIdPurchaseDDT();
	String getIdPurchaseOrder();
}
