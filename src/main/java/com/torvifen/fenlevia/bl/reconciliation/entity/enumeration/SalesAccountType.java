package com.torvifen.fenlevia.bl.reconciliation.entity.enumeration;

/**
 * Kind of sales account. The values come from the server; none is named by the code.
 */
public enum SalesAccountType {
}
