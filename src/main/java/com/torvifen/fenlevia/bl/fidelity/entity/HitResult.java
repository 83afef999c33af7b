package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Hit result as the rest of the program sees it; HitResultImpl holds the data.
 */
public interface HitResult extends Parcelable {
}
