/*
 * Declares the link between a slideshow and an image, by both ids plus the Image object itself,
 * with an Integer position; setters return the link for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Slideshow image as the rest of the program sees it; SlideshowImageImpl holds the data.
 */
public interface SlideshowImage extends SynchronizedEntity {
	String getIdSlideshow();
	String getIdImage();
	Image getImage();
	Integer getPosition();
	SlideshowImage setIdSlideshow(String idSlideshow);
	SlideshowImage setIdImage(String idImage);
	SlideshowImage setImage(Image image);
	SlideshowImage setPosition(Integer position);
}
