package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of DeleteFenteMexAdditionalInfoImpl, as its callers use it.
 */
public interface DeleteFenteMexAdditionalInfo extends Parcelable {
}
