package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity circuit filter as the rest of the program sees it; FidelityCircuitFilterImpl holds the data.
 */
public interface FidelityCircuitFilter extends Parcelable {
}
