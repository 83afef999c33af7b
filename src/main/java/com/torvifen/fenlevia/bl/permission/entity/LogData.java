package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

/**
 * Contract of LogDataImpl, as its callers use it.
 */
public interface LogData extends Parcelable {
}
