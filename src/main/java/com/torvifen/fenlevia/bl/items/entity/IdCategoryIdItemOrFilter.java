/*
 * Read-only Parcelable criterion holding a category id array and an item id array, nested in
 * OptionBindingFilter and OptionValueBindingFilter as their id filter.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of IdCategoryIdItemOrFilterImpl, as its callers use it.
 */
public interface IdCategoryIdItemOrFilter extends Parcelable {
    String[] getIdCategory();
    String[] getIdItem();
}
