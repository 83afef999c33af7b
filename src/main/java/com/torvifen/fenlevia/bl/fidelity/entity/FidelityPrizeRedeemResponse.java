package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize redeem response as the rest of the program sees it; FidelityPrizeRedeemResponseImpl holds the data.
 */
public interface FidelityPrizeRedeemResponse extends Parcelable {
}
