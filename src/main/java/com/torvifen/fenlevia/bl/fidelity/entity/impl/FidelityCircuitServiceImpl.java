/*
 * Holds an id array, a device id and a query string, passes them between Android components as a
 * Parcelable, and maps them to the JSON keys id, idDevice and query. Each getter and its setter
 * carry the same annotation. The parcel constructor reads the values in the order writeToParcel
 * writes them: the ids length and its values, then deviceId, then query. Setters return this, so
 * calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuitService;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCircuitServiceImpl implements FidelityCircuitService{
    /**
     * In the parcel a null array is written as length -1 and read back as null, while an empty
     * array comes back as an empty array.
     */
    public Long ids[];
    /**
     * Rebuilds instances through the protected parcel constructor; newArray returns an array typed
     * by the interface.
     */
    public static final Parcelable.Creator<FidelityCircuitService> CREATOR = new Parcelable.Creator() {
        public FidelityCircuitService createFromParcel(Parcel in) {
            return new FidelityCircuitServiceImpl(in);
        }

        public FidelityCircuitService[] newArray(int size) {
            return new FidelityCircuitService[size];
        }
    };

    public Long deviceId;
    public String query;
    public FidelityCircuitServiceImpl() {
        super();


    }
    protected FidelityCircuitServiceImpl(Parcel in) {
        // Example: ids {5, 7} arrive as 2, 5, 7, so the loop reads two values; a length of -1
        // skips the block and leaves ids null.
        int iditLength = in.readInt();
        if(iditLength>= 0){
            ids = new Long[iditLength];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
        }
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        query = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The length must come before the values because the reader sizes the array from it before
        // reading any element.
        if (ids != null) {
            dest.writeInt(ids.length);
            for (Long id : ids) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(deviceId);
        dest.writeValue(query);
    }
    @JSONElement(name = "id", type = Long[].class)
    public Long[] getId() {
        return ids;
    }
    @JSONElement(name = "idDevice", type = Long.class)
    public Long getIdDevice() {
        return deviceId;
    }

    @JSONElement(name = "query", type = String.class)
    public String getQuery() {
        return query;
    }
    @JSONElement(name = "id", type = Long[].class)
    public FidelityCircuitService setId(Long[] id) {
        this.ids = id;
        return this;
    }
    @JSONElement(name = "idDevice", type = Long.class)
    public FidelityCircuitService setIdDevice(Long idDevice) {
        this.deviceId = idDevice;
        return this;
    }
    @JSONElement(name = "query", type = String.class)
    public FidelityCircuitService setQuery(String query) {
        this.query = query;
        return this;
    }
}
