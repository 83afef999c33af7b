package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize redeem as the rest of the program sees it; FidelityPrizeRedeemImpl holds the data.
 */
public interface FidelityPrizeRedeem extends Parcelable {
}
