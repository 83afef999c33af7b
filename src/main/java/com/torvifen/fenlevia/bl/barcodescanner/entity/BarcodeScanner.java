/*
 * Exposes a barcode scanner's description, model, config string and active flag, read-only, on top
 * of its synchronization data.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A barcode scanner of the sales point, kept in sync with the server; active is the local flag
 * that a sync leaves as it is.
 */
public interface BarcodeScanner extends SynchronizedEntity {

    String getDescription();

    String getModel();

    String getConfig();

    Boolean getActive();
}
