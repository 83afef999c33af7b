package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of SkuOptionValueFilterImpl, as its callers use it.
 */
public interface SkuOptionValueFilter extends Parcelable {
}
