/*
 * Holds filter values: an id array, customer id strings, a device id, a query and start and limit
 * bounds. It passes them between Android components as a Parcelable. writeToParcel and the parcel
 * constructor share the layout described on the constructor, and each array is prefixed by its
 * length, or by -1 for null. The id, customer id, device id and query values have getters and
 * setters annotated with JSON keys. start and limit are public fields with no accessors, and the
 * parcel carries them after the query.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomerFilter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityCustomerFilterImpl implements FidelityCustomerFilter {

    public static final Parcelable.Creator<FidelityCustomerFilter> CREATOR = new Parcelable.Creator() {
        public FidelityCustomerFilter createFromParcel(Parcel in) {
            return new FidelityCustomerFilterImpl(in);
        }

        public FidelityCustomerFilter[] newArray(int size) {
            return new FidelityCustomerFilter[size];
        }
    };

    /**
     * ids and customerIds each use -1 in the parcel for null, so null and an empty array stay
     * distinct after a round trip.
     */
    public Long ids[];
    public Long deviceId;
    public String query;
    public String[] customerIds;
    // Paging sent beside the filter by the backend; null sends none.
    public Integer start;
    public Integer limit;



    public FidelityCustomerFilterImpl() {
        super();
    }

    /**
     * The parcel layout is ids, customerIds, deviceId, query, start, limit; the two arrays come first, each as a
     * length prefix followed by its values.
     */
    protected FidelityCustomerFilterImpl(Parcel in) {
        // Example: with ids null and customerIds {"a", "b"}, the parcel holds -1, then 2, "a",
        // "b". ids stays null and customerIds is rebuilt with two entries before any single value
        // is read.
        int iditLength = in.readInt();
        if(iditLength>= 0){
            ids = new Long[iditLength];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = (Long) in.readValue(Long.class.getClassLoader());
            }
        }
        int idCustomerLength = in.readInt();
        if(idCustomerLength >= 0){
            customerIds = new String[idCustomerLength];
            for (int i = 0; i < customerIds.length; i++) {
                customerIds[i] = (String) in.readValue(String.class.getClassLoader());
            }
        }
        deviceId = (Long) in.readValue(Long.class.getClassLoader());
        query = (String) in.readValue(String.class.getClassLoader());
        // start and limit are read last, matching their place after query in writeToParcel; a null
        // boxed value written there is read back as null.
        start = (Integer) in.readValue(Integer.class.getClassLoader());
        limit = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {

        if (ids != null) {
            dest.writeInt(ids.length);
            for (Long id : ids) {
                dest.writeValue(id);
            }
        } else {
            dest.writeInt(-1);
        }
        if (customerIds != null) {
            dest.writeInt(customerIds.length);
            for (String ids : customerIds) {
                dest.writeValue(ids);
            }
        } else {
            dest.writeInt(-1);
        }

        // The single values follow both arrays, in the same order the parcel constructor reads
        // them.
        dest.writeValue(deviceId);
        dest.writeValue(query);
        dest.writeValue(start);
        dest.writeValue(limit);
    }
    @JSONElement(name = "id", type = Long[].class)
    public Long[] getId() {
        return ids;
    }
    @JSONElement(name = "idCustomer", type = String[].class)
    public String[] getIdCustomer() {
        return customerIds;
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
    public FidelityCustomerFilter setId(Long[] id) {
        this.ids = id;
        return this;
    }
    @JSONElement(name = "idCustomer", type = String[].class)
    public FidelityCustomerFilter setIdCustomer(String [] idCustomer) {
        this.customerIds = idCustomer;
        return this;
    }
    @JSONElement(name = "idDevice", type = Long.class)
    public FidelityCustomerFilter setIdDevice(Long idDevice) {
        this.deviceId = idDevice;
        return this;
    }
    @JSONElement(name = "query", type = String.class)
    public FidelityCustomerFilter setQuery(String query) {
        this.query = query;
        return this;
    }
}
