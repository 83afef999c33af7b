package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * App promo filter as the rest of the program sees it; AppPromoFilterImpl holds the data.
 */
public interface AppPromoFilter extends Parcelable {
}
