package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of DeleteFenteMexItemAdditionalInfoImpl, as its callers use it.
 */
public interface DeleteFenteMexItemAdditionalInfo extends Parcelable {
}
