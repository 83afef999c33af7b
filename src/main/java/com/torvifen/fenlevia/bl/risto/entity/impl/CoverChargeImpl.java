/*
 * Models a cover charge with a description, a price, a department id, a department object and a
 * localized description, on top of the sync metadata held by SynchronizedEntityImpl. Its
 * JSONElement annotations map each field to a JSON key and read the department into
 * DepartmentImpl. For Parcel transport the superclass writes its fields first and this class
 * appends its five. The Parcel constructor then reads them back in the same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class CoverChargeImpl extends SynchronizedEntityImpl implements CoverCharge {

    private Department mDepartment;
    private String mDescription;
    private String mIdDepartment;
    private String mLocalizedDescription;
    private BigDecimal mPrice;

    /**
     * Leaves the five fields added here null.
     */
    public CoverChargeImpl() {
    }

    public CoverChargeImpl(String description, BigDecimal price, String idDepartment, Department department, String localizedDescription, Long version, Date lastUpdate, Boolean deleted, Long serverId, String remoteId) {
        // Passes version, lastUpdate, deleted, serverId and remoteId to SynchronizedEntityImpl.
        // Only the remaining five values are stored in this class.
        super(version, lastUpdate, deleted, serverId, remoteId);
        mDescription = description;
        mPrice = price;
        mIdDepartment = idDepartment;
        // The department id and the department object are stored separately, and no code in this
        // class keeps them in step.
        mDepartment = department;
        mLocalizedDescription = localizedDescription;
    }

    /**
     * JSON input builds a DepartmentImpl for this key, while the getter returns the Department
     * interface.
     */
    @JSONElement(name = "department", type = DepartmentImpl.class)
    @Override
    public Department getDepartment() {
        return mDepartment;
    }

    @JSONElement(name = "description", type = String.class)
    @Override
    public String getDescription() {
        return mDescription;
    }

    @JSONElement(name = "idDepartment", type = String.class)
    @Override
    public String getIdDepartment() {
        return mIdDepartment;
    }

    @JSONElement(name = "localizedDescription", type = String.class)
    @Override
    public String getLocalizedDescription() {
        return mLocalizedDescription;
    }

    @JSONElement(name = "price", type = BigDecimal.class)
    @Override
    public BigDecimal getPrice() {
        return mPrice;
    }

    @JSONElement(name = "department", type = DepartmentImpl.class)
    @Override
    public CoverCharge setDepartment(Department department) {
        mDepartment = department;
        return this;
    }

    @JSONElement(name = "description", type = String.class)
    @Override
    public CoverCharge setDescription(String description) {
        mDescription = description;
        return this;
    }

    @JSONElement(name = "idDepartment", type = String.class)
    @Override
    public CoverCharge setIdDepartment(String idDepartment) {
        mIdDepartment = idDepartment;
        return this;
    }

    @JSONElement(name = "localizedDescription", type = String.class)
    @Override
    public CoverCharge setLocalizedDescription(String localizedDescription) {
        mLocalizedDescription = localizedDescription;
        return this;
    }

    @JSONElement(name = "price", type = BigDecimal.class)
    @Override
    public CoverCharge setPrice(BigDecimal price) {
        mPrice = price;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Superclass fields go first to match super(parcel) in the Parcel constructor.
        super.writeToParcel(parcel, i);
        parcel.writeValue(mDescription);
        // The price is a BigDecimal, which writeValue stores through Java serialization. A null
        // price stays null.
        parcel.writeValue(mPrice);
        parcel.writeValue(mIdDepartment);
        // The department goes through writeValue, so its runtime class must be a type that Parcel
        // can write.
        parcel.writeValue(mDepartment);
        parcel.writeValue(mLocalizedDescription);
    }

    public CoverChargeImpl(Parcel parcel) {
        // The superclass reads its own fields first, which leaves the Parcel at the description.
        super(parcel);
        mDescription = (String) parcel.readValue(String.class.getClassLoader());
        mPrice = (BigDecimal) parcel.readValue(BigDecimal.class.getClassLoader());
        mIdDepartment = (String) parcel.readValue(String.class.getClassLoader());
        // Reads the department with the Department class loader, which resolves the concrete class
        // that writeValue tagged in the stream.
        mDepartment = (Department) parcel.readValue(Department.class.getClassLoader());
        mLocalizedDescription = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Declared with the CoverCharge interface type. Parcel uses it to rebuild instances of this
     * class.
     */
    public static final Parcelable.Creator<CoverCharge> CREATOR = new Parcelable.Creator<CoverCharge>() {
        @Override
        public CoverCharge createFromParcel(Parcel parcel) {
            return new CoverChargeImpl(parcel);
        }
        @Override
        public CoverCharge[] newArray(int i) {
            return new CoverCharge[i];
        }
    };

}
