/*
 * Covers only BILL and QR, a subset of the six ContentKind values.
 */
package customerdisplay.entity;

/**
 * What the customer display can show (serial name CDFeatureType), as bl FeatureType.
 */
public enum FeatureType {
	BILL,
	QR
}
