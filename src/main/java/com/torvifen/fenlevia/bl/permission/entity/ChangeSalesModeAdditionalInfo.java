package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of ChangeSalesModeAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeSalesModeAdditionalInfo extends Parcelable {
}
