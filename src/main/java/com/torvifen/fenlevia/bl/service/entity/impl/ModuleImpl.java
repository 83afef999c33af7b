/*
 * Holds one module record as a mutable bean that can be carried as JSON and inside Android
 * parcels. Every field has a getter and a chaining setter, each tagged with @JSONElement to give
 * the JSON key and value type for that property. writeToParcel and CREATOR.createFromParcel copy
 * the seven fields in one fixed order that both must share, and any field may be null on either
 * side.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Module;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class ModuleImpl implements Module {
    /**
     * Fields are public and boxed, so they can be null. The parcel reader assigns them directly as
     * well as through the setters.
     */
    public Long id;
    public String name;
    public String description;
    public BigDecimal cost;
    public Boolean active;
    public Date creationDate;
    public Boolean addOn;

    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long.class)
    public Module setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    @Override
    public String getName() {
        return name;
    }

    @JSONElement(name = "name", type = String.class)
    public Module setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return description;
    }

    @JSONElement(name = "description", type = String.class)
    public Module setDescription(String description) {
        this.description = description;
        return this;
    }

    @JSONElement(name = "cost", type = BigDecimal.class)
    public BigDecimal getCost() {
        return cost;
    }

    @JSONElement(name = "cost", type = BigDecimal.class)
    public Module setCost(BigDecimal cost) {
        this.cost = cost;
        return this;
    }

    @JSONElement(name = "active", type = Boolean.class)
    public Boolean getActive() {
        return active;
    }

    @JSONElement(name = "active", type = Boolean.class)
    public Module setActive(Boolean active) {
        this.active = active;
        return this;
    }

    @JSONElement(name = "creationDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getCreationDate() {
        return creationDate;
    }

    @JSONElement(name = "creationDate", type = Date.class, dateType = DateType.TIMESTAMP)
    public Module setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    @JSONElement(name = "addOn", type = Boolean.class)
    public Boolean getAddOn() {
        return addOn;
    }

    @JSONElement(name = "addOn", type = Boolean.class)
    public Module setAddOn(Boolean addOn) {
        this.addOn = addOn;
        return this;        
    }

    public ModuleImpl() {}

    /**
     * The int argument is never read; createFromParcel calls this constructor to get an empty
     * instance and then sets its fields directly.
     */
    public ModuleImpl(int ignored) {}

    public static final Parcelable.Creator<Module> CREATOR = new Parcelable.Creator<Module>() {
        @Override
        public final Module createFromParcel(Parcel in) {
            ModuleImpl impl = new ModuleImpl(0);
            impl.id = (Long) in.readValue(Long.class.getClassLoader());
            impl.name = (String) in.readValue(String.class.getClassLoader());
            impl.description = (String) in.readValue(String.class.getClassLoader());
            impl.cost = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.creationDate = (Date) in.readValue(Date.class.getClassLoader());
            impl.addOn = (Boolean) in.readValue(Boolean.class.getClassLoader());
            return impl;
        }

        @Override
        public final Module[] newArray(int size) {
            return new Module[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 declares that the parcel content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(cost);
        dest.writeValue(active);
        dest.writeValue(creationDate);
        dest.writeValue(addOn);
    }
}
