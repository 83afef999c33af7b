package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * The details of an app promo; their shape depends on the promo type (a bill discount or a bill
 * item discount).
 */
public interface PromoDetail extends Parcelable {
}
