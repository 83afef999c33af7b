package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize filter as the rest of the program sees it; FidelityPrizeFilterImpl holds the data.
 */
public interface FidelityPrizeFilter extends Parcelable {
}
