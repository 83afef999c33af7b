/*
 * Every QR kind shares this header of type and format version, and each setter returns a CNQr so
 * calls can be chained.
 */
package com.torvifen.fenlevia.qr.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.enumeration.CNQrType;

/**
 * A QR code read by the kiosk: its kind and the version of its format.
 */
public interface CNQr extends Parcelable {
	CNQrType getQrType();
	CNQr setQrType(CNQrType value);
	Integer getQrVersion();
	CNQr setQrVersion(Integer value);
}
