package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of RemoveFromBillAfterPrintAdditionalInfoImpl, as its callers use it.
 */
public interface RemoveFromBillAfterPrintAdditionalInfo extends Parcelable {
}
