/*
 * Two constants, SALE and SUPPLIER, that type DAOBarcode.getBarcodeType.
 */
package com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration;

/**
 * Stored form of BarcodeType; mapped by constant name.
 */
public enum DAOBarcodeType {
	SALE,
	SUPPLIER
}
