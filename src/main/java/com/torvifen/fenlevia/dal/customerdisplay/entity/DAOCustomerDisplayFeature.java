/*
 * Synchronized row that links a feature name to a customer display through idCustomerDisplay.
 * Setters return the row, so all three values can be set in one chain.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of customer_display_feature: a feature (FeatureType name) that a customer display shows.
 */
public interface DAOCustomerDisplayFeature extends DAOSynchronizedEntity {
	String getId();
	DAOCustomerDisplayFeature setId(String id);
	String getIdCustomerDisplay();
	DAOCustomerDisplayFeature setIdCustomerDisplay(String idCustomerDisplay);
	String getFeature();
	DAOCustomerDisplayFeature setFeature(String feature);
}
