/*
 * Lists the causes a sync request can be refused for; its one constant names a not-null integrity
 * violation.
 */
package com.torvifen.fenlevia.bl.sync.entity.enumeration;

/**
 * Why the server refused a sync request.
 */
public enum SyncErrorType {
	BL_NOTNULL_INTEGRITY_VIOLATED
}
