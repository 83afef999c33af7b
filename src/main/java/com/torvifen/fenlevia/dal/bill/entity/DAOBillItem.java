/*
 * Read-only view of one stored bill line: getters only and Parcelable, but not a
 * DAOSynchronizedEntity, so it carries no synchronization state of its own. Links are String ids,
 * including four getIdConnected* getters naming bills, purchase documents and their lines.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;

import java.math.BigDecimal;

/**
 * DAOBillItem as the rest of the program sees it; DAOBillItemImpl holds the data.
 */
public interface DAOBillItem extends Parcelable {
	Boolean getComposition();
	Boolean getCoverCharge();
	DAOFidelitySystem getFidelitySystem();
	String getId();
	String getIdBill();
	String getIdCategory();
	String getIdConnectedBill();
	String getIdConnectedBillItem();
	String getIdConnectedPurchaseDocument();
	String getIdConnectedPurchaseDocumentItem();
	String getIdDepartment();
	String getIdFidelityAccount();
	String getIdFidelityIdentifier();
	String getIdFidelityTransaction();
	String getIdItem();
	String getIdOutgoingMovement();
	String getIdPresetVariation();
	String getIdSalesMode();
	String getIdSharedBillReason();
	String getIdSku();
	String getIdStockMovement();
	String getIdTax();
	String getIdUserRisto();
	Boolean getMenu();
	Boolean getNoFiscalPrint();
	String getNote();
	Integer getPackages();
	BigDecimal getPercentageVariation();
	BigDecimal getPrice();
	/**
	 * getQuantity is BigDecimal, so fractional quantities fit, while getPackages and getRowNumber
	 * are boxed Integers that may be null.
	 */
	BigDecimal getQuantity();
	Boolean getRefund();
	Boolean getRisto();
	Integer getRowNumber();
	DAOSalesType getSalesType();
	Boolean getShippingCost();
	Boolean getStockMovementEnabled();
	Boolean getSubtotal();
	BigDecimal getVariation();
	DAOVariationType getVariationType();
}
