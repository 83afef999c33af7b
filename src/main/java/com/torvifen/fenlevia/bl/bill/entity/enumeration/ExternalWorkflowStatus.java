package com.torvifen.fenlevia.bl.bill.entity.enumeration;

/**
 * Workflow state of an external order. The values come from the server; none is named by the code.
 */
public enum ExternalWorkflowStatus {
}
