/*
 * Holds an error as a Parcelable pair of a boxed Integer code, which may be null, and a message
 * string, with chaining setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiErrorImpl, as its callers use it.
 */
public interface ComandiError extends Parcelable {
    Integer getErrorCode();
    String getErrorMsg();
    ComandiError setErrorCode(Integer pErrorCode);
    ComandiError setErrorMsg(String pErrorMsg);
}
