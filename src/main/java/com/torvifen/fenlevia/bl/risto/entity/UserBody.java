/*
 * Read-only user data: id, username and whether a password is required. It has no setters.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of UserBodyImpl, as its callers use it.
 */
public interface UserBody extends Parcelable {
    String getId();
    Boolean getPasswordRequired();
    String getUsername();
}
