package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangePriceAdditionalInfoImpl, as its callers use it.
 */
public interface ChangePriceAdditionalInfo extends Parcelable {
}
