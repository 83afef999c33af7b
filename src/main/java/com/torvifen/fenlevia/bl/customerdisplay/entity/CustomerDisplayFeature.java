/*
 * Declares a synchronized entity that links one FeatureType to its display through the display's
 * id; setters return the feature for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * A feature (what it shows) enabled on a customer display.
 */
public interface CustomerDisplayFeature extends SynchronizedEntity {
	String getIdCustomerDisplay();
	CustomerDisplayFeature setIdCustomerDisplay(String idCustomerDisplay);
	FeatureType getFeature();
	CustomerDisplayFeature setFeature(FeatureType feature);
}
