package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize config filter as the rest of the program sees it; FidelityPrizeConfigFilterImpl holds the data.
 */
public interface FidelityPrizeConfigFilter extends Parcelable {
}
