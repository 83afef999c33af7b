package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity reload amount filter as the rest of the program sees it; FidelityReloadAmountFilterImpl holds the data.
 */
public interface FidelityReloadAmountFilter extends Parcelable {
}
