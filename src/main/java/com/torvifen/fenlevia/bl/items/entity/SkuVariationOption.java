package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of SkuVariationOptionImpl, as its callers use it.
 */
public interface SkuVariationOption extends Parcelable {
}
