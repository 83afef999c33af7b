package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity reload amount as the rest of the program sees it; FidelityReloadAmountImpl holds the data.
 */
public interface FidelityReloadAmount extends Parcelable {
}
