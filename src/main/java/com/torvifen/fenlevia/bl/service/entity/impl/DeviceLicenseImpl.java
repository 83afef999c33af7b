/*
 * Links a license id to a device, both by id and as a nested Device object, with an activation
 * date and a validity end date. It converts these to and from Android parcels and the annotated
 * JSON mapping. Both dates carry dateType TIMESTAMP in their annotations. writeToParcel and
 * createFromParcel share one order for the five fields.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.DeviceLicense;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class DeviceLicenseImpl implements DeviceLicense {

    /**
     * Reads idLicense, idDevice, activationDate, validityEndDate and device in writeToParcel's
     * order. The device is rebuilt by the CREATOR of the concrete class that was written.
     */
    public static final Parcelable.Creator<DeviceLicense> CREATOR = new Parcelable.Creator<DeviceLicense>() {
        @Override
        public DeviceLicense createFromParcel(Parcel in) {
            DeviceLicenseImpl obj = new DeviceLicenseImpl(0);
			obj.idLicense = (Long) in.readValue(Long.class.getClassLoader());
			obj.idDevice = (Long) in.readValue(Long.class.getClassLoader());
			obj.activationDate = (Date) in.readValue(Date.class.getClassLoader());
			obj.validityEndDate = (Date) in.readValue(Date.class.getClassLoader());
			obj.device = (Device) in.readValue(Device.class.getClassLoader());
            return obj;
        }

        @Override
        public DeviceLicense[] newArray(int size) {
            return new DeviceLicense[size];
        }
    };

    public DeviceLicenseImpl() {
    }

	/**
	 * Creates an empty instance; used by {@link #CREATOR}.
	 */
    public DeviceLicenseImpl(int i) {
    }

    @Override
    public final void writeToParcel(Parcel in, int flags) {
		in.writeValue(idLicense);
		in.writeValue(idDevice);
		// Each date goes through writeValue and may be null. The reader casts it back to Date at
		// the same position.
		in.writeValue(activationDate);
		in.writeValue(validityEndDate);
		in.writeValue(device);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

	public Long idLicense;
	
	/**
	 * idDevice and device are set independently; setDevice does not update idDevice, so the two
	 * can disagree.
	 */
	public Long idDevice;
	
	public Date activationDate;
	
	/**
	 * No check ties validityEndDate to activationDate, so an end date earlier than the activation
	 * date is stored as given.
	 */
	public Date validityEndDate;
	
	public Device device;
	
    @JSONElement(type = Long.class, name = "idLicense")
    public Long getIdLicense() {
        return idLicense;
    }

    @Override
	@JSONElement(type = Long.class, name = "idDevice")
    public Long getIdDevice() {
        return idDevice;
    }

    @Override
	@JSONElement(type = Date.class, name = "activationDate", dateType = DateType.TIMESTAMP)
    public Date getActivationDate() {
        return activationDate;
    }

    @Override
	@JSONElement(type = Date.class, name = "validityEndDate", dateType = DateType.TIMESTAMP)
    public Date getValidityEndDate() {
        return validityEndDate;
    }

    @Override
	@JSONElement(type = DeviceImpl.class, name = "device")
    public Device getDevice() {
        return device;
    }

    @JSONElement(type = Long.class, name = "idLicense")
    public DeviceLicense setIdLicense(Long idLicense) {
        this.idLicense = idLicense;

        return this;
    }

    @JSONElement(type = Long.class, name = "idDevice")
    public DeviceLicense setIdDevice(Long idDevice) {
        this.idDevice = idDevice;

        return this;
    }

    @JSONElement(type = Date.class, name = "activationDate", dateType = DateType.TIMESTAMP)
    public DeviceLicense setActivationDate(Date activationDate) {
        this.activationDate = activationDate;

        return this;
    }

	@JSONElement(type = Date.class, name = "validityEndDate", dateType = DateType.TIMESTAMP)
    public DeviceLicense setValidityEndDate(Date validityEndDate) {
        this.validityEndDate = validityEndDate;

        return this;
    }

	/**
	 * Names DeviceImpl as the JSON type for the Device field.
	 */
	@JSONElement(type = DeviceImpl.class, name = "device")
    public DeviceLicense setDevice(Device device) {
        this.device = device;

        return this;
    }
}
