/*
 * Holds an optional array of promo ids, one device id and a pair of dates, and moves them between
 * objects, an Android Parcel and the framework's JSON mapping. In the Parcel the array goes first
 * as its length (or -1 for null) followed by each id. The device id and both dates then follow as
 * single nullable values, and createFromParcel must read them in that same order. Setters return
 * the object for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoUsageFilter;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AppPromoUsageFilterImpl implements AppPromoUsageFilter {

    //region Parcelable
    public static final Parcelable.Creator<AppPromoUsageFilter> CREATOR = new Parcelable.Creator<AppPromoUsageFilter>() {
        public AppPromoUsageFilter createFromParcel(Parcel in) {
            AppPromoUsageFilterImpl result = new AppPromoUsageFilterImpl();
            // ID_PROMO
            Long[] idAppPromoArray;
            // -1 leaves idAppPromo null, while 0 yields an empty array. Example: {3L, 8L} arrives
            // as 2, 3, 8 and is rebuilt as a two-element array.
            int len = in.readInt();
            if (len >= 0) {
                idAppPromoArray = new Long[len];
                for (int i = 0; i < len; i++)
                    idAppPromoArray[i] = (Long) in.readValue(Long.class.getClassLoader());
                result.setIdAppPromo(idAppPromoArray);
            }
            // ID_APP_CUSTOMER_DEVICE
            result.setIdAppCustomerDevice((Long) in.readValue(Long.class.getClassLoader()));
            // DATE_FROM
            result.setDateFrom((Date) in.readValue(Date.class.getClassLoader()));
            // DATE_TO
            result.setDateTo((Date) in.readValue(Date.class.getClassLoader()));
            // By this point all four fields have been read; any unset one keeps null.
            return result;
        }

        public AppPromoUsageFilter[] newArray(int size) {
            return new AppPromoUsageFilter[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the read order in createFromParcel, so a new field must go at the same
     * position in both.
     */
    public void writeToParcel(Parcel out, int flags) {
        // ID_PROMO
        if (idAppPromo != null) {
            out.writeInt(idAppPromo.length);
            for (Long id : idAppPromo) out.writeValue(id);
        } else out.writeInt(-1);
        // ID_APP_CUSTOMER_DEVICE
        out.writeValue(idAppCustomerDevice);
        // DATE_FROM
        out.writeValue(dateFrom);
        // DATE_TO
        out.writeValue(dateTo);
    }
    //endregion

    //region ID_PROMO
    public Long[] idAppPromo;

    /**
     * Getter and setter share the same JSONElement, so JSON reading and writing agree on key and
     * type.
     */
    @JSONElement(name = "idAppPromo", type = Long[].class)
    public Long[] getIdAppPromo() {
        return idAppPromo;
    }

    @JSONElement(name = "idAppPromo", type = Long[].class)
    public AppPromoUsageFilter setIdAppPromo(Long[] idAppPromo) {
        // Keeps the caller's array reference, not a copy.
        this.idAppPromo = idAppPromo;
        return this;
    }
    //endregion

    //region ID_APP_CUSTOMER_DEVICE
    public Long idAppCustomerDevice;

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    public Long getIdAppCustomerDevice() {
        return idAppCustomerDevice;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    public AppPromoUsageFilter setIdAppCustomerDevice(Long idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }
    //endregion

    //region DATE_FROM
    public Date dateFrom;

    /**
     * Both dates are mapped as timestamps in JSON and as nullable values in the Parcel.
     */
    @JSONElement(name = "dateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDateFrom() {
        return dateFrom;
    }

    @JSONElement(name = "dateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoUsageFilter setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }
    //endregion

    //region DATE_TO
    public Date dateTo;

    @JSONElement(name = "dateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDateTo() {
        return dateTo;
    }

    @JSONElement(name = "dateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoUsageFilter setDateTo(Date dateTo) {
        this.dateTo = dateTo;
        return this;
    }
    //endregion

}
