/*
 * Pairs a device id with one fidelity customer, passes both between Android components as a
 * Parcelable, and maps them to the JSON keys idDevice and fidelityCustomer through getters and
 * setters with matching annotations. Setters return this, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomerService;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCustomerServiceImpl implements FidelityCustomerService {

    public static final Parcelable.Creator<FidelityCustomerService> CREATOR = new Parcelable.Creator() {
        public FidelityCustomerService createFromParcel(Parcel in) {
            return new FidelityCustomerServiceImpl(in);
        }

        public FidelityCustomerService[] newArray(int size) {
            return new FidelityCustomerService[size];
        }
    };

    /**
     * deviceId maps to the JSON key idDevice, not deviceId, through its getter and setter.
     */
    public Long deviceId;
    public FidelityCustomer fidelityCustomer;



    public FidelityCustomerServiceImpl() {
        super();
    }

    protected FidelityCustomerServiceImpl(Parcel in) {
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        // The customer is read back whole, as one nested value, right after deviceId, the order
        // writeToParcel uses; a null customer is written and read as null.
        fidelityCustomer = (FidelityCustomer) in.readValue(FidelityCustomer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceId);
        dest.writeValue(fidelityCustomer);
    }
    /**
     * The annotation names FidelityCustomerImpl as the JSON type, while the field is typed by the
     * FidelityCustomer interface.
     */
    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public FidelityCustomer getFidelityCustomer() {
        return fidelityCustomer;
    }
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return deviceId;
    }


    @JSONElement(name = "fidelityCustomer", type = FidelityCustomerImpl.class)
    public FidelityCustomerService setFidelityCustomer(FidelityCustomer fidelityCustomer) {
        this.fidelityCustomer = fidelityCustomer;
        return this;
    }
    @JSONElement(name = "idDevice", type = Long.class)
    public FidelityCustomerService setIdDevice(Long idDevice) {
        this.deviceId = idDevice;
        return this;
    }
}
