package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prepaid transaction filter as the rest of the program sees it; FidelityPrepaidTransactionFilterImpl holds the data.
 */
public interface FidelityPrepaidTransactionFilter extends Parcelable {
}
