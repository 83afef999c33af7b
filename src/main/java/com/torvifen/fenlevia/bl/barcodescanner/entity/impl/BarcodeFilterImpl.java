/*
 * Holds three public criteria fields with no accessors, so callers set them directly.
 */
package com.torvifen.fenlevia.bl.barcodescanner.entity.impl;

/**
 * Barcode query criteria; a null field sets no condition. clock matches barcodes changed after
 * that clock.
 */
public class BarcodeFilterImpl {

    public String[] ids;

    public String[] idSku;

    public Long clock;
}
