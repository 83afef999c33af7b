package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity points program fidelity sales point filter as the rest of the program sees it; FidelityPointsProgramFidelitySalesPointFilterImpl holds the data.
 */
public interface FidelityPointsProgramFidelitySalesPointFilter extends Parcelable {
}
