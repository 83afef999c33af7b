package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points program fidelity circuit filter as the rest of the program sees it; FidelityPointsProgramFidelityCircuitFilterImpl holds the data.
 */
public interface FidelityPointsProgramFidelityCircuitFilter extends Parcelable {
}
