package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Hit filter as the rest of the program sees it; HitFilterImpl holds the data.
 */
public interface HitFilter extends Parcelable {
}
