package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of OperatorUpdateAdditionalInfoImpl, as its callers use it.
 */
public interface OperatorUpdateAdditionalInfo extends Parcelable {
}
