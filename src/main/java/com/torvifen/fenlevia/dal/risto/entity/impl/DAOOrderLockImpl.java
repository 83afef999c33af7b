/*
 * Describes a lock on an order: the user and device holding it, an owner device, the lock's type,
 * operation and state, when it was taken, and a room. Unlike the synchronized entities alongside
 * it, it has no parent state. writeToParcel and CREATOR handle only the ten fields declared here,
 * written and read in one fixed order. Each field has a getter and a chaining setter that share
 * one JSONElement key, and lockTime is marked as a timestamp for JSON.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderLock;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockType;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class DAOOrderLockImpl implements DAOOrderLock {

	public String id;

	public String idUser;

	public String idDevice;

	public String deviceDesc;

	public String ownerIdDevice;

	public LockType lockType;

	public LockOperation operation;

	public LockState state;

	public Date lockTime;

	public String idRoom;

	/**
	 * The creator relies on this empty constructor, because there is no Parcel constructor and no
	 * parent part to read.
	 */
	public DAOOrderLockImpl() {}

	/**
	 * Writes ten values in a fixed order that createFromParcel reads back in the same sequence.
	 * Adding a field means adding it at the same position in both methods.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idUser);
		out.writeValue(idDevice);
		out.writeValue(deviceDesc);
		out.writeValue(ownerIdDevice);
		// The three enum values go through writeValue as Serializable objects, and a null enum
		// comes back as null.
		out.writeValue(lockType);
		out.writeValue(operation);
		out.writeValue(state);
		// Date is also written as a Serializable. The timestamp setting on the JSON accessors
		// plays no part in the Parcel form.
		out.writeValue(lockTime);
		out.writeValue(idRoom);
	}
	
	public static final Parcelable.Creator<DAOOrderLock> CREATOR = new Parcelable.Creator<DAOOrderLock>() {
		public DAOOrderLockImpl createFromParcel(Parcel in) {
			// Fields are assigned directly on the new instance, bypassing the setters.
			DAOOrderLockImpl daoOrderLock = new DAOOrderLockImpl();
			daoOrderLock.id = (String) in.readValue(String.class.getClassLoader());
			daoOrderLock.idUser = (String) in.readValue(String.class.getClassLoader());
			daoOrderLock.idDevice = (String) in.readValue(String.class.getClassLoader());
			daoOrderLock.deviceDesc = (String) in.readValue(String.class.getClassLoader());
			daoOrderLock.ownerIdDevice = (String) in.readValue(String.class.getClassLoader());
			// The cast expects the value written sixth. If the order differed between the two
			// methods, the mismatch would surface here as a ClassCastException.
			daoOrderLock.lockType = (LockType) in.readValue(LockType.class.getClassLoader());
			daoOrderLock.operation = (LockOperation) in.readValue(LockOperation.class.getClassLoader());
			daoOrderLock.state = (LockState) in.readValue(LockState.class.getClassLoader());
			daoOrderLock.lockTime = (Date) in.readValue(Date.class.getClassLoader());
			daoOrderLock.idRoom = (String) in.readValue(String.class.getClassLoader());
			return daoOrderLock;
		}

		public DAOOrderLock[] newArray(int size) {
			return new DAOOrderLock[size];
		}
	};

	/**
	 * Returns 0 because nothing written is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}
	
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.id;
	}

	@Override
	@JSONElement(name = "idUser", type = String.class)
	public String getIdUser() {
		return this.idUser;
	}

	@Override
	@JSONElement(name = "idDevice", type = String.class)
	public String getIdDevice() {
		return this.idDevice;
	}

	@Override
	@JSONElement(name = "deviceDesc", type = String.class)
	public String getDeviceDesc() {
		return this.deviceDesc;
	}

	@Override
	@JSONElement(name = "ownerIdDevice", type = String.class)
	public String getOwnerIdDevice() {
		return this.ownerIdDevice;
	}

	@Override
	@JSONElement(name = "lockType", type = LockType.class)
	public LockType getLockType() {
		return this.lockType;
	}

	@Override
	@JSONElement(name = "operation", type = LockOperation.class)
	public LockOperation getOperation() {
		return this.operation;
	}

	@Override
	@JSONElement(name = "state", type = LockState.class)
	public LockState getState() {
		return this.state;
	}

	/**
	 * The getter and setLockTime carry the same dateType, so the value leaves and returns in one
	 * timestamp form. Change both together.
	 */
	@Override
	@JSONElement(name = "lockTime", type = Date.class, dateType = DateType.TIMESTAMP)
	public Date getLockTime() {
		return this.lockTime;
	}
	
	@Override
	@JSONElement(name = "idRoom", type = String.class)
	public String getIdRoom() {
		return this.idRoom;
	}

	/**
	 * Each setter returns the lock as the interface type, so several calls can be chained on one
	 * instance.
	 */
	@JSONElement(name = "id", type = String.class)
	public DAOOrderLock setId(String id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idUser", type = String.class)
	public DAOOrderLock setIdUser(String idUser) {
		this.idUser = idUser;
		return this;
	}

	@JSONElement(name = "idDevice", type = String.class)
	public DAOOrderLock setIdDevice(String idDevice) {
		this.idDevice = idDevice;
		return this;
	}

	@JSONElement(name = "deviceDesc", type = String.class)
	public DAOOrderLock setDeviceDesc(String deviceDesc) {
		this.deviceDesc = deviceDesc;
		return this;
	}

	@JSONElement(name = "ownerIdDevice", type = String.class)
	public DAOOrderLock setOwnerIdDevice(String ownerIdDevice) {
		this.ownerIdDevice = ownerIdDevice;
		return this;
	}
	
	@JSONElement(name = "lockType", type = LockType.class)
	public DAOOrderLock setLockType(LockType lockType) {
		this.lockType = lockType;
		return this;
	}

	@JSONElement(name = "operation", type = LockOperation.class)
	public DAOOrderLock setOperation(LockOperation operation) {
		this.operation = operation;
		return this;
	}

	@JSONElement(name = "state", type = LockState.class)
	public DAOOrderLock setState(LockState state) {
		this.state = state;
		return this;
	}

	@JSONElement(name = "lockTime", type = Date.class, dateType = DateType.TIMESTAMP)
	public DAOOrderLock setLockTime(Date lockTime) {
		this.lockTime = lockTime;
		return this;
	}
	
	@JSONElement(name = "idRoom", type = String.class)
	public DAOOrderLock setIdRoom(String idRoom) {
		this.idRoom = idRoom;
		return this;
	}

}
