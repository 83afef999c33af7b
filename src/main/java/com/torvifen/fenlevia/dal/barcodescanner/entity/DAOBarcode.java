/*
 * Read-only contract for a stored barcode: getters and no setters. It is Parcelable, so rows can
 * be passed in a Parcel, and it is a DAOSynchronizedEntity, which DAOBarcodeImpl satisfies through
 * DAOSynchronizedEntityImpl. The Boolean getters are boxed, so they can return null.
 */
package com.torvifen.fenlevia.dal.barcodescanner.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeFormat;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeType;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Barcode row as stored (table barcode): a code of a sku (for sale or a supplier's code) and its symbology.
 */
public interface DAOBarcode extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getValue();
    Boolean getEnableForSale();
    DAOBarcodeType getBarcodeType();
    DAOBarcodeFormat getBarcodeFormat();
    String getIdSku();
    Boolean getLocal();
    String getIdSupplier();
}
