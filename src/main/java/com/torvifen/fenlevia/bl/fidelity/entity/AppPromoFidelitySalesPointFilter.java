package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * App promo fidelity sales point filter as the rest of the program sees it; AppPromoFidelitySalesPointFilterImpl holds the data.
 */
public interface AppPromoFidelitySalesPointFilter extends Parcelable {
}
