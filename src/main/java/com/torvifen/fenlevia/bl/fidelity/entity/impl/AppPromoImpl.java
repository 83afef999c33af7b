/*
 * Holds one promo record and moves it between objects, an Android Parcel and the framework's JSON
 * mapping. The record has ids, a live flag, a type, details, limit and quantity amounts, validity
 * dates, descriptions and a last update time, plus lists of communications and usages.
 * writeToParcel and CREATOR.createFromParcel share one fixed order: eleven single values, then the
 * two lists as a count (or -1) followed by their items, then the quantity. For JSON, each getter
 * and setter pair is mapped by its JSONElement key, and values typed by an interface are created
 * as their Impl classes. Setters return the object itself for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.AppPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.AppPromoUsage;
import com.torvifen.fenlevia.bl.fidelity.entity.PromoDetail;
import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.AppPromoType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class AppPromoImpl implements AppPromo {

    //region Parcelable
    public static final Parcelable.Creator<AppPromo> CREATOR = new Parcelable.Creator<AppPromo>() {
        // Reads in the same order writeToParcel writes. quantity comes last, after both lists, so
        // moving it in one method but not the other would shift every value read after the change.
        public AppPromo createFromParcel(Parcel in) {
            AppPromoImpl result = new AppPromoImpl();
            // ID
            result.setId((Long) in.readValue(Long.class.getClassLoader()));
            // ID_FIDELITY_ACCOUNT
            result.setIdFidelityAccount((Long) in.readValue(Long.class.getClassLoader()));
            // LIVE
            result.setLive((Boolean) in.readValue(Boolean.class.getClassLoader()));
            // PROMO_TYPE
            result.setPromoType((AppPromoType) in.readValue(AppPromoType.class.getClassLoader()));
            // DETAILS
            result.setDetails((PromoDetail) in.readValue(PromoDetail.class.getClassLoader()));
            // LIMIT
            result.setLimit((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
            // VALIDITY_START_DATE
            result.setValidityStartDate((Date) in.readValue(Date.class.getClassLoader()));
            // VALIDITY_END_DATE
            result.setValidityEndDate((Date) in.readValue(Date.class.getClassLoader()));
            // DESCRIPTION
            result.setDescription((String) in.readValue(String.class.getClassLoader()));
            // DESCRIPTION_RECEIPT
            result.setDescriptionReceipt((String) in.readValue(String.class.getClassLoader()));
            // LAST_UPDATE
            result.setLastUpdate((Date) in.readValue(Date.class.getClassLoader()));
            // APP_COMMUNICATIONS
            int len = in.readInt();
            // A count of -1 stands for a null list and leaves appCommunications null; 0 gives an
            // empty list. Example: two communications arrive as 2 followed by two values and
            // become a two-element list.
            if (len >= 0) {
                AppCommunication[] appCommunicationsArray = new AppCommunication[len];
                for (int i = 0; i < len; i++)
                    appCommunicationsArray[i] = (AppCommunication) in.readValue(AppCommunication.class.getClassLoader());
                // Arrays.asList is fixed-size, so the items are copied into a LinkedList that
                // callers can grow or shrink. After a parcel round trip the list is therefore a
                // LinkedList, while JSON reads build an ArrayList.
                result.setAppCommunications(new LinkedList<>(Arrays.asList(appCommunicationsArray)));
            }
            // USAGES
            len = in.readInt();
            // Same count scheme as the communications. len is reused and must be read here,
            // between the two lists.
            if (len >= 0) {
                AppPromoUsage[] usageArray = new AppPromoUsage[len];
                for (int i = 0; i < len; i++)
                    usageArray[i] = (AppPromoUsage) in.readValue(AppPromoUsage.class.getClassLoader());
                result.setUsages(new LinkedList<>(Arrays.asList(usageArray)));
            }
            // QUANTITY
            result.setQuantity((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
            return result;
        }

        public AppPromo[] newArray(int size) {
            return new AppPromo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue call accepts null, so unset single fields need no marker. The promo type,
     * details, communications and usages must each be a type that Parcel's writeValue can handle,
     * or writing fails.
     */
    public void writeToParcel(Parcel out, int flags) {
        // ID
        out.writeValue(id);
        // ID_FIDELITY_ACCOUNT
        out.writeValue(idFidelityAccount);
        // LIVE
        out.writeValue(live);
        // PROMO_TYPE
        out.writeValue(promoType);
        // DETAILS
        out.writeValue(details);
        // LIMIT
        out.writeValue(limit);
        // VALIDITY_START_DATE
        out.writeValue(validityStartDate);
        // VALIDITY_END_DATE
        out.writeValue(validityEndDate);
        // DESCRIPTION
        out.writeValue(description);
        // DESCRIPTION_RECEIPT
        out.writeValue(descriptionReceipt);
        // LAST_UPDATE
        out.writeValue(lastUpdate);
        // APP_COMMUNICATIONS
        if (this.appCommunications != null) {
            // The size goes first so the reader can size its array before reading the items. Null
            // items are written as null values and come back as null entries.
            out.writeInt(appCommunications.size());
            for (AppCommunication appCommunication : appCommunications) {
                out.writeValue(appCommunication);
            }
        } else out.writeInt(-1);
        // USAGES
        if (this.usages != null) {
            // Usages follow the communications with the same size-or-minus-one prefix.
            out.writeInt(usages.size());
            for (AppPromoUsage usage : usages) {
                out.writeValue(usage);
            }
        } else out.writeInt(-1);
        // QUANTITY
        out.writeValue(quantity);
    }
    //endregion

    //region ID
    public Long id;

    /**
     * Each getter and its setter carry the same JSONElement, which keeps the JSON key and type the
     * same in both directions.
     */
    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long.class)
    public AppPromo setId(Long id) {
        // Every setter stores the value it gets without checks and returns this as an AppPromo.
        this.id = id;
        return this;
    }
    //endregion

    //region ID_FIDELITY_ACCOUNT
    public Long idFidelityAccount;

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public Long getIdFidelityAccount() {
        return idFidelityAccount;
    }

    @JSONElement(name = "idFidelityAccount", type = Long.class)
    public AppPromo setIdFidelityAccount(Long idFidelityAccount) {
        this.idFidelityAccount = idFidelityAccount;
        return this;
    }
    //endregion

    //region LIVE
    public Boolean live;

    @JSONElement(name = "live", type = Boolean.class)
    public Boolean getLive() {
        return live;
    }

    @JSONElement(name = "live", type = Boolean.class)
    public AppPromo setLive(Boolean live) {
        this.live = live;
        return this;
    }
    //endregion

    //region PROMO_TYPE
    public AppPromoType promoType;

    @JSONElement(name = "promoType", type = AppPromoType.class)
    public AppPromoType getPromoType() {
        return promoType;
    }

    @JSONElement(name = "promoType", type = AppPromoType.class)
    public AppPromo setPromoType(AppPromoType promoType) {
        this.promoType = promoType;
        return this;
    }
    //endregion

    //region LIMIT
    public BigDecimal limit;

    /**
     * BigDecimal keeps the limit as an exact decimal. In the Parcel it goes through writeValue as
     * a Serializable value.
     */
    @JSONElement(name = "limit", type = BigDecimal.class)
    public BigDecimal getLimit() {
        return limit;
    }

    @JSONElement(name = "limit", type = BigDecimal.class)
    public AppPromo setLimit(BigDecimal limit) {
        this.limit = limit;
        return this;
    }
    //endregion

    //region VALIDITY_START_DATE
    public Date validityStartDate;

    /**
     * Mapped as a timestamp in JSON, like every other date in this class.
     */
    @JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityStartDate() {
        return validityStartDate;
    }

    @JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromo setValidityStartDate(Date validityStartDate) {
        this.validityStartDate = validityStartDate;
        return this;
    }
    //endregion

    //region VALIDITY_END_DATE
    public Date validityEndDate;

    @JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityEndDate() {
        return validityEndDate;
    }

    @JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromo setValidityEndDate(Date validityEndDate) {
        this.validityEndDate = validityEndDate;
        return this;
    }
    //endregion

    //region DESCRIPTION
    public String description;

    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return description;
    }

    @JSONElement(name = "description", type = String.class)
    public AppPromo setDescription(String description) {
        this.description = description;
        return this;
    }
    //endregion

    //region DESCRIPTION_RECEIPT
    public String descriptionReceipt;

    @Override
    @JSONElement(name = "descriptionReceipt", type = String.class)
    public String getDescriptionReceipt() {
        return descriptionReceipt;
    }

    @JSONElement(name = "descriptionReceipt", type = String.class)
    public AppPromo setDescriptionReceipt(String descriptionReceipt) {
        this.descriptionReceipt = descriptionReceipt;
        return this;
    }
    //endregion

    //region DETAILS
    public PromoDetail details;

    /**
     * The field is typed by the PromoDetail interface, but JSON reading needs a concrete class, so
     * PromoDetailImpl is named as the type to create.
     */
    @Override
    @JSONElement(name = "details", type = PromoDetailImpl.class)
    public PromoDetail getDetails() {
        return details;
    }

    @Override
    @JSONElement(name = "details", type = PromoDetailImpl.class)
    public AppPromo setDetails(PromoDetail details) {
        this.details = details;
        return this;
    }
    //endregion

    //region LAST_UPDATE
    public Date lastUpdate;

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastUpdate() {
        return lastUpdate;
    }

    @JSONElement(name = "lastUpdate", type = Date.class, dateType = DateType.TIMESTAMP)
    public AppPromo setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }
    //endregion

    //region APP_COMMUNICATIONS
    public List<AppCommunication> appCommunications;

    /**
     * For JSON the list is built as an ArrayList whose items are created as AppCommunicationImpl,
     * the concrete type behind the interface.
     */
    @JSONElement(name = "appCommunications", type = ArrayList.class, generic = AppCommunicationImpl.class)
    public List<AppCommunication> getAppCommunications() {
        return appCommunications;
    }

    @JSONElement(name = "appCommunications", type = ArrayList.class, generic = AppCommunicationImpl.class)
    public AppPromo setAppCommunications(List<AppCommunication> appCommunications) {
        // Keeps the caller's list itself, not a copy. A null list is written to a Parcel as -1 and
        // read back as null.
        this.appCommunications = appCommunications;
        return this;
    }
    //endregion

    //region AppPromoUsage
    public List<AppPromoUsage> usages;

    /**
     * Usages map like the communications: JSON reads give an ArrayList of AppPromoUsageImpl items,
     * and the Parcel holds a count-prefixed list.
     */
    @Override
    @JSONElement(name = "usages", type = ArrayList.class, generic = AppPromoUsageImpl.class)
    public List<AppPromoUsage> getUsages() {
        return usages;
    }

    @JSONElement(name = "usages", type = ArrayList.class, generic = AppPromoUsageImpl.class)
    public AppPromo setUsages(List<AppPromoUsage> usages) {
        this.usages = usages;
        return this;
    }
    //endregion

    //region QUANTITY
    public BigDecimal quantity;

    /**
     * quantity is the final value in the Parcel, written after the usages list, so its read must
     * stay last too.
     */
    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public AppPromo setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }
    //endregion
}
