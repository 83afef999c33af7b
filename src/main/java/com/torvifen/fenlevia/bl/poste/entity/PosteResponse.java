package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PosteResponseImpl, as its callers use it.
 */
public interface PosteResponse extends Parcelable {
}
