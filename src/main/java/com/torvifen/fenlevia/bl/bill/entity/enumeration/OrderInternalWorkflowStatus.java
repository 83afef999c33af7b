package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Internal workflow state of a purchase order. The values come from the server; none is named by the code.
 */
public enum OrderInternalWorkflowStatus {
}
