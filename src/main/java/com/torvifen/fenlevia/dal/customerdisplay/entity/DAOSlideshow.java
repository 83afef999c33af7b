/*
 * Synchronized slideshow row with an id and a description. Each setter returns the row, so both
 * values can be set in one chain.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of slideshow: a named slideshow of the customer displays.
 */
public interface DAOSlideshow extends DAOSynchronizedEntity {
	String getId();
	DAOSlideshow setId(String id);
	String getDescription();
	DAOSlideshow setDescription(String description);
}
