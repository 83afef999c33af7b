/*
 * A first-version license pack, exposed only by its id.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

/**
 * Licenses packv1 as the rest of the program sees it; LicensesPackV1Impl holds the data.
 */
public interface LicensesPackV1 extends Parcelable {
	Long getId();
}
