package com.torvifen.fenlevia.bl.poste.entity;

import android.os.Parcelable;

/**
 * Contract of PostePaymentStatusRequestImpl, as its callers use it.
 */
public interface PostePaymentStatusRequest extends Parcelable {
}
