package com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration;

/**
 * Symbology of a barcode. The values come from the server; none is named by the code. The names
 * match DAOBarcodeFormat's, which is mapped by name.
 */
public enum BarcodeFormat {
}
