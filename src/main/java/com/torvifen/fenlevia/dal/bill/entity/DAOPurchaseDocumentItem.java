/*
 * Getters for one purchase document line: String ids for item, sku, category, department and tax,
 * stock movement links, and the same four connected-document ids as DAOBillItem. getQuantity and
 * getConfirmedQuantity are separate BigDecimal values, and getCost stands where a bill line has
 * getPrice.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * DAOPurchaseDocumentItem as the rest of the program sees it; DAOPurchaseDocumentItemImpl holds the data.
 */
public interface DAOPurchaseDocumentItem extends Parcelable {
	String getId();
	String getIdItem();
	String getIdSku();
	String getIdCategory();
	String getIdDepartment();
	String getIdTax();
	String getIdPurchaseDocument();
	Boolean getStockMovementEnabled();
	String getIdStockMovement();
	String getIdIncomingMovement();
	String getIdConnectedPurchaseDocument();
	String getIdConnectedPurchaseDocumentItem();
	String getIdConnectedBill();
	String getIdConnectedBillItem();
	Integer getRowNumber();
	BigDecimal getQuantity();
	BigDecimal getConfirmedQuantity();
	BigDecimal getCost();
	BigDecimal getPercentageVariation();
	BigDecimal getVariation();
	Boolean getSubtotal();
	Boolean getRefund();
	String getNote();
}
