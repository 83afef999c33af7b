/*
 * Only the id is kept, and setId returns a SalesPointV1 so calls can be chained.
 */
package com.torvifen.fenlevia.bl.service.v1.entity;

import android.os.Parcelable;

/**
 * Sales point of an activation stored by the first version of the app.
 */
public interface SalesPointV1 extends Parcelable {
	Long getId();
	SalesPointV1 setId(Long id);
}
