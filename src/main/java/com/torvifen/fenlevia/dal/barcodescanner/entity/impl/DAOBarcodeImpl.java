/*
 * Mutable stored barcode: its public fields are read through the DAOBarcode getters and written
 * either directly or through plain void setters. The synchronization state lives in
 * DAOSynchronizedEntityImpl. Parceling writes the superclass state first and then the eight own
 * fields in a fixed order. CREATOR builds the row through the Parcel constructor, which lets the
 * superclass read its share, and then reads the eight fields back in the same order.
 */
package com.torvifen.fenlevia.dal.barcodescanner.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeFormat;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeType;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * @see DAOBarcode
 */
public class DAOBarcodeImpl extends DAOSynchronizedEntityImpl implements DAOBarcode {

    public String id;
    public String value;
    public Boolean enableForSale;
    public DAOBarcodeType barcodeType;
    public DAOBarcodeFormat barcodeFormat;
    public String idSku;
    public Boolean local;
    public String idSupplier;

    /**
     * Leaves all eight own fields null.
     */
    public DAOBarcodeImpl() {
    }

    /**
     * Reads only the superclass part of the parcel and leaves it positioned at id. Used alone, it
     * leaves the own fields null; CREATOR reads them afterwards.
     */
    public DAOBarcodeImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes the synchronization values to the superclass and leaves the barcode fields null for
     * the caller to fill.
     */
    public DAOBarcodeImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Boolean getEnableForSale() {
        return enableForSale;
    }

    @Override
    public DAOBarcodeType getBarcodeType() {
        return barcodeType;
    }

    @Override
    public DAOBarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    @Override
    public String getIdSku() {
        return idSku;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public String getIdSupplier() {
        return idSupplier;
    }

    /**
     * These setters return void, unlike the chaining setters of StorageResponse, so they cannot be
     * chained.
     */
    public void setBarcodeFormat(DAOBarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setBarcodeType(DAOBarcodeType barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setEnableForSale(Boolean enableForSale) {
        this.enableForSale = enableForSale;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdSku(String idSku) {
        this.idSku = idSku;
    }

    public void setIdSupplier(String idSupplier) {
        this.idSupplier = idSupplier;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * No flag bits, since none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state must come first, because createFromParcel reads it first through
        // new DAOBarcodeImpl(in). writeValue tags each value with its type, so a null field comes
        // back as null.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(value);
        out.writeValue(enableForSale);
        out.writeValue(barcodeType);
        out.writeValue(barcodeFormat);
        out.writeValue(idSku);
        out.writeValue(local);
        out.writeValue(idSupplier);
    }

    /**
     * Typed to the interface, so newArray returns a DAOBarcode[] while createFromParcel narrows
     * its return to DAOBarcodeImpl.
     */
    public static final Parcelable.Creator<DAOBarcode> CREATOR = new Parcelable.Creator<DAOBarcode>() {
        public DAOBarcodeImpl createFromParcel(Parcel in) {
            DAOBarcodeImpl row = new DAOBarcodeImpl(in);
            // Reads must follow writeToParcel exactly: id, value, enableForSale, barcodeType,
            // barcodeFormat, idSku, local, idSupplier. A new field has to be added at the same
            // position on both sides. Otherwise every later read takes the wrong value, and a cast
            // such as (Boolean) on a String fails.
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.value = (String) in.readValue(String.class.getClassLoader());
            row.enableForSale = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.barcodeType = (DAOBarcodeType) in.readValue(DAOBarcodeType.class.getClassLoader());
            row.barcodeFormat = (DAOBarcodeFormat) in.readValue(DAOBarcodeFormat.class.getClassLoader());
            row.idSku = (String) in.readValue(String.class.getClassLoader());
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.idSupplier = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        public DAOBarcode[] newArray(int size) {
            return new DAOBarcode[size];
        }
    };
}
