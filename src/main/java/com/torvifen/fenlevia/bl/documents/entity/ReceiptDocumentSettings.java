/*
 * Receipt-specific additions to the shared document settings: printing the XZ report and VAT, a
 * double copy, and an e-receipt type kept as a String. Setters return ReceiptDocumentSettings.
 */
package com.torvifen.fenlevia.bl.documents.entity;

/**
 * Receipt document settings as the rest of the program sees it; ReceiptDocumentSettingsImpl holds the data.
 */
public interface ReceiptDocumentSettings extends DocumentSettings {
	Boolean getPrintXZReport();
	String getEReceiptType();
	Boolean getPrintVatIntoReceipt();
	ReceiptDocumentSettings setPrintXZReport(Boolean printXZReport);
	ReceiptDocumentSettings setEReceiptType(String eReceiptType);
	ReceiptDocumentSettings setPrintVatIntoReceipt(Boolean printVatIntoReceipt);
	Boolean getDoubleCopy();
	ReceiptDocumentSettings setDoubleCopy(Boolean doubleCopy);
}
