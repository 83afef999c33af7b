/*
 * Has only two values, so any outcome other than SUCCESS is FAILURE.
 */
package customerdisplay.entity;

/**
 * Whether the customer display took the content.
 */
public enum ContentResult {
	SUCCESS,
	FAILURE
}
