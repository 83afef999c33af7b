package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of GetOrderRequestBodyImpl, as its callers use it.
 */
public interface GetOrderRequestBody extends Parcelable {
}
