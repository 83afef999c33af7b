/*
 * Holds one sales mode record (its type, description, local flag, department id and department
 * object, tax rate and external id) on top of the synchronized-entity fields kept by the base
 * class. Values arrive through the full constructor, the chained setters, or a Parcel. The JSON
 * mapping is declared with JSONElement on each getter and setter pair. Parcel writing and reading
 * must visit the fields in the same order, base class first.
 */
package com.torvifen.fenlevia.bl.items.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.JSONElement;

public class SalesModeImpl extends SynchronizedEntityImpl implements SalesMode {

    private String mSalesModeType;
    private String mDescription;
    private Boolean mLocal;
    private String mIdDepartment;
    private BigDecimal mTaxRate;
    private Department mDepartment;
    private String mExternalId;

    public SalesModeImpl() {
        // Nothing to do
    }

    /**
     * Fills every field at once. The last five arguments go to the base class and the rest are
     * stored as given with no checks, so any of them may be null.
     */
    public SalesModeImpl(String salesModeType, String description, Boolean local, String idDepartment, BigDecimal taxRate, Department department, String externalId, Long id, Date lastUpdate, Boolean isDeleted, Long uid, String syncKey) {
        super(id, lastUpdate, isDeleted, uid, syncKey);
        mSalesModeType = salesModeType;
        mDescription = description;
        mLocal = local;
        mIdDepartment = idDepartment;
        mTaxRate = taxRate;
        mDepartment = department;
        mExternalId = externalId;
    }

    /**
     * Rebuilds an instance from the bytes produced by writeToParcel. super(in) must run first
     * because writeToParcel puts the base class fields ahead of this class's fields.
     */
    public SalesModeImpl(Parcel in) {
        super(in);
        // readValue restores nulls as null. The seven reads must match the seven writeValue calls
        // in writeToParcel one for one, because a swapped or missing read shifts every later
        // field.
        mSalesModeType = (String) in.readValue(String.class.getClassLoader());
        mDescription = (String) in.readValue(String.class.getClassLoader());
        mLocal = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIdDepartment = (String) in.readValue(String.class.getClassLoader());
        mTaxRate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mDepartment = (Department) in.readValue(Department.class.getClassLoader());
        mExternalId = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "salesModeType", type = String.class)
    public String getSalesModeType() {
        return mSalesModeType;
    }

    /**
     * Each setter returns this so calls can be chained, as in setDescription(d).setTaxRate(r). A
     * property's getter and setter carry the same JSON name.
     */
    @Override
    @JSONElement(name = "salesModeType", type = String.class)
    public SalesMode setSalesModeType(String salesModeType) {
        mSalesModeType = salesModeType;
        return this;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public String getDescription() {
        return mDescription;
    }

    @Override
    @JSONElement(name = "description", type = String.class)
    public SalesMode setDescription(String description) {
        mDescription = description;
        return this;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public Boolean getLocal() {
        return mLocal;
    }

    @Override
    @JSONElement(name = "local", type = Boolean.class)
    public SalesMode setLocal(Boolean local) {
        mLocal = local;
        return this;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return mIdDepartment;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public SalesMode setIdDepartment(String idDepartment) {
        mIdDepartment = idDepartment;
        return this;
    }

    @Override
    @JSONElement(name = "taxRate", type = BigDecimal.class)
    public BigDecimal getTaxRate() {
        return mTaxRate;
    }

    @Override
    @JSONElement(name = "taxRate", type = BigDecimal.class)
    public SalesMode setTaxRate(BigDecimal taxRate) {
        mTaxRate = taxRate;
        return this;
    }

    /**
     * The JSON type names the concrete DepartmentImpl rather than the Department interface.
     * Setting the department object does not change mIdDepartment, which is a separate field.
     */
    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Department getDepartment() {
        return mDepartment;
    }

    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public SalesMode setDepartment(Department department) {
        mDepartment = department;
        return this;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public String getExternalId() {
        return mExternalId;
    }

    @Override
    @JSONElement(name = "externalId", type = String.class)
    public SalesMode setExternalId(String externalId) {
        mExternalId = externalId;
        return this;
    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mSalesModeType);
        dest.writeValue(mDescription);
        dest.writeValue(mLocal);
        dest.writeValue(mIdDepartment);
        dest.writeValue(mTaxRate);
        dest.writeValue(mDepartment);
        dest.writeValue(mExternalId);
    }

    /**
     * Android looks this static field up by name when unparcelling, which is why the unused
     * warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SalesMode> CREATOR = new Parcelable.Creator<SalesMode>() {
        @Override
        public SalesMode createFromParcel(Parcel in) {
            return new SalesModeImpl(in);
        }

        @Override
        public SalesMode[] newArray(int size) {
            return new SalesMode[size];
        }
    };

}
