package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of LoginRequestBodyImpl, as its callers use it.
 */
public interface LoginRequestBody extends Parcelable {
}
