package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of WaitOrderRequestBodyImpl, as its callers use it.
 */
public interface WaitOrderRequestBody extends Parcelable {
}
