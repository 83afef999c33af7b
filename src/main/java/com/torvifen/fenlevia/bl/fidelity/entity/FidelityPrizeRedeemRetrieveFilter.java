package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize redeem retrieve filter as the rest of the program sees it; FidelityPrizeRedeemRetrieveFilterImpl holds the data.
 */
public interface FidelityPrizeRedeemRetrieveFilter extends Parcelable {
}
