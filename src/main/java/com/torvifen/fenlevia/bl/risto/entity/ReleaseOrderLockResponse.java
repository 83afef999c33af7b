/*
 * Outcome of a lock release: lock identifiers split into released and unreleased lists. This lets
 * a caller see which of the requested locks were freed and which were not.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ReleaseOrderLockResponseImpl, as its callers use it.
 */
public interface ReleaseOrderLockResponse extends Parcelable {
    List<String> getReleasedLocks();
    ReleaseOrderLockResponse setReleasedLocks(List<String> releasedLocks);
    List<String> getUnreleasedLocks();
    ReleaseOrderLockResponse setUnreleasedLocks(List<String> unreleasedLocks);
}
