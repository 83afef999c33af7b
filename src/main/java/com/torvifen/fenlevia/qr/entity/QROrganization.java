/*
 * Joins an organization's registry detail and its e-invoicing data to the shared QR header, each
 * as its own Parcelable part.
 */
package com.torvifen.fenlevia.qr.entity;

/**
 * QR code with the invoicing details of an organization.
 */
public interface QROrganization extends CNQr {
	QROrganizationDetail getDetail();
	QROrganization setDetail(QROrganizationDetail value);
	QROrganizationSdi getSdi();
	QROrganization setSdi(QROrganizationSdi value);
}
