/*
 * Describes a lock held on an order as a Parcelable value. It records which device and user hold
 * the lock, for which room, when it was taken, and its type, operation and state. Every setter
 * returns OrderLock, so a lock can be built in one chained expression. ReleaseLockInfo extends
 * this contract with payment data for releasing a lock.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockType;

import java.util.Date;

/**
 * Contract of OrderLockImpl, as its callers use it.
 */
public interface OrderLock extends Parcelable {
    String getDeviceDesc();
    OrderLock setDeviceDesc(String pDeviceDesc);
    String getId();
    OrderLock setId(String pId);
    String getIdDevice();
    OrderLock setIdDevice(String pIdDevice);
    String getIdRoom();
    OrderLock setIdRoom(String pIdRoom);
    String getIdUser();
    OrderLock setIdUser(String pIdUser);
    Date getLockTime();
    OrderLock setLockTime(Date pLockTime);
    LockType getLockType();
    OrderLock setLockType(LockType pLockType);
    LockOperation getOperation();
    OrderLock setOperation(LockOperation pOperation);
    /**
     * Kept next to getIdDevice as a separate device id; each has its own setter.
     */
    String getOwnerIdDevice();
    OrderLock setOwnerIdDevice(String pOwnerIdDevice);
    /**
     * The room is held both as getIdRoom and as this object, and they are set independently; the
     * same holds for getIdUser and getUser.
     */
    Room getRoom();
    OrderLock setRoom(Room pRoom);
    LockState getState();
    OrderLock setState(LockState pState);
    User getUser();
    OrderLock setUser(User pUser);
}
