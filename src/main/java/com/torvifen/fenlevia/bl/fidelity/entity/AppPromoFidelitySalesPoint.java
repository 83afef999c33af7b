package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * App promo fidelity sales point as the rest of the program sees it; AppPromoFidelitySalesPointImpl holds the data.
 */
public interface AppPromoFidelitySalesPoint extends Parcelable {
}
