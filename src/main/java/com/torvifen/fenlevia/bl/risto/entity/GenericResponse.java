package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of GenericResponseImpl, as its callers use it.
 */
public interface GenericResponse extends Parcelable {
}
