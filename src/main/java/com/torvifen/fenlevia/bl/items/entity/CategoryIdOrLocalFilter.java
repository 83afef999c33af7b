/*
 * Read-only Parcelable criterion pairing an array of category ids with a local flag, nested in
 * CategoryFilter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of CategoryIdOrLocalFilterImpl, as its callers use it.
 */
public interface CategoryIdOrLocalFilter extends Parcelable {
    String[] getId();
    Boolean getLocal();
}
