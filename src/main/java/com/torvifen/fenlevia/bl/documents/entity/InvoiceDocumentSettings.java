package com.torvifen.fenlevia.bl.documents.entity;

/**
 * Invoice document settings as the rest of the program sees it; InvoiceDocumentSettingsImpl holds the data.
 */
public interface InvoiceDocumentSettings extends DocumentSettings {
}
