package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of DeleteOrderAdditionalInfoImpl, as its callers use it.
 */
public interface DeleteOrderAdditionalInfo extends Parcelable {
}
