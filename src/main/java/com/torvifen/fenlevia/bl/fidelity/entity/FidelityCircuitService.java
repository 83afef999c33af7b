package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity circuit service as the rest of the program sees it; FidelityCircuitServiceImpl holds the data.
 */
public interface FidelityCircuitService extends Parcelable {
}
