/*
 * A parcelable entity identified by a String id; setId returns a BaseEntity for chaining.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

/**
 * Base entity as the rest of the program sees it; BaseEntityImpl holds the data.
 */
public interface BaseEntity extends Parcelable {
	String getId();
	BaseEntity setId(String id);
}
