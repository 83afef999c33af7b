/*
 * Read-only Parcelable criterion with item id and category id arrays and a local flag, nested in
 * ItemFilter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of ItemIdOrCategoryOrLocalFilterImpl, as its callers use it.
 */
public interface ItemIdOrCategoryOrLocalFilter extends Parcelable {
    String[] getId();
    String[] getIdCategory();
    Boolean getLocal();
}
