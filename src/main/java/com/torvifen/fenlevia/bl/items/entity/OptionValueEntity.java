package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of OptionValueEntityImpl, as its callers use it.
 */
public interface OptionValueEntity extends Parcelable {
}
