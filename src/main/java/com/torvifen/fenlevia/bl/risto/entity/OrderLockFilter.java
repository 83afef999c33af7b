/*
 * Filter criteria for querying order locks. Ids and lock types are arrays that match any listed
 * value, and lock types are given as strings rather than LockType values. The device is a single
 * value.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of OrderLockFilterImpl, as its callers use it.
 */
public interface OrderLockFilter extends Parcelable {
    String[] getId();
    String getIdDevice();
    String[] getLockType();
    OrderLockFilter setId(String[] id);
    OrderLockFilter setIdDevice(String idDevice);
    OrderLockFilter setLockType(String[] lockType);
}
