/*
 * Holds the criteria for a hit query: customer ids, a from and to date-time, and a salable-SKU
 * flag. It maps to JSON through paired @JSONElement getters and setters and to Android parcels
 * through writeToParcel and CREATOR. The id array is parcelled by hand as a length followed by its
 * elements, with -1 standing for a null array.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.HitFilter;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class HitFilterImpl implements HitFilter {

    /**
     * setIdCustomer keeps the caller's array reference without copying it, so later changes to
     * that array show through getIdCustomer and in the next parcel write.
     */
    public String[] idCustomer;
    public Date datetimeFrom;
    public Date datetimeTo;
    public Boolean salableSku;

    @JSONElement(name = "idCustomer", type = String[].class)
    public String[] getIdCustomer() {
        return idCustomer;
    }

    @JSONElement(name = "datetimeFrom", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetimeFrom() {
        return datetimeFrom;
    }

    @JSONElement(name = "datetimeTo", type = Date.class, dateType = DateType.DATETIME)
    public Date getDatetimeTo() {
        return datetimeTo;
    }

    @JSONElement(name = "salableSku", type = Boolean.class)
    public Boolean getSalableSku() {
        return salableSku;
    }

    @JSONElement(name = "idCustomer", type = String[].class)
    public HitFilter setIdCustomer(String[] idCustomer) {
        this.idCustomer = idCustomer;
        return this;
    }

    @JSONElement(name = "datetimeFrom", type = Date.class, dateType = DateType.DATETIME)
    public HitFilter setDatetimeFrom(Date datetimeFrom) {
        this.datetimeFrom = datetimeFrom;
        return this;
    }

    @JSONElement(name = "datetimeTo", type = Date.class, dateType = DateType.DATETIME)
    public HitFilter setDatetimeTo(Date datetimeTo) {
        this.datetimeTo = datetimeTo;
        return this;
    }

    @JSONElement(name = "salableSku", type = Boolean.class)
    public HitFilter setSalableSku(Boolean salableSku) {
        this.salableSku = salableSku;
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The array goes first as a count, then each element through writeValue; for {"c1","c2"} the
     * parcel receives 2, "c1", "c2", then datetimeFrom, datetimeTo and salableSku.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        String[] idCustomer = this.idCustomer;
        if (idCustomer != null) {
            dest.writeInt(idCustomer.length);
            for (int i = 0; i < idCustomer.length; i++) {
                String item = idCustomer[i];
                dest.writeValue(item);
            }
        } else {
            // -1 lets the reader tell a null array from an empty one, which writes 0 and no
            // elements.
            dest.writeInt(-1);
        }
        dest.writeValue(this.datetimeFrom);
        dest.writeValue(this.datetimeTo);
        dest.writeValue(this.salableSku);
    }

    public HitFilterImpl() {
    }

    public HitFilterImpl(int i) {
    }

    public static final Parcelable.Creator<HitFilter> CREATOR = new Parcelable.Creator<HitFilter>() {
        @SuppressWarnings("unchecked")
        public HitFilter createFromParcel(Parcel source) {
            HitFilterImpl instance = new HitFilterImpl();
            int arrayElementsNumber;
            // A negative count leaves idCustomer null, zero yields an empty array, and any other
            // count reads exactly that many strings before the dates, so the count must match what
            // writeToParcel wrote.
            if ((arrayElementsNumber = source.readInt()) >= 0) {
                String[] array = new String[arrayElementsNumber];
                for (int i = 0; i < arrayElementsNumber; i++) {
                    array[i] = ((String) source.readValue((String.class.getClassLoader())));
                }
                instance.idCustomer = array;
            }
            // The scalar fields follow the array in the order they were written.
            instance.datetimeFrom = ((Date) source.readValue((Date.class.getClassLoader())));
            instance.datetimeTo = ((Date) source.readValue((Date.class.getClassLoader())));
            instance.salableSku = ((Boolean) source.readValue((Boolean.class.getClassLoader())));
            return instance;
        }

        public HitFilter[] newArray(int size) {
            return new HitFilter[size];
        }
    };

}
