package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of LogImpl, as its callers use it.
 */
public interface Log extends Parcelable {
}
