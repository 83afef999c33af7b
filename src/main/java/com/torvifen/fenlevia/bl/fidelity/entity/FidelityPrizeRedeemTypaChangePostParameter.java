package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Fidelity prize redeem typa change post parameter as the rest of the program sees it; FidelityPrizeRedeemTypaChangePostParameterImpl holds the data.
 */
public interface FidelityPrizeRedeemTypaChangePostParameter extends Parcelable {
}
