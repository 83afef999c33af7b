/*
 * A licensed module, exposed here only by its name string.
 */
package com.torvifen.fenlevia.bl.service.entity;

import android.os.Parcelable;

/**
 * Module as the rest of the program sees it; ModuleImpl holds the data.
 */
public interface Module extends Parcelable {
	String getName();
}
