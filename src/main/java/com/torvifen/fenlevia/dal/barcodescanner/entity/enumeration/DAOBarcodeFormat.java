package com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration;

/**
 * Stored form of BarcodeFormat; mapped by constant name.
 */
public enum DAOBarcodeFormat {
}
