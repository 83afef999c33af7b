package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize as the rest of the program sees it; FidelityPrizeImpl holds the data.
 */
public interface FidelityPrize extends Parcelable {
}
