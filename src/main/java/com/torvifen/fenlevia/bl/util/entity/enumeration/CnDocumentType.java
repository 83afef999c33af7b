package com.torvifen.fenlevia.bl.util.entity.enumeration;

/**
 * Kind of document a credit note refers to. The values come from the server; none is named by the code.
 */
public enum CnDocumentType {
}
