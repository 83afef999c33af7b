/*
 * The root of the external-orders settings, combining several parts. Account and sales point ids,
 * nested delivery, workflow and mobile-commerce settings, and lists of working days and accepted
 * payments sit alongside scalar limits. The JSON annotations on the accessors name each key and,
 * for interface-typed properties, the concrete Impl class and list element class. For parcels,
 * writeToParcel hands nested objects to writeValue and writes each list as a count followed by its
 * elements. CREATOR reads everything back in the same order, using -1 to tell a null list from an
 * empty one.
 */
package com.torvifen.fenlevia.app.db.settings.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersDeliverySettings;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersMobileCommerceSettings;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersPayment;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersSettingsValue;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkflowSettings;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersWorkingDay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * No setter copies its argument, so lists and nested objects passed in are shared with the caller,
 * and changes on either side are seen by both.
 */
public class ExternalOrdersSettingsValueImpl implements ExternalOrdersSettingsValue {

    public Long idAccount;
    public Long idSalesPoint;
    /**
     * writeValue handles the nested settings as Parcelable objects: it writes the class name
     * before the content. readValue then uses that name and the given class loader to find the
     * class's CREATOR, such as the one in ExternalOrdersDeliverySettingsImpl.
     */
    public ExternalOrdersDeliverySettings delivery;
    /**
     * For both lists, null and empty are different states, and both survive a parcel round trip
     * through the -1 count marker.
     */
    public List<ExternalOrdersWorkingDay> workingDays;
    public Boolean orderTimeRequired;
    public Integer minimumOrderProcessingTime;
    public BigDecimal minimumAmountAllowed;
    public List<ExternalOrdersPayment> acceptedPayments;
    public ExternalOrdersWorkflowSettings workflowSettings;
    public ExternalOrdersMobileCommerceSettings mobileCommerce;
    public Integer workingTimeSlotSize;

    public static final Parcelable.Creator<ExternalOrdersSettingsValue> CREATOR = new Parcelable.Creator<ExternalOrdersSettingsValue>() {

        @Override
        public ExternalOrdersSettingsValue createFromParcel(Parcel in) {
            ExternalOrdersSettingsValue instance = new ExternalOrdersSettingsValueImpl();
            instance.setIdAccount(((Long) in.readValue((Long.class.getClassLoader()))));
            instance.setIdSalesPoint(((Long) in.readValue((Long.class.getClassLoader()))));
            // The cast is to the interface; the object actually created is of whatever class name
            // the parcel carried.
            instance.setDelivery(((ExternalOrdersDeliverySettings) in.readValue((ExternalOrdersDeliverySettings.class.getClassLoader()))));
            // A count of -1 marks a list that was null when written; any negative count skips the
            // loop and the setter, so workingDays keeps its default null. For a count of 3 the
            // loop reads exactly three values, and a count of 0 yields an empty list.
            int sizeworkingDays = in.readInt();
            if (sizeworkingDays >= 0) {
                // The rebuilt list is always a LinkedList, while the JSON annotation declares
                // ArrayList. After a parcel round trip the list therefore has slow index access,
                // whatever class it had before.
                List<ExternalOrdersWorkingDay> workingDays = new LinkedList<ExternalOrdersWorkingDay>();
                for (int i = 0; i < sizeworkingDays; i++) {
                    // Elements are read one by one with readValue, so a null element written
                    // inside the list comes back as null in the same position.
                    workingDays.add(((ExternalOrdersWorkingDay) in.readValue((ExternalOrdersWorkingDay.class.getClassLoader()))));
                }
                instance.setWorkingDays(workingDays);
            }
            instance.setOrderTimeRequired(((Boolean) in.readValue((Boolean.class.getClassLoader()))));
            instance.setMinimumOrderProcessingTime(((Integer) in.readValue((Integer.class.getClassLoader()))));
            instance.setMinimumAmountAllowed(((BigDecimal) in.readValue((BigDecimal.class.getClassLoader()))));
            // Uses the same count-then-elements layout as workingDays: for two payments the stream
            // holds 2 and then two tagged payment objects, while -1 leaves acceptedPayments null.
            int sizeacceptedPayments = in.readInt();
            if (sizeacceptedPayments >= 0) {
                List<ExternalOrdersPayment> acceptedPayments = new LinkedList<ExternalOrdersPayment>();
                for (int i = 0; i < sizeacceptedPayments; i++) {
                    acceptedPayments.add(((ExternalOrdersPayment) in.readValue((ExternalOrdersPayment.class.getClassLoader()))));
                }
                instance.setAcceptedPayments(acceptedPayments);
            }
            // These last three reads must stay after the payment list, because the parcel has no
            // field names and any shift in position reads the wrong data.
            instance.setWorkflowSettings(((ExternalOrdersWorkflowSettings) in.readValue((ExternalOrdersWorkflowSettings.class.getClassLoader()))));
            instance.setMobileCommerce(((ExternalOrdersMobileCommerceSettings) in.readValue((ExternalOrdersMobileCommerceSettings.class.getClassLoader()))));
            instance.setWorkingTimeSlotSize(((Integer) in.readValue((Integer.class.getClassLoader()))));
            return instance;
        }

        @Override
        public ExternalOrdersSettingsValue[] newArray(int size) {
            return new ExternalOrdersSettingsValue[size];
        }

    };

    @JSONElement(name = "idAccount", type = Long.class)
    public Long getIdAccount() { return this.idAccount; }

    @JSONElement(name = "idAccount", type = Long.class)
    public ExternalOrdersSettingsValue setIdAccount(Long idAccount) {
        this.idAccount = idAccount;
        return this;
    }

    @JSONElement(name = "idSalesPoint", type = Long.class)
    public Long getIdSalesPoint() { return this.idSalesPoint; }

    @JSONElement(name = "idSalesPoint", type = Long.class)
    public ExternalOrdersSettingsValue setIdSalesPoint(Long idSalesPoint) {
        this.idSalesPoint = idSalesPoint;
        return this;
    }

    /**
     * The annotation type is the concrete Impl class, while the field and getter use the
     * interface. workflowSettings and mobileCommerce follow the same pattern.
     */
    @JSONElement(name = "delivery", type = ExternalOrdersDeliverySettingsImpl.class)
    public ExternalOrdersDeliverySettings getDelivery() { return this.delivery; }

    @JSONElement(name = "delivery", type = ExternalOrdersDeliverySettingsImpl.class)
    public ExternalOrdersSettingsValue setDelivery(ExternalOrdersDeliverySettings delivery) {
        this.delivery = delivery;
        return this;
    }

    /**
     * generic lists the element class ExternalOrdersWorkingDayImpl next to the container type
     * ArrayList, while the Java signature keeps the List and interface types.
     */
    @JSONElement(name = "workingDays", type = ArrayList.class, generic = {
            ExternalOrdersWorkingDayImpl.class
    })
    public List<ExternalOrdersWorkingDay> getWorkingDays() { return this.workingDays; }

    @JSONElement(name = "workingDays", type = ArrayList.class, generic = {
            ExternalOrdersWorkingDayImpl.class
    })
    public ExternalOrdersSettingsValue setWorkingDays(List<ExternalOrdersWorkingDay> workingDays) {
        this.workingDays = workingDays;
        return this;
    }

    @JSONElement(name = "orderTimeRequired", type = Boolean.class)
    public Boolean getOrderTimeRequired() { return this.orderTimeRequired; }

    @JSONElement(name = "orderTimeRequired", type = Boolean.class)
    public ExternalOrdersSettingsValue setOrderTimeRequired(Boolean orderTimeRequired) {
        this.orderTimeRequired = orderTimeRequired;
        return this;
    }

    @JSONElement(name = "minimumOrderProcessingTime", type = Integer.class)
    public Integer getMinimumOrderProcessingTime() { return this.minimumOrderProcessingTime; }

    @JSONElement(name = "minimumOrderProcessingTime", type = Integer.class)
    public ExternalOrdersSettingsValue setMinimumOrderProcessingTime(Integer minimumOrderProcessingTime) {
        this.minimumOrderProcessingTime = minimumOrderProcessingTime;
        return this;
    }

    @JSONElement(name = "minimumAmountAllowed", type = BigDecimal.class)
    public BigDecimal getMinimumAmountAllowed() { return this.minimumAmountAllowed; }

    @JSONElement(name = "minimumAmountAllowed", type = BigDecimal.class)
    public ExternalOrdersSettingsValue setMinimumAmountAllowed(BigDecimal minimumAmountAllowed) {
        this.minimumAmountAllowed = minimumAmountAllowed;
        return this;
    }

    @JSONElement(name = "acceptedPayments", type = ArrayList.class, generic = {
            ExternalOrdersPaymentImpl.class
    })
    public List<ExternalOrdersPayment> getAcceptedPayments() { return this.acceptedPayments; }

    @JSONElement(name = "acceptedPayments", type = ArrayList.class, generic = {
            ExternalOrdersPaymentImpl.class
    })
    public ExternalOrdersSettingsValue setAcceptedPayments(List<ExternalOrdersPayment> acceptedPayments) {
        this.acceptedPayments = acceptedPayments;
        return this;
    }

    @JSONElement(name = "workflowSettings", type = ExternalOrdersWorkflowSettingsImpl.class)
    public ExternalOrdersWorkflowSettings getWorkflowSettings() { return this.workflowSettings; }

    @JSONElement(name = "workflowSettings", type = ExternalOrdersWorkflowSettingsImpl.class)
    public ExternalOrdersSettingsValue setWorkflowSettings(ExternalOrdersWorkflowSettings workflowSettings) {
        this.workflowSettings = workflowSettings;
        return this;
    }

    @Override
    @JSONElement(name = "mobileCommerce", type = ExternalOrdersMobileCommerceSettingsImpl.class)
    public ExternalOrdersMobileCommerceSettings getMobileCommerce() { return this.mobileCommerce; }

    @JSONElement(name = "mobileCommerce", type = ExternalOrdersMobileCommerceSettingsImpl.class)
    public ExternalOrdersSettingsValue setMobileCommerce(ExternalOrdersMobileCommerceSettings mobileCommerce) {
        this.mobileCommerce = mobileCommerce;
        return this;
    }

    @JSONElement(name = "workingTimeSlotSize", type = Integer.class)
    public Integer getWorkingTimeSlotSize() { return this.workingTimeSlotSize; }

    @JSONElement(name = "workingTimeSlotSize", type = Integer.class)
    public ExternalOrdersSettingsValue setWorkingTimeSlotSize(Integer workingTimeSlotSize) {
        this.workingTimeSlotSize = workingTimeSlotSize;
        return this;
    }

    /**
     * Returns 0; the nested objects' own describeContents values are not combined here.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.idAccount);
        dest.writeValue(this.idSalesPoint);
        dest.writeValue(this.delivery);
        // A null list is written as the count -1 with no elements, so the reader can tell it apart
        // from an empty list, which is written as 0.
        if (this.workingDays != null) {
            dest.writeInt(this.workingDays.size());
            // Each element goes through writeValue, which writes its class name and then the
            // element's own writeToParcel output.
            for (ExternalOrdersWorkingDay workingDays : this.workingDays) {
                dest.writeValue(workingDays);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(this.orderTimeRequired);
        dest.writeValue(this.minimumOrderProcessingTime);
        dest.writeValue(this.minimumAmountAllowed);
        if (this.acceptedPayments != null) {
            dest.writeInt(this.acceptedPayments.size());
            for (ExternalOrdersPayment acceptedPayments : this.acceptedPayments) {
                dest.writeValue(acceptedPayments);
            }
        } else {
            dest.writeInt(-1);
        }
        // These three writes mirror the last three reads in createFromParcel.
        dest.writeValue(this.workflowSettings);
        dest.writeValue(this.mobileCommerce);
        dest.writeValue(this.workingTimeSlotSize);
    }

}
