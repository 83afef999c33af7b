/*
 * Holds four optional arrays (ids, account ids, sales point ids and promo type strings), four
 * dates and a Boolean, and moves them between objects, an Android Parcel and the framework's JSON
 * mapping. writeToParcel and CREATOR.createFromParcel share one wire format, so both must keep
 * exactly the same field order. The arrays go first, each as a length prefix followed by its
 * elements. The dates and the Boolean follow as single nullable values. The JSONElement
 * annotations on each getter and setter pair give the JSON key and type, and setters return the
 * same object so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoFilter;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

/**
 * No setter checks its argument, and nothing ties a from date to its matching to date. Each field
 * can be set directly or through its setter with the same effect.
 */
public class AppPromoFilterImpl implements AppPromoFilter {

    //region Parcelable
    public static final Parcelable.Creator<AppPromoFilter> CREATOR = new Parcelable.Creator<AppPromoFilter>() {
        // Reads the fields in the exact order writeToParcel wrote them. Reading one out of order
        // would shift every later value into the wrong field and break the casts that follow.
        public AppPromoFilter createFromParcel(Parcel in) {
            AppPromoFilterImpl instance = new AppPromoFilterImpl();
            // ID
            Long[] id;
            // A length of -1 marks a null array, so the setter is skipped and the field keeps its
            // default null. A length of 0 gives an empty array, which stays distinct from null.
            // Example: {7L, null} arrives as 2, then 7, then a null value, and is rebuilt as a
            // two-slot array holding 7 and null.
            int len = in.readInt();
            if (len >= 0) {
                id = new Long[len];
                // Each element goes through readValue, which gives back null where null was
                // written, so null entries survive the round trip.
                for (int i = 0; i < len; i++) id[i] = (Long) in.readValue(Long.class.getClassLoader());
                instance.setId(id);
            }
            // ID_FIDELITY_ACCOUNT
            Long[] idAccount;
            // Same length-prefix scheme as the id array. len is reused, so it must be read fresh
            // here, right after the last id element.
            len = in.readInt();
            if (len >= 0) {
                idAccount = new Long[len];
                for (int i = 0; i < len; i++) idAccount[i] = (Long) in.readValue(Long.class.getClassLoader());
                instance.setIdFidelityAccount(idAccount);
            }
            // ID_FIDELITY_SALES_POINT
            Long[] idSalesPoint;
            // Same scheme again; the sales point length follows directly after the account ids.
            len = in.readInt();
            if (len >= 0) {
                idSalesPoint = new Long[len];
                for (int i = 0; i < len; i++) idSalesPoint[i] = (Long) in.readValue(Long.class.getClassLoader());
                instance.setIdFidelitySalesPoint(idSalesPoint);
            }
            // PROMO_TYPE
            String[] promoType;
            // Promo types use the same length prefix but hold strings; a null string entry comes
            // back as null.
            len = in.readInt();
            if (len >= 0) {
                promoType = new String[len];
                for (int i = 0; i < len; i++) promoType[i] = (String) in.readValue(String.class.getClassLoader());
                instance.setPromoType(promoType);
            }
            // VALIDITY_START_DATE_FROM
            instance.setValidityStartDateFrom((Date) in.readValue(Date.class.getClassLoader()));
            // VALIDITY_START_DATE_TO
            instance.setValidityStartDateTo((Date) in.readValue(Date.class.getClassLoader()));
            // VALIDITY_END_DATE_FROM
            instance.setValidityEndDateFrom((Date) in.readValue(Date.class.getClassLoader()));
            // VALIDITY_END_DATE_TO
            instance.setValidityEndDateTo((Date) in.readValue(Date.class.getClassLoader()));
            // VALIDITY_END_DATE_IS_NULL
            instance.setValidityEndDateIsNull((Boolean) in.readValue(Boolean.class.getClassLoader()));
            // The four dates and the Boolean above are read with readValue, which returns null
            // where null was written, so unset bounds stay unset after the round trip.
            return instance;
        }

        public AppPromoFilter[] newArray(int size) {
            return new AppPromoFilter[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Mirror of createFromParcel: the four arrays come first, each as its length or -1 for null,
     * then the five single values via writeValue, which also accepts null. A new field has to be
     * added at the same position in both methods.
     */
    public void writeToParcel(Parcel out, int flags) {
        // ID
        if (id != null) {
            // The length goes first so the reader knows how many values to take; an empty array
            // writes 0 and no elements.
            out.writeInt(id.length);
            for (Long item : id) out.writeValue(item);
        } else out.writeInt(-1);
        // ID_FIDELITY_ACCOUNT
        if (idFidelityAccount != null) {
            out.writeInt(idFidelityAccount.length);
            for (Long item : idFidelityAccount) out.writeValue(item);
        } else out.writeInt(-1);
        // ID_FIDELITY_SALES_POINT
        if (idFidelitySalesPoint != null) {
            out.writeInt(idFidelitySalesPoint.length);
            for (Long item : idFidelitySalesPoint) out.writeValue(item);
        } else out.writeInt(-1);
        // PROMO_TYPE
        if (promoType != null) {
            out.writeInt(promoType.length);
            for (String item : promoType) out.writeValue(item);
        } else out.writeInt(-1);
        // VALIDITY_START_DATE_FROM
        out.writeValue(validityStartDateFrom);
        // VALIDITY_START_DATE_TO
        out.writeValue(validityStartDateTo);
        // VALIDITY_END_DATE_FROM
        out.writeValue(validityEndDateFrom);
        // VALIDITY_END_DATE_TO
        out.writeValue(validityEndDateTo);
        // VALIDITY_END_DATE_IS_NULL
        out.writeValue(validityEndDateIsNull);
    }
    //endregion

    //region ID
    public Long[] id;

    /**
     * Getter and setter of each field carry the same JSONElement, so reading and writing JSON use
     * the same key and type.
     */
    @JSONElement(name = "id", type = Long[].class)
    public Long[] getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long[].class)
    public AppPromoFilter setId(Long[] id) {
        // Stores the array reference itself, not a copy, so later changes the caller makes to that
        // array show up here.
        this.id = id;
        return this;
    }
    //endregion

    //region ID_FIDELITY_ACCOUNT
    public Long[] idFidelityAccount;

    @JSONElement(name = "idFidelityAccount", type = Long[].class)
    public Long[] getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "idFidelityAccount", type = Long[].class)
    public AppPromoFilter setIdFidelityAccount(Long[] idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }
    //endregion

    //region ID_FIDELITY_SALES_POINT
    public Long[] idFidelitySalesPoint;

    @JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
    public Long[] getIdFidelitySalesPoint() {
        return idFidelitySalesPoint;
    }

    @JSONElement(name = "idFidelitySalesPoint", type = Long[].class)
    public AppPromoFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint) {
        this.idFidelitySalesPoint = idFidelitySalesPoint;
        return this;
    }
    //endregion

    //region PROMO_TYPE
    public String[] promoType;

    @JSONElement(name = "promoType", type = String[].class)
    public String[] getPromoType() {
        return promoType;
    }

    @JSONElement(name = "promoType", type = String[].class)
    public AppPromoFilter setPromoType(String[] promoType) {
        this.promoType = promoType;
        return this;
    }
    //endregion

    //region VALIDITY_START_DATE_FROM
    public Date validityStartDateFrom;

    /**
     * All four date bounds are mapped as timestamps in JSON; in the Parcel they are written as
     * plain nullable values.
     */
    @JSONElement(name = "validityStartDateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityStartDateFrom() {
        return validityStartDateFrom;
    }

    @JSONElement(name = "validityStartDateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoFilter setValidityStartDateFrom(Date validityStartDateFrom) {
        this.validityStartDateFrom = validityStartDateFrom;
        return this;
    }
    //endregion

    //region VALIDITY_START_DATE_TO
    public Date validityStartDateTo;

    @JSONElement(name = "validityStartDateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityStartDateTo() {
        return validityStartDateTo;
    }

    @JSONElement(name = "validityStartDateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoFilter setValidityStartDateTo(Date validityStartDateTo) {
        this.validityStartDateTo = validityStartDateTo;
        return this;
    }
    //endregion

    //region VALIDITY_END_DATE_FROM
    public Date validityEndDateFrom;

    @JSONElement(name = "validityEndDateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityEndDateFrom() {
        return validityEndDateFrom;
    }

    @JSONElement(name = "validityEndDateFrom", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoFilter setValidityEndDateFrom(Date validityEndDateFrom) {
        this.validityEndDateFrom = validityEndDateFrom;
        return this;
    }
    //endregion

    //region VALIDITY_END_DATE_TO
    public Date validityEndDateTo;

    @JSONElement(name = "validityEndDateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityEndDateTo() {
        return validityEndDateTo;
    }

    @JSONElement(name = "validityEndDateTo", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromoFilter setValidityEndDateTo(Date validityEndDateTo) {
        this.validityEndDateTo = validityEndDateTo;
        return this;
    }
    //endregion

    //region VALIDITY_END_DATE_IS_NULL
    public Boolean validityEndDateIsNull;

    @JSONElement(name = "validityEndDateIsNull", type = Boolean.class)
    public Boolean getValidityEndDateIsNull() {
        return validityEndDateIsNull;
    }

    /**
     * The Boolean wrapper gives three states (null, true, false), and null passes through
     * writeValue and readValue unchanged.
     */
    @JSONElement(name = "validityEndDateIsNull", type = Boolean.class)
    public AppPromoFilter setValidityEndDateIsNull(Boolean validityEndDateIsNull) {
        this.validityEndDateIsNull = validityEndDateIsNull;
        return this;
    }
    //endregion

}
