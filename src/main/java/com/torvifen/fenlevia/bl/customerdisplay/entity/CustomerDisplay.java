/*
 * Declares a customer display as a synchronized entity carrying a description, a pairing code and
 * its list of features, with setters that return the display for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Customer display as the rest of the program sees it; CustomerDisplayImpl holds the data.
 */
public interface CustomerDisplay extends SynchronizedEntity {
	String getDescription();
	String getPairingCode();
	List<CustomerDisplayFeature> getFeatures();
	CustomerDisplay setDescription(String description);
	CustomerDisplay setPairingCode(String pairingCode);
	CustomerDisplay setFeatures(List<CustomerDisplayFeature> features);
}
