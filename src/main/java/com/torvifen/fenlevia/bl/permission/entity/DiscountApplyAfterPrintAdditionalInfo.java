package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of DiscountApplyAfterPrintAdditionalInfoImpl, as its callers use it.
 */
public interface DiscountApplyAfterPrintAdditionalInfo extends Parcelable {
}
