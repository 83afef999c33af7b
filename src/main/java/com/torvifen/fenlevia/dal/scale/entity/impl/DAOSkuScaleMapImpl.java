/*
 * Stores one sku-to-scale mapping row, with the sku id, the scale id and a value, on top of the
 * base class's sync state. It is filled through the public fields or setId. It crosses process
 * boundaries as a Parcel: the base state first, then id, idSku, idScale and value. writeToParcel
 * writes them and CREATOR reads them in the same order.
 */
package com.torvifen.fenlevia.dal.scale.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.scale.entity.DAOSkuScaleMap;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOSkuScaleMap
 */
public class DAOSkuScaleMapImpl extends DAOSynchronizedEntityImpl implements DAOSkuScaleMap {

    public String id;
    public String idSku;
    public String idScale;
    /**
     * value is kept as a String and is neither checked nor parsed here.
     */
    public String value;

    public DAOSkuScaleMapImpl() {
    }

    /**
     * Only the base state is read here; CREATOR reads the four fields afterwards.
     */
    public DAOSkuScaleMapImpl(Parcel in) {
        super(in);
    }

    public DAOSkuScaleMapImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdSku() {
        return idSku;
    }

    @Override
    public String getIdScale() {
        return idScale;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idSku);
        out.writeValue(idScale);
        out.writeValue(value);
    }

    public static final Parcelable.Creator<DAOSkuScaleMap> CREATOR = new Parcelable.Creator<DAOSkuScaleMap>() {
        public DAOSkuScaleMapImpl createFromParcel(Parcel in) {
            DAOSkuScaleMapImpl row = new DAOSkuScaleMapImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idSku = (String) in.readValue(String.class.getClassLoader());
            row.idScale = (String) in.readValue(String.class.getClassLoader());
            row.value = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOSkuScaleMap[] newArray(int size) {
            return new DAOSkuScaleMap[size];
        }
    };


    /**
     * Implements the DAOSkuScaleMap setter, the only way that interface allows the id to change.
     * It replaces the id without any check, so null is accepted.
     */
    public void setId(String id) {

    
    this.id = id;

    }
}
