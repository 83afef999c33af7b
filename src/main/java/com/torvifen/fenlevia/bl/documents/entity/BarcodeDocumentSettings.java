package com.torvifen.fenlevia.bl.documents.entity;

/**
 * Barcode document settings as the rest of the program sees it; BarcodeDocumentSettingsImpl holds the data.
 */
public interface BarcodeDocumentSettings extends DocumentSettings {
}
