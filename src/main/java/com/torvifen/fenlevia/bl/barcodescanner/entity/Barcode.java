/*
 * Exposes a sku's barcode with its value, sale flag, BarcodeType, BarcodeFormat, sku and supplier
 * ids and local flag, on top of SynchronizedEntity's sync data. Every setter returns Barcode, so a
 * barcode can be filled in one chain.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity;

import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeFormat;
import com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration.BarcodeType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A barcode of a sku: its value, what it is for, its symbology and the supplier it comes from.
 */
public interface Barcode extends SynchronizedEntity {
	String getValue();
	Barcode setValue(String value);
	Boolean getEnableForSale();
	Barcode setEnableForSale(Boolean enableForSale);
	BarcodeType getBarcodeType();
	Barcode setBarcodeType(BarcodeType barcodeType);
	BarcodeFormat getBarcodeFormat();
	Barcode setBarcodeFormat(BarcodeFormat barcodeFormat);
	String getIdSku();
	Barcode setIdSku(String idSku);
	/**
	 * The supplier id sits beside the type; the SUPPLIER barcode type relates a barcode to a
	 * supplier.
	 */
	String getIdSupplier();
	Barcode setIdSupplier(String idSupplier);
	Boolean getLocal();
	Barcode setLocal(Boolean local);
}
