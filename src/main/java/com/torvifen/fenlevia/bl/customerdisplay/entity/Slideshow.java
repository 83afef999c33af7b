/*
 * Declares a synchronized entity carrying only a description, whose setter returns the slideshow
 * for chaining.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Slideshow as the rest of the program sees it; SlideshowImpl holds the data.
 */
public interface Slideshow extends SynchronizedEntity {
	String getDescription();
	Slideshow setDescription(String description);
}
