package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of MoveOrderAdditionalInfoImpl, as its callers use it.
 */
public interface MoveOrderAdditionalInfo extends Parcelable {
}
