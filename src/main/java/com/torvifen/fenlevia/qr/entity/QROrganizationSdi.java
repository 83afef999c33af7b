/*
 * Holds the two strings, pec and eInvoiceCode, as separate properties; each setter returns a
 * QROrganizationSdi for chaining.
 */
package com.torvifen.fenlevia.qr.entity;

import android.os.Parcelable;

/**
 * Where an organization receives electronic invoices: its certified mail or its recipient code.
 */
public interface QROrganizationSdi extends Parcelable {
	String getPec();
	QROrganizationSdi setPec(String value);
	String getEInvoiceCode();
	QROrganizationSdi setEInvoiceCode(String value);
}
