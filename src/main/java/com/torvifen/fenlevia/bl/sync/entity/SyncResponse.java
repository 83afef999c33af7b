package com.torvifen.fenlevia.bl.sync.entity;

import android.os.Parcelable;

/**
 * What the server answers to a sync request: a success, a conflict or an error response.
 */
public interface SyncResponse extends Parcelable {
}
