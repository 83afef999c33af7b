package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of RemoveFromOrderAdditionalInfoImpl, as its callers use it.
 */
public interface RemoveFromOrderAdditionalInfo extends Parcelable {
}
