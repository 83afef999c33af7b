package com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration;

/**
 * Model of a barcode scanner as stored. The values come from the server; none is named by the
 * code.
 */
public enum DAOBarcodeScannerModel {
}
