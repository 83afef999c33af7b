/*
 * Holds one usage record and moves it between objects, an Android Parcel and the framework's JSON
 * mapping. The record has its id, a promo id, a device id, a date and a quantity. All five are
 * single nullable values, so writeToParcel writes them one by one with writeValue and
 * createFromParcel reads them back in the same order, with no length prefixes. Setters return the
 * object for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoUsage;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AppPromoUsageImpl implements AppPromoUsage {

    //region Parcelable
    public static final Parcelable.Creator<AppPromoUsage> CREATOR = new Parcelable.Creator<AppPromoUsage>() {
        // Field order must match writeToParcel: id, promo id, device id, date, quantity. A
        // mismatch would hand each value to the wrong field.
        public AppPromoUsage createFromParcel(Parcel in) {
            AppPromoUsageImpl result = new AppPromoUsageImpl();
            // ID
            result.setId((Long) in.readValue(Long.class.getClassLoader()));
            // ID_APP_PROMO
            result.setIdAppPromo((Long) in.readValue(Long.class.getClassLoader()));
            // ID_APP_CUSTOMER_DEVICE
            result.setIdAppCustomerDevice((Long) in.readValue(Long.class.getClassLoader()));
            // DATE
            result.setDate((Date) in.readValue(Date.class.getClassLoader()));
            // QUANTITY
            result.setQuantity((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
            return result;
        }

        public AppPromoUsage[] newArray(int size) {
            return new AppPromoUsage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue accepts null, so an unset field is written as null and read back as null rather
     * than as zero.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // ID
        out.writeValue(id);
        // ID_APP_PROMO
        out.writeValue(idAppPromo);
        // ID_APP_CUSTOMER_DEVICE
        out.writeValue(idAppCustomerDevice);
        // DATE
        out.writeValue(date);
        // QUANTITY
        out.writeValue(quantity);
    }
    //endregion

    //region ID
    public Long id;

    /**
     * Each getter and setter pair carries the same JSONElement, keeping the JSON key and type
     * aligned in both directions.
     */
    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long.class)
    public AppPromoUsage setId(Long id) {
        // Stores the value without checks and returns this as an AppPromoUsage.
        this.id = id;
        return this;
    }
    //endregion

    //region ID APP PROMO
    public Long idAppPromo;

    @JSONElement(name = "idAppPromo", type = Long.class)
    public Long getIdAppPromo() {
        return idAppPromo;
    }

    @JSONElement(name = "idAppPromo", type = Long.class)
    public AppPromoUsage setIdAppPromo(Long idAppPromo) {
        this.idAppPromo = idAppPromo;
        return this;
    }
    //endregion

    //region ID APP CUSTOMER DEVICE
    public Long idAppCustomerDevice;

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    public Long getIdAppCustomerDevice() {
        return idAppCustomerDevice;
    }

    @JSONElement(name = "idAppCustomerDevice", type = Long.class)
    public AppPromoUsage setIdAppCustomerDevice(Long idAppCustomerDevice) {
        this.idAppCustomerDevice = idAppCustomerDevice;
        return this;
    }
    //endregion

    //region DATE
    public Date date;

    /**
     * The date is mapped as a timestamp in JSON.
     */
    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getDate() {
        return date;
    }

    @JSONElement(name = "date", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoUsage setDate(Date date) {
        this.date = date;
        return this;
    }
    //endregion

    //region QUANTITY
    public BigDecimal quantity;

    /**
     * BigDecimal keeps the quantity exact; JSON maps it as a BigDecimal as well, and the Parcel
     * writes it as the last value.
     */
    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public AppPromoUsage setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    //endregion

}
