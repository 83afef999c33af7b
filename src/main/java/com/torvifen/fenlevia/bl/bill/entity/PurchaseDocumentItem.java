/*
 * Parcelable contract for one row of a purchase document, tied to it by idPurchaseDocument. It
 * holds the item, sku, category, department and tax ids, the quantity and confirmed quantity, the
 * cost with an absolute and a percentage variation, refund and subtotal flags, a row number and a
 * note. It can link to a row of a bill or of another purchase document, and to its stock and
 * incoming movements. Getters come first, then setters that return the item.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.StockMovement;

import java.math.BigDecimal;

/**
 * Purchase document item as the rest of the program sees it; PurchaseDocumentItemImpl holds the data.
 */
public interface PurchaseDocumentItem extends Parcelable {
	/**
	 * The confirmed quantity is a BigDecimal separate from the quantity.
	 */
	BigDecimal getConfirmedQuantity();
	BigDecimal getCost();
	String getId();
	String getIdCategory();
	/**
	 * Connected ids come in pairs, a document and a row within it, for bills and for purchase
	 * documents.
	 */
	String getIdConnectedBill();
	String getIdConnectedBillItem();
	String getIdConnectedPurchaseDocument();
	String getIdConnectedPurchaseDocumentItem();
	String getIdDepartment();
	/**
	 * Stock and incoming movements are each held as an id and as an object; the interface does not
	 * tie them together.
	 */
	String getIdIncomingMovement();
	String getIdItem();
	String getIdPurchaseDocument();
	String getIdSku();
	String getIdStockMovement();
	String getIdTax();
	IncomingMovement getIncomingMovement();
	String getNote();
	BigDecimal getPercentageVariation();
	BigDecimal getQuantity();
	Boolean getRefund();
	Integer getRowNumber();
	StockMovement getStockMovement();
	Boolean getStockMovementEnabled();
	Boolean getSubtotal();
	BigDecimal getVariation();
	PurchaseDocumentItem setConfirmedQuantity(BigDecimal confirmedQuantity);
	PurchaseDocumentItem setCost(BigDecimal cost);
	PurchaseDocumentItem setId(String id);
	PurchaseDocumentItem setIdCategory(String idCategory);
	PurchaseDocumentItem setIdConnectedBill(String idConnectedBill);
	PurchaseDocumentItem setIdConnectedBillItem(String idConnectedBillItem);
	PurchaseDocumentItem setIdConnectedPurchaseDocument(String idConnectedPurchaseDocument);
	PurchaseDocumentItem setIdConnectedPurchaseDocumentItem(String idConnectedPurchaseDocumentItem);
	PurchaseDocumentItem setIdDepartment(String idDepartment);
	PurchaseDocumentItem setIdIncomingMovement(String idIncomingMovement);
	PurchaseDocumentItem setIdItem(String idItem);
	PurchaseDocumentItem setIdPurchaseDocument(String idPurchaseDocument);
	PurchaseDocumentItem setIdSku(String idSku);
	PurchaseDocumentItem setIdStockMovement(String idStockMovement);
	PurchaseDocumentItem setIdTax(String idTax);
	PurchaseDocumentItem setIncomingMovement(IncomingMovement incomingMovement);
	PurchaseDocumentItem setNote(String note);
	PurchaseDocumentItem setPercentageVariation(BigDecimal percentageVariation);
	PurchaseDocumentItem setQuantity(BigDecimal quantity);
	PurchaseDocumentItem setRefund(Boolean refund);
	PurchaseDocumentItem setRowNumber(Integer rowNumber);
	PurchaseDocumentItem setStockMovement(StockMovement stockMovement);
	PurchaseDocumentItem setStockMovementEnabled(Boolean stockMovementEnabled);
	PurchaseDocumentItem setSubtotal(Boolean subtotal);
	PurchaseDocumentItem setVariation(BigDecimal variation);
}
