package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points account filter as the rest of the program sees it; FidelityPointsAccountFilterImpl holds the data.
 */
public interface FidelityPointsAccountFilter extends Parcelable {
}
