/*
 * Declares a synchronized entity holding one image URL, with a setter that returns the image.
 */
package com.torvifen.fenlevia.bl.customerdisplay.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Image as the rest of the program sees it; ImageImpl holds the data.
 */
public interface Image extends SynchronizedEntity {
	String getImageUrl();
	Image setImageUrl(String imageUrl);
}
