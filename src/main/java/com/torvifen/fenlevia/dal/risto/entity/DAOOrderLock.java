/*
 * Parcelable, mutable view of a lock on an order: the user and device that hold it, the owner
 * device, its type, operation, state, time and room. Unlike most entities here it does not extend
 * DAOSynchronizedEntity, so it carries no sync state.
 */
package com.torvifen.fenlevia.dal.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockType;

import java.util.Date;

/**
 * Contract of DAOOrderLockImpl, as its callers use it.
 */
public interface DAOOrderLock extends Parcelable {
    String getId();
    String getIdUser();
    String getIdDevice();
    String getDeviceDesc();
    String getOwnerIdDevice();
    LockType getLockType();
    LockOperation getOperation();
    LockState getState();
    Date getLockTime();
    String getIdRoom();
    /**
     * Each setter returns a DAOOrderLock, so the setters can be chained when building a lock.
     */
    DAOOrderLock setId(String id);
    DAOOrderLock setIdUser(String idUser);
    DAOOrderLock setIdDevice(String idDevice);
    DAOOrderLock setDeviceDesc(String deviceDesc);
    DAOOrderLock setOwnerIdDevice(String ownerIdDevice);
    DAOOrderLock setLockType(LockType lockType);
    DAOOrderLock setOperation(LockOperation operation);
    DAOOrderLock setState(LockState state);
    DAOOrderLock setLockTime(Date lockTime);
    DAOOrderLock setIdRoom(String idRoom);
}
