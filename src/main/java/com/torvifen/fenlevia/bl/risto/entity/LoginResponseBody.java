/*
 * Read-only Parcelable contract that exposes a session token string; no setter is declared.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of LoginResponseBodyImpl, as its callers use it.
 */
public interface LoginResponseBody extends Parcelable {
    String getSessionToken();
}
