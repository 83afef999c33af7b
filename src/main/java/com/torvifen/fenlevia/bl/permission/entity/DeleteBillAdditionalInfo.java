package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of DeleteBillAdditionalInfoImpl, as its callers use it.
 */
public interface DeleteBillAdditionalInfo extends Parcelable {
}
