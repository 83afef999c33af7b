/*
 * Four String ids: getIdBill and getIdPurchaseDocument, and the same two with a Source suffix. It
 * is Parcelable and not synchronized.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

/**
 * DAODocumentConnection as the rest of the program sees it; DAODocumentConnectionImpl holds the data.
 */
public interface DAODocumentConnection extends Parcelable {
	String getId();
	String getIdBill();
	String getIdPurchaseDocument();
	String getIdBillSource();
	String getIdPurchaseDocumentSource();
}
