/*
 * Synchronized image row holding an id and an image URL, with setters that return the row for
 * chaining.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of image: an image shown by the customer displays.
 */
public interface DAOImage extends DAOSynchronizedEntity {
	String getId();
	DAOImage setId(String id);
	String getImageUrl();
	DAOImage setImageUrl(String imageUrl);
}
