package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize redeem post parameter as the rest of the program sees it; FidelityPrizeRedeemPostParameterImpl holds the data.
 */
public interface FidelityPrizeRedeemPostParameter extends Parcelable {
}
