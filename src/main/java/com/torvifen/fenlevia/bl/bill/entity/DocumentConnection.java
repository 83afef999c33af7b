/*
 * Holds one id pair per side: idBill or idPurchaseDocument names the new document, and
 * idBillSource or idPurchaseDocumentSource names its source. Setters return the connection for
 * chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Links a bill or purchase document to the bill or purchase document it was made from.
 */
public interface DocumentConnection extends Parcelable {
	String getId();
	DocumentConnection setId(String id);
	String getIdBill();
	DocumentConnection setIdBill(String idBill);
	String getIdPurchaseDocument();
	DocumentConnection setIdPurchaseDocument(String idPurchaseDocument);
	String getIdBillSource();
	DocumentConnection setIdBillSource(String idBillSource);
	String getIdPurchaseDocumentSource();
	DocumentConnection setIdPurchaseDocumentSource(String idPurchaseDocumentSource);
}
