/*
 * Holds one device record as a mutable value object that is passed through Android Parcels and
 * mapped to JSON through the JSONElement annotations on its accessors. writeToParcel and the
 * Parcel constructor move the same five fields in the same order, so that order is the flattened
 * format. Setters return the instance so calls can be chained.
 */
package com.torvifen.fenlevia.bl.service.v1.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.v1.entity.DeviceV1;

import org.daltelin.framework.serialization.JSONElement;

public class DeviceV1Impl implements DeviceV1
{
	public Long id;
	public String deviceId;
	public String manifacturer;
	public String model;
	public Long idSalesPoint;

	public DeviceV1Impl()
	{

	}

	/* ---------------------- Parcelable implementation ---------------------------------------- */

	public DeviceV1Impl(final Parcel parcel) {
		// Reads the fields in exactly the order writeToParcel writes them, and readValue gives
		// back null for a field written as null, so any of the five may be null afterwards.
		this.id = (Long) parcel.readValue(Long.class.getClassLoader());
		this.deviceId = (String) parcel.readValue(String.class.getClassLoader());
		this.manifacturer = (String) parcel.readValue(String.class.getClassLoader());
		this.model = (String) parcel.readValue(String.class.getClassLoader());
		this.idSalesPoint = (Long) parcel.readValue(Long.class.getClassLoader());
	}

	/**
	 * Zero means the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// writeValue tags each value with its type before writing it, so null boxed fields survive
		// the round trip. A new field must be added at the same position in the Parcel
		// constructor.
		dest.writeValue(this.id);
		dest.writeValue(this.deviceId);
		dest.writeValue(this.manifacturer);
		dest.writeValue(this.model);
		dest.writeValue(this.idSalesPoint);
	}

	/**
	 * The Parcel machinery looks up this static field to rebuild instances. It delegates to the
	 * Parcel constructor and uses the interface type for objects and arrays, so readers get
	 * DeviceV1 rather than the concrete class.
	 */
	public static final Parcelable.Creator<DeviceV1> CREATOR = new Parcelable.Creator<DeviceV1>() {

		@Override
		public DeviceV1 createFromParcel(final Parcel parcel) {
			return new DeviceV1Impl(parcel);
		}

		@Override
		public DeviceV1[] newArray(final int size) {
			return new DeviceV1[size];
		}
	};

	/*---------------------------------------------------------------------------------------*/

	/**
	 * deviceId setter method
	 * @param deviceId
	 * @return
	 */
	@JSONElement(name="deviceId", type=String.class)
	public DeviceV1 setDeviceId(String deviceId) {
		// Returning this allows chains such as new DeviceV1Impl().setId(5L).setModel(m).
		this.deviceId = deviceId;
		return this;
	}

	/**
	 * deviceId getter method
	 * @return
	 */
	@JSONElement(name="deviceId", type=String.class)
	@Override
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * id setter method
	 * @param id
	 * @return
	 */
	@JSONElement(name="id", type=Long.class)
	public DeviceV1 setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * id getter method
	 * @return
	 */
	@JSONElement(name="id", type=Long.class)
	@Override
	public Long getId() {
		return id;
	}

	/**
	 * manifacturer setter method
	 * @param manifacturer
	 * @return
	 */
	@JSONElement(name="manifacturer", type=String.class)
	public DeviceV1 setManifacturer(String manifacturer) {
		// The JSON key is given explicitly as manifacturer on both accessors. Renaming the field
		// or methods leaves the key unchanged, while editing the name attribute changes it.
		this.manifacturer = manifacturer;
		return this;
	}

	/**
	 * manifacturer getter method
	 * @return
	 */
	@JSONElement(name="manifacturer", type=String.class)
	@Override
	public String getManifacturer() {
		return manifacturer;
	}

	/**
	 * model setter method
	 * @param model
	 * @return
	 */
	@JSONElement(name="model", type=String.class)
	public DeviceV1 setModel(String model) {
		this.model = model;
		return this;
	}

	/**
	 * model getter method
	 * @return
	 */
	@JSONElement(name="model", type=String.class)
	@Override
	public String getModel() {
		return model;
	}

	/**
	 * idSalesPoint setter method
	 * @param idSalesPoint
	 * @return
	 */
	@JSONElement(name="idSalesPoint", type=Long.class)
	public DeviceV1 setIdSalesPoint(Long idSalesPoint) {
		this.idSalesPoint = idSalesPoint;
		return this;
	}

	/**
	 * idSalesPoint getter method
	 * @return
	 */
	@JSONElement(name="idSalesPoint", type=Long.class)
	@Override
	public Long getIdSalesPoint() {
		return idSalesPoint;
	}

}
