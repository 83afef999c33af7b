package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of LogoutRequestBodyImpl, as its callers use it.
 */
public interface LogoutRequestBody extends Parcelable {
}
