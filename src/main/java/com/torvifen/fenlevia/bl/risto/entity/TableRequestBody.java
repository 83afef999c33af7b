/*
 * Request payload carrying only a session token. Its setter chains.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of TableRequestBodyImpl, as its callers use it.
 */
public interface TableRequestBody extends Parcelable {
    String getToken();
    TableRequestBody setToken(String name);
}
