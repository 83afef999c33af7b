/*
 * Synchronized row that places one image, by idImage, in one slideshow, by idSlideshow, at an
 * Integer position. Setters return the row for chaining.
 */
package com.torvifen.fenlevia.dal.customerdisplay.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of slideshow_image: an image of a slideshow at its position.
 */
public interface DAOSlideshowImage extends DAOSynchronizedEntity {
	String getId();
	DAOSlideshowImage setId(String id);
	String getIdSlideshow();
	DAOSlideshowImage setIdSlideshow(String idSlideshow);
	String getIdImage();
	DAOSlideshowImage setIdImage(String idImage);
	Integer getPosition();
	DAOSlideshowImage setPosition(Integer position);
}
