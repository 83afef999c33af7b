package com.torvifen.fenlevia.bl.menu.entity;

import android.os.Parcelable;

/**
 * Contract of MenuItemImpl, as its callers use it.
 */
public interface MenuItem extends Parcelable {
}
