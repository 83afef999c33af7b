/*
 * Lists the two barcode uses; since mapping goes by name, renaming a constant breaks that mapping.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity.enumeration;

/**
 * What a barcode is for: selling the sku, or ordering it from a supplier. The names match
 * DAOBarcodeType's, which is mapped by name.
 */
public enum BarcodeType {
    SALE,
    SUPPLIER
}
