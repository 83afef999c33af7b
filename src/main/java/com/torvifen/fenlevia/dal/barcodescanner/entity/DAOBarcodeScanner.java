/*
 * Getters only for a stored scanner, as a DAOSynchronizedEntity. getConfig is a plain String, so
 * any structure inside it is left for the reader to parse.
 */
package com.torvifen.fenlevia.dal.barcodescanner.entity;

import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeScannerModel;
import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of the barcode_scanner table.
 */
public interface DAOBarcodeScanner extends DAOSynchronizedEntity {

    String getId();

    String getDescription();

    DAOBarcodeScannerModel getModel();

    String getConfig();

    Boolean getActive();
}
