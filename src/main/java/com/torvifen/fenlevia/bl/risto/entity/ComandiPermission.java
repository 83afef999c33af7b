/*
 * Pairs an id with a permission string as a Parcelable, with setters that return
 * ComandiPermission.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of ComandiPermissionImpl, as its callers use it.
 */
public interface ComandiPermission extends Parcelable {
    String getId();
    String getPermission();
    ComandiPermission setId(String id);
    ComandiPermission setPermission(String permission);
}
