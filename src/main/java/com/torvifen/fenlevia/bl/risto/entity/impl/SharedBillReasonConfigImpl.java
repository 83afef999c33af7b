/*
 * Pairs a default department with a shared-bill reason so the two travel together, either as JSON
 * or inside an Android Parcel. The @JSONElement annotations on the getters and setters give the
 * JSON keys and the concrete classes, DepartmentImpl and SharedBillReasonImpl, used when building
 * objects from JSON. For Parcel transport, writeToParcel writes the department and then the
 * reason, and the Parcel constructor reads them back in that same order.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;
import com.torvifen.fenlevia.bl.risto.entity.SharedBillReasonConfig;

import org.daltelin.framework.serialization.JSONElement;

public class SharedBillReasonConfigImpl implements SharedBillReasonConfig {

    /**
     * Leaves both fields null until the setters, JSON binding or the Parcel constructor fill them.
     */
    public SharedBillReasonConfigImpl() {
    }

    //@formatter:off
    private Department mDefaultDepartment;
    private SharedBillReason mSharedBillReason;
    //@formatter:on

    // @formatter:off
    public SharedBillReasonConfigImpl(Department defaultDepartment, SharedBillReason sharedBillReason) {
        this.mDefaultDepartment = defaultDepartment;
        this.mSharedBillReason = sharedBillReason;
    }
    // @formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "defaultDepartment", type = DepartmentImpl.class)
    public Department getDefaultDepartment() {
        return mDefaultDepartment;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "sharedBillReason", type = SharedBillReasonImpl.class)
    public SharedBillReason getSharedBillReason() {
        return mSharedBillReason;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "defaultDepartment", type = DepartmentImpl.class)
    public SharedBillReasonConfig setDefaultDepartment(Department defaultDepartment) {
        // Returns this so calls can be chained, e.g. new
        // SharedBillReasonConfigImpl().setDefaultDepartment(d).setSharedBillReason(r).
        this.mDefaultDepartment = defaultDepartment;
        return this;
    }
    //@formatter:on

    //@formatter:off
    @Override
    @JSONElement(name = "sharedBillReason", type = SharedBillReasonImpl.class)
    public SharedBillReasonConfig setSharedBillReason(SharedBillReason sharedBillReason) {
        this.mSharedBillReason = sharedBillReason;
        return this;
    }
    //@formatter:on

    //@formatter:off
    public SharedBillReasonConfigImpl(Parcel in) {
        // Reads must follow the order of writeToParcel, because swapping these two lines would
        // cast the department value to SharedBillReason and fail; a null written with writeValue
        // comes back as null from readValue.
        this.mDefaultDepartment = (Department) in.readValue(Department.class.getClassLoader());
        this.mSharedBillReason = (SharedBillReason) in.readValue(SharedBillReason.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, so the object reports no special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mDefaultDepartment);
        dest.writeValue(mSharedBillReason);
    }

    /**
     * Android finds this field by name to rebuild the object, and it hands the parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SharedBillReasonConfig> CREATOR = new Parcelable.Creator<SharedBillReasonConfig>() {
        @Override
        public SharedBillReasonConfig createFromParcel(Parcel in) {
            return new SharedBillReasonConfigImpl(in);
        }

        @Override
        public SharedBillReasonConfig[] newArray(int size) {
            return new SharedBillReasonConfig[size];
        }
    };
    //@formatter:on
}
