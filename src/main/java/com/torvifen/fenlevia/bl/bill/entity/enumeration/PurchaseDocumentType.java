package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Kind of purchase document. The values come from the server; none is named by the code.
 */
public enum PurchaseDocumentType {
}
