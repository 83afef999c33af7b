package com.torvifen.fenlevia.app.db.settings.entity.enumeration;

/**
 * How external orders are confirmed. The values come from the server; none is named by the code.
 */
public enum ExternalOrdersWorkflowConfirmationMethod {
}
