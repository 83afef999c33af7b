/*
 * Declares a credit note's properties as read-only accessors plus one string constant per
 * property, each holding that property's camel-case name. Because it extends Parcelable, every
 * implementation has to supply describeContents, writeToParcel and a CREATOR.
 */
package com.torvifen.fenlevia.dal.credit.note.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Only getters are declared, so code holding a DAOCreditNote cannot change the note through this
 * type.
 */
public interface DAOCreditNote extends Parcelable {

	/**
	 * Each value is the getter name without "get" and with its first letter lowered; for example,
	 * EXTRADATACCC is "extraDataCCC" for getExtraDataCCC.
	 */
	public static final String ID = "id";
	public static final String IDPRINTER = "idPrinter";
	public static final String RECEIPTNUMBER = "receiptNumber";
	public static final String IDDOCUMENTNUMBERING = "idDocumentNumbering";
	public static final String REFUNDNUMBER = "refundNumber";
	public static final String IDBILL = "idBill";
	public static final String EXTRADATADOCUMENTID = "extraDataDocumentId";
	public static final String EXTRADATADATE = "extraDataDate";
	public static final String RECEIPTZNUMBER = "receiptZNumber";
	public static final String SPLITPAYMENT = "splitPayment";
	public static final String EXTRADATANATURE = "extraDataNature";
	public static final String EXTRADATACCC = "extraDataCCC";
	public static final String EXTRADATACUP = "extraDataCUP";
	public static final String EXTRADATACIG = "extraDataCIG";

	/**
	 * The number and flag getters return boxed types, so any of them may return null.
	 */
	String getId();
	String getExtraDataCCC();
	String getExtraDataCIG();
	String getExtraDataCUP();
	Date getExtraDataDate();
	String getExtraDataDocumentId();
	String getExtraDataNature();
	String getIdBill();
	String getIdDocumentNumbering();
	String getIdPrinter();
	Long getReceiptNumber();
	Long getReceiptZNumber();
	Long getRefundNumber();
	Boolean getSplitPayment();
}
