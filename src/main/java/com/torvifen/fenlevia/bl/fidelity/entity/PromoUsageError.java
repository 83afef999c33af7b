package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * What the fidelity service answers when app promo usages are saved.
 */
public interface PromoUsageError extends Parcelable {
}
