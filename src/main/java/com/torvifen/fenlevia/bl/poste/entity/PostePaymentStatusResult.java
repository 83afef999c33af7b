package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PostePaymentStatusResultImpl, as its callers use it.
 */
public interface PostePaymentStatusResult extends Parcelable {
}
