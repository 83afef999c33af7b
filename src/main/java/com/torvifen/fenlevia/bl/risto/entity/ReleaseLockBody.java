/*
 * Request payload for releasing order locks: a session token and a list of ReleaseLockInfo
 * entries, so several locks can be released in one call.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract of ReleaseLockBodyImpl, as its callers use it.
 */
public interface ReleaseLockBody extends Parcelable {
    String getToken();
    ReleaseLockBody setToken(String token);
    List<ReleaseLockInfo> getLocks();
    ReleaseLockBody setLocks(List<ReleaseLockInfo> locks);
}
