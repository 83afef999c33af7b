/*
 * Holds one order-lock record and moves it two ways. The record has ids for the lock, user,
 * device, owning device and room, a device description, a lock type, operation and state, a lock
 * time, and User and Room objects. writeToParcel writes all twelve fields in a fixed order, and
 * the Parcel constructor, which CREATOR calls, reads them back in that same order. Each getter and
 * setter pair carries a @JSONElement annotation with the same key and type for the serialization
 * framework. Every setter returns this, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderLock;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockType;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OrderLockImpl implements OrderLock {

    private String mId;

    /**
     * mIdUser and mUser, like mIdRoom and mRoom, are kept apart: no constructor or setter derives
     * one from the other, so setting the User leaves the user id unchanged and the two can
     * disagree.
     */
    private String mIdUser;

    private String mIdDevice;

    private String mDeviceDesc;

    private String mOwnerIdDevice;

    private LockType mLockType;

    private LockOperation mOperation;

    private LockState mState;

    private Date mLockTime;

    private String mIdRoom;

    private User mUser;

    private Room mRoom;


    /**
     * Leaves every field null; an object built this way is filled in through the chained setters
     * or by the serialization framework through the annotated setters.
     */
    public OrderLockImpl() {
    }


    /**
     * Assigns each argument as given, with no null checks. The same Date, User and Room references
     * are kept, so a later change the caller makes to that Date shows through getLockTime.
     */
    public OrderLockImpl(String id, String idUser, String idDevice, String deviceDesc, String ownerIdDevice, LockType lockType, LockOperation operation, LockState state, Date lockTime, String idRoom, User user, Room room) {
        mId = id;
        mIdUser = idUser;
        mIdDevice = idDevice;
        mDeviceDesc = deviceDesc;
        mOwnerIdDevice = ownerIdDevice;
        mLockType = lockType;
        mOperation = operation;
        mState = state;
        mLockTime = lockTime;
        mIdRoom = idRoom;
        mUser = user;
        mRoom = room;
    }

    /**
     * Android looks up this public static field by name when it rebuilds an object from a Parcel.
     * Both methods are typed by the OrderLock interface, not by this class.
     */
    public static final Parcelable.Creator<OrderLock> CREATOR = new Parcelable.Creator<OrderLock>() {
        @Override
        public OrderLock createFromParcel(Parcel in) {
            return new com.torvifen.fenlevia.bl.risto.entity.impl.OrderLockImpl(in);
        }

        @Override
        public OrderLock[] newArray(int size) {
            return new OrderLock[size];
        }
    };


    /**
     * readValue follows the type tag stored before each value, so these reads must match
     * writeToParcel one for one. Swapping the mIdUser and mLockType lines here but not there would
     * make the LockType cast throw. Swapping two String reads would silently exchange the ids
     * instead. A null written by writeValue reads back as null, so any field may be absent.
     */
    public OrderLockImpl(Parcel in) {
        mId = (String) in.readValue(String.class.getClassLoader());
        mIdUser = (String) in.readValue(String.class.getClassLoader());
        mIdDevice = (String) in.readValue(String.class.getClassLoader());
        mDeviceDesc = (String) in.readValue(String.class.getClassLoader());
        mOwnerIdDevice = (String) in.readValue(String.class.getClassLoader());
        mLockType = (LockType) in.readValue(LockType.class.getClassLoader());
        mOperation = (LockOperation) in.readValue(LockOperation.class.getClassLoader());
        mState = (LockState) in.readValue(LockState.class.getClassLoader());
        mLockTime = (Date) in.readValue(Date.class.getClassLoader());
        mIdRoom = (String) in.readValue(String.class.getClassLoader());
        mUser = (User) in.readValue(User.class.getClassLoader());
        mRoom = (Room) in.readValue(Room.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field goes through writeValue, which stores a type tag before each value and a null
     * tag for a null field. Date has no Parcelable form, so writeValue stores it through Java
     * serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mId);
        dest.writeValue(mIdUser);
        dest.writeValue(mIdDevice);
        dest.writeValue(mDeviceDesc);
        dest.writeValue(mOwnerIdDevice);
        dest.writeValue(mLockType);
        dest.writeValue(mOperation);
        dest.writeValue(mState);
        dest.writeValue(mLockTime);
        dest.writeValue(mIdRoom);
        dest.writeValue(mUser);
        dest.writeValue(mRoom);
    }

    @Override
    @JSONElement(name = "deviceDesc", type = String.class)
    public String getDeviceDesc() {
        return mDeviceDesc;
    }

    @Override
    @JSONElement(name = "deviceDesc", type = String.class)
    public OrderLock setDeviceDesc(String pDeviceDesc) {
        mDeviceDesc = pDeviceDesc;
        return this;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return mId;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public OrderLock setId(String pId) {
        mId = pId;
        return this;
    }

    @Override
    @JSONElement(name = "idDevice", type = String.class)
    public String getIdDevice() {
        return mIdDevice;
    }

    @Override
    @JSONElement(name = "idDevice", type = String.class)
    public OrderLock setIdDevice(String pIdDevice) {
        mIdDevice = pIdDevice;
        return this;
    }

    @Override
    @JSONElement(name = "idRoom", type = String.class)
    public String getIdRoom() {
        return mIdRoom;
    }

    @Override
    @JSONElement(name = "idRoom", type = String.class)
    public OrderLock setIdRoom(String pIdRoom) {
        mIdRoom = pIdRoom;
        return this;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public String getIdUser() {
        return mIdUser;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public OrderLock setIdUser(String pIdUser) {
        mIdUser = pIdUser;
        return this;
    }

    /**
     * Both the getter and the setter mark the lock time with DateType.TIMESTAMP, so reading and
     * writing the key use the same date marking.
     */
    @Override
    @JSONElement(name = "lockTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLockTime() {
        return mLockTime;
    }

    @Override
    @JSONElement(name = "lockTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public OrderLock setLockTime(Date pLockTime) {
        mLockTime = pLockTime;
        return this;
    }

    /**
     * Only the lock type's annotation adds bind = "type". The setter repeats it, so a change to
     * the key or the bind has to be made on both methods.
     */
    @Override
    @JSONElement(name = "lockType", type = LockType.class, bind = "type")
    public LockType getLockType() {
        return mLockType;
    }

    @Override
    @JSONElement(name = "lockType", type = LockType.class, bind = "type")
    public OrderLock setLockType(LockType pLockType) {
        mLockType = pLockType;
        return this;
    }

    @Override
    @JSONElement(name = "operation", type = LockOperation.class)
    public LockOperation getOperation() {
        return mOperation;
    }

    @Override
    @JSONElement(name = "operation", type = LockOperation.class)
    public OrderLock setOperation(LockOperation pOperation) {
        mOperation = pOperation;
        return this;
    }

    @Override
    @JSONElement(name = "ownerIdDevice", type = String.class)
    public String getOwnerIdDevice() {
        return mOwnerIdDevice;
    }

    @Override
    @JSONElement(name = "ownerIdDevice", type = String.class)
    public OrderLock setOwnerIdDevice(String pOwnerIdDevice) {
        mOwnerIdDevice = pOwnerIdDevice;
        return this;
    }

    /**
     * The annotation names the concrete RoomImpl, while the field and the return type are the Room
     * interface; getUser and setUser do the same with UserImpl.
     */
    @Override
    @JSONElement(name = "room", type = RoomImpl.class)
    public Room getRoom() {
        return mRoom;
    }

    @Override
    @JSONElement(name = "room", type = RoomImpl.class)
    public OrderLock setRoom(Room pRoom) {
        mRoom = pRoom;
        return this;
    }

    @Override
    @JSONElement(name = "state", type = LockState.class)
    public LockState getState() {
        return mState;
    }

    @Override
    @JSONElement(name = "state", type = LockState.class)
    public OrderLock setState(LockState pState) {
        mState = pState;
        return this;
    }

    @Override
    @JSONElement(name = "user", type = UserImpl.class)
    public User getUser() {
        return mUser;
    }

    @Override
    @JSONElement(name = "user", type = UserImpl.class)
    public OrderLock setUser(User pUser) {
        mUser = pUser;
        return this;
    }


}
