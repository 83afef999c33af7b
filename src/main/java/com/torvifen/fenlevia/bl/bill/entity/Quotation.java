/*
 * Contract for a quotation that points to a bill through idBill and carries a number within a
 * document numbering and two expiration values. Every setter returns a Quotation, so calls can be
 * chained, and instances can travel through Android Parcels.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Quotation as the rest of the program sees it; QuotationImpl holds the data.
 */
public interface Quotation extends Parcelable {
	String getId();
	Quotation setId(String id);
	String getIdBill();
	Quotation setIdBill(String idBill);
	String getTitle();
	Quotation setTitle(String title);
	Long getNumber();
	Quotation setNumber(Long number);
	String getIdDocumentNumbering();
	Quotation setIdDocumentNumbering(String idDocumentNumbering);
	Date getExpirationDate();
	Quotation setExpirationDate(Date expirationDate);
	Date getExpirationDatetime();
	Quotation setExpirationDatetime(Date expirationDatetime);
}
