/*
 * Holds a device record: a numeric id, a separate string deviceId, manifacturer and model strings,
 * the id of a sales point, and a DeviceType value. It converts these to and from Android parcels
 * and the annotated JSON mapping. writeToParcel and createFromParcel walk the six fields in one
 * shared order.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;

import org.daltelin.framework.serialization.JSONElement;

public class DeviceImpl implements Device {

    /**
     * Reads id, deviceId, manifacturer, model, idSalesPoint and deviceType in writeToParcel's
     * order. id and idSalesPoint are both Long, so swapping them in only one method would still
     * cast without error but put each value in the other field.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            DeviceImpl obj = new DeviceImpl(0);
			obj.id = (Long) in.readValue(Long.class.getClassLoader());
			obj.deviceId = (String) in.readValue(String.class.getClassLoader());
			obj.manifacturer = (String) in.readValue(String.class.getClassLoader());
			obj.model = (String) in.readValue(String.class.getClassLoader());
			obj.idSalesPoint = (Long) in.readValue(Long.class.getClassLoader());
			obj.deviceType = (DeviceType) in.readValue(DeviceType.class.getClassLoader());
            return obj;
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public DeviceImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public DeviceImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(id);
		in.writeValue(deviceId);
		in.writeValue(manifacturer);
		in.writeValue(model);
		in.writeValue(idSalesPoint);
		// deviceType goes through writeValue like the other fields, so the read side must cast it
		// back to DeviceType at the same position.
		in.writeValue(deviceType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	/**
	 * There are two identifiers: id is a Long and deviceId a String. Each has its own JSON key,
	 * and nothing here derives one from the other.
	 */
	public Long id;
	
	public String deviceId;
	
	public String manifacturer;
	
	public String model;
	
	/**
	 * Holds only the sales point's id, not a sales point object.
	 */
	public Long idSalesPoint;
	
	public DeviceType deviceType;
	
    @Override
	@JSONElement(type = Long.class, name = "id")
    public Long getId() {
        return id;
    }

    @Override
	@JSONElement(type = String.class, name = "deviceId")
    public String getDeviceId() {
        return deviceId;
    }

	@JSONElement(type = String.class, name = "manifacturer")
    public String getManifacturer() {
        return manifacturer;
    }

    @JSONElement(type = String.class, name = "model")
    public String getModel() {
        return model;
    }

	@JSONElement(type = Long.class, name = "idSalesPoint")
    public Long getIdSalesPoint() {
        return idSalesPoint;
    }

	@JSONElement(type = DeviceType.class, name = "deviceType")
    public DeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Setters return this so calls chain, for example new
     * DeviceImpl().setId(1L).setModel(m).setDeviceType(t).
     */
    @JSONElement(type = Long.class, name = "id")
    public Device setId(Long id) {
        this.id = id;

        return this;
    }

    @JSONElement(type = String.class, name = "deviceId")
    public Device setDeviceId(String deviceId) {
        this.deviceId = deviceId;

        return this;
    }

    @Override
    @JSONElement(type = String.class, name = "manifacturer")
    public Device setManifacturer(String manifacturer) {
        this.manifacturer = manifacturer;

        return this;
    }

    @Override
	@JSONElement(type = String.class, name = "model")
    public Device setModel(String model) {
        this.model = model;

        return this;
    }

    @Override
	@JSONElement(type = Long.class, name = "idSalesPoint")
    public Device setIdSalesPoint(Long idSalesPoint) {
        this.idSalesPoint = idSalesPoint;

        return this;
    }

    @Override
	@JSONElement(type = DeviceType.class, name = "deviceType")
    public Device setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;

        return this;
    }
}
