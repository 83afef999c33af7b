package com.torvifen.fenlevia.bl.reconciliation.entity.enumeration;

/**
 * State of the electronic transmission of a reconciliation. The values come from the server; none is named by the code.
 */
public enum EReconciliationStatus {
}
