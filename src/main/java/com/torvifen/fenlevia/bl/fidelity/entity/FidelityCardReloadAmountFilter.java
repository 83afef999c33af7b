package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity card reload amount filter as the rest of the program sees it; FidelityCardReloadAmountFilterImpl holds the data.
 */
public interface FidelityCardReloadAmountFilter extends Parcelable {
}
