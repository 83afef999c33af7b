package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of LoginLogoutAdditionalInfoImpl, as its callers use it.
 */
public interface LoginLogoutAdditionalInfo extends Parcelable {
}
