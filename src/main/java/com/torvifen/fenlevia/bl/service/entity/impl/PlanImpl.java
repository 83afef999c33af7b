/*
 * Holds one plan record as a mutable bean exchanged as JSON and through Android parcels. Each of
 * the thirteen fields has a getter and a setter that returns this, with matching @JSONElement tags
 * naming the JSON key and type; the two validity dates use DateType.TIMESTAMP and the two costs
 * add precision = 5. writeToParcel emits the fields in declaration order, and CREATOR reads them
 * back in that same order into an instance built by the int constructor.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Plan;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class PlanImpl implements Plan {
    public Long id;
    public String code;
    public String description;
    public Date validityStartDate;
    public Date validityEndDate;
    public BigDecimal oneTimeCost;
    public BigDecimal recurringCost;
    /**
     * multiPV is a nullable Boolean, and a null value survives the parcel round trip unchanged.
     */
    public Boolean multiPV;
    public String color;
    /**
     * The Integer fields are boxed, so unboxing a null one throws NullPointerException. For
     * example, int limit = plan.getItemsLimit() fails on a plan whose itemsLimit was never set.
     */
    public Integer priority;
    public Integer documentsMonthLimit;
    public Integer itemsLimit;
    public Integer syncFrequency;

    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }
    
    @JSONElement(name = "id", type = Long.class)
    public Plan setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "code", type = String.class)
    public String getCode() {
        return code;
    }

    @JSONElement(name = "code", type = String.class)
    public Plan setCode(String code) {
        this.code = code;
        return this;
    }

    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return description;
    }
    
    @JSONElement(name = "description", type = String.class)
    public Plan setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * Both validity dates use DateType.TIMESTAMP on getter and setter alike. A Date passed to a
     * setter is stored by reference, so changing that Date object afterwards also changes this
     * plan.
     */
    @JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityStartDate() {
        return validityStartDate;
    }

    @JSONElement(name = "validityStartDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Plan setValidityStartDate(Date validityStartDate) {
        this.validityStartDate = validityStartDate;
        return this;
    }

    @JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getValidityEndDate() {
        return validityEndDate;
    }
    
    @JSONElement(name = "validityEndDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Plan setValidityEndDate(Date validityEndDate) {
        this.validityEndDate = validityEndDate;
        return this;
    }

    /**
     * Only the two cost properties carry precision = 5; keep the getter and setter tags equal when
     * changing it.
     */
    @JSONElement(name = "oneTimeCost", type = BigDecimal.class, precision = 5)
    public BigDecimal getOneTimeCost() {
        return oneTimeCost;
    }

    @JSONElement(name = "oneTimeCost", type = BigDecimal.class, precision = 5)
    public Plan setOneTimeCost(BigDecimal oneTimeCost) {
        this.oneTimeCost = oneTimeCost;
        return this;
    }

    @JSONElement(name = "recurringCost", type = BigDecimal.class, precision = 5)
    public BigDecimal getRecurringCost() {
        return recurringCost;
    }

    @JSONElement(name = "recurringCost", type = BigDecimal.class, precision = 5)
    public Plan setRecurringCost(BigDecimal recurringCost) {
        this.recurringCost = recurringCost;
        return this;
    }

    @JSONElement(name = "multiPV", type = Boolean.class)
    public Boolean getMultiPV() {
        return multiPV;
    }

    @JSONElement(name = "multiPV", type = Boolean.class)
    public Plan setMultiPV(Boolean multiPV) {
        this.multiPV = multiPV;
        return this;
    }
    
    @JSONElement(name = "color", type = String.class)
    public String getColor() {
        return color;
    }
    
    @JSONElement(name = "color", type = String.class)
    public Plan setColor(String color) {
        this.color = color;
        return this;
    }

    @JSONElement(name = "priority", type = Integer.class)
    public Integer getPriority() {
        return priority;
    }

    @JSONElement(name = "priority", type = Integer.class)
    public Plan setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    @JSONElement(name = "documentsMonthLimit", type = Integer.class)
    public Integer getDocumentsMonthLimit() {
        return documentsMonthLimit;
    }
    
    @JSONElement(name = "documentsMonthLimit", type = Integer.class)
    public Plan setDocumentsMonthLimit(Integer documentsMonthLimit) {
        this.documentsMonthLimit = documentsMonthLimit;
        return this;
    }

    @JSONElement(name = "itemsLimit", type = Integer.class)
    public Integer getItemsLimit() {
        return itemsLimit;
    }

    @JSONElement(name = "itemsLimit", type = Integer.class)
    public Plan setItemsLimit(Integer itemsLimit) {
        this.itemsLimit = itemsLimit;
        return this;
    }

    @JSONElement(name = "syncFrequency", type = Integer.class)
    public Integer getSyncFrequency() {
        return syncFrequency;
    }

    @JSONElement(name = "syncFrequency", type = Integer.class)
    public Plan setSyncFrequency(Integer syncFrequency) {
        this.syncFrequency = syncFrequency;
        return this;
    }

    
    public PlanImpl() {}

    /**
     * The int parameter is ignored; createFromParcel uses it to create a blank instance before
     * assigning every field.
     */
    public PlanImpl(int ignored) {}
    

    public static final Parcelable.Creator<Plan> CREATOR = new Parcelable.Creator<Plan>() {
        @Override
        public final Plan createFromParcel(Parcel in) {
            PlanImpl impl = new PlanImpl(0);
            impl.id = (Long) in.readValue(Long.class.getClassLoader());
            impl.code = (String) in.readValue(String.class.getClassLoader());
            impl.description = (String) in.readValue(String.class.getClassLoader());
            impl.validityStartDate = (Date) in.readValue(Date.class.getClassLoader());
            impl.validityEndDate = (Date) in.readValue(Date.class.getClassLoader());
            impl.oneTimeCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.recurringCost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.multiPV = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.color = (String) in.readValue(String.class.getClassLoader());
            impl.priority = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.documentsMonthLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.itemsLimit = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.syncFrequency = (Integer) in.readValue(Integer.class.getClassLoader());
            return impl;
        }

        @Override
        public final Plan[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Plan[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(code);
        dest.writeValue(description);
        dest.writeValue(validityStartDate);
        dest.writeValue(validityEndDate);
        dest.writeValue(oneTimeCost);
        dest.writeValue(recurringCost);
        dest.writeValue(multiPV);
        dest.writeValue(color);
        dest.writeValue(priority);
        dest.writeValue(documentsMonthLimit);
        dest.writeValue(itemsLimit);
        dest.writeValue(syncFrequency);
    }
}
