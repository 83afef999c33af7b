package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * App promo usage filter as the rest of the program sees it; AppPromoUsageFilterImpl holds the data.
 */
public interface AppPromoUsageFilter extends Parcelable {
}
