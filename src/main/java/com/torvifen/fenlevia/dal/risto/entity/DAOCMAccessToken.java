package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

/**
 * Contract of DAOCMAccessTokenImpl, as its callers use it.
 */
public interface DAOCMAccessToken extends Parcelable {
}
