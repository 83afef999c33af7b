/*
 * Two values; each CustomerDisplayFeature holds one of them as its feature.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration;

/**
 * What a customer display can show.
 */
public enum FeatureType {
	BILL,
	QR
}
