package com.torvifen.fenlevia.app.bl.listini.entity;

import android.os.Parcelable;

/**
 * Item list binding filter as the rest of the program sees it; ItemListBindingFilterImpl holds the data.
 */
public interface ItemListBindingFilter extends Parcelable {
}
