/*
 * Holds a device filter made of an optional array of customer-device ids and a single device id,
 * with JSON annotations on its accessors and support for Android Parcel transport. The array is
 * written as a length prefix followed by its elements, and -1 stands for a null array.
 * createFromParcel reads the same layout back in the same order.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCustomerDeviceFilter;

import org.daltelin.framework.serialization.JSONElement;

public class AppCustomerDeviceFilterImpl implements AppCustomerDeviceFilter {

    // region fields

    public Long[] idAppCustomerDevice;
    /**
     * Typed Long here, while AppCustomerDeviceImpl stores its idDevice as a String.
     */
    public Long idDevice;

    // endregion


    // region getters & setters
    @JSONElement(name = "idAppCustomerDevice", type = Long[].class)
    public Long[] getIdAppCustomerDevice() {
        return this.idAppCustomerDevice;
    }

    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return this.idDevice;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long[].class)
    public AppCustomerDeviceFilter setIdAppCustomerDevice(Long[] idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }

    @JSONElement(name = "idDevice", type = Long.class)
    public AppCustomerDeviceFilter setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    // endregion

    // region Parcelable

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Example: {5, null, 7} writes 3 and then three tagged values, and it is read back as a
        // length-3 array with a null in the middle.
        if (this.idAppCustomerDevice != null) {
            dest.writeInt(this.idAppCustomerDevice.length);
            for (Long elem : this.idAppCustomerDevice) {
                dest.writeValue(elem);
            }
        }
        else {
            // -1 marks a null array. An empty array writes 0 instead, so null and empty stay
            // distinct after the round trip.
            dest.writeInt(-1);
        }
        dest.writeValue(this.idDevice);
    }

    public AppCustomerDeviceFilterImpl() {
    }

    public AppCustomerDeviceFilterImpl(int ignored) {
    }

    public static final Parcelable.Creator<AppCustomerDeviceFilter> CREATOR = new Parcelable.Creator<AppCustomerDeviceFilter>() {
        @Override
        public final AppCustomerDeviceFilter createFromParcel(Parcel source) {
            AppCustomerDeviceFilterImpl instance = new AppCustomerDeviceFilterImpl();
            {
                int count = source.readInt();
                // A negative count leaves the field null and reads no elements.
                if (count >= 0) {
                    instance.idAppCustomerDevice = new Long[count];
                    for (int i = 0; i < count; ++i) {
                        instance.idAppCustomerDevice[i] = (Long) source.readValue(Long.class.getClassLoader());
                    }
                }
            }
            // Read only after the array's elements, because writeToParcel writes idDevice last.
            instance.idDevice = (Long) source.readValue(Long.class.getClassLoader());
            return instance;
        }

        public final AppCustomerDeviceFilter[] newArray(int size) {
            // Only allocates the array and leaves every slot null.
            return new AppCustomerDeviceFilter[size];
        }
    };

    // endregion

}
