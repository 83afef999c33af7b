package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

/**
 * Sync clock info filter as the rest of the program sees it; SyncClockInfoFilterImpl holds the data.
 */
public interface SyncClockInfoFilter extends Parcelable {
}
