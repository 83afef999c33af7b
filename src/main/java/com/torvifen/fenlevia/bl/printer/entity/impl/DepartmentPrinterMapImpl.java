/*
 * Links one department to one printer, with a free-text value and, optionally, an embedded
 * department object, and keeps that link in sync like other synced entities. Paired annotated
 * getters and setters give the JSON key for each field in both directions. Two paths copy the same
 * four fields across Android component boundaries: writeToParcel writes them, and the Parcel
 * constructor reads them back. The two paths must agree on the order step by step, and both start
 * with the superclass.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced department to printer mapping. The parcel holds the sync state first, then the fields
 * in declaration order.
 */
public class DepartmentPrinterMapImpl extends SynchronizedEntityImpl implements DepartmentPrinterMap {

    /**
     * The two ids are plain strings. Nothing in this class checks that they name an existing
     * department or printer.
     */
    private String mIdDepartment;
    private String mIdPrinter;
    private String mValue;
    /**
     * The JSON mapping names DepartmentImpl as the concrete type for this key, so an embedded
     * department is built as that class.
     */
    private Department mDepartment;

    /**
     * Leaves every field null. Callers then fill it through the chained setters.
     */
    public DepartmentPrinterMapImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public DepartmentPrinterMapImpl(Parcel in) {
        // Must come first: the superclass takes its share of the parcel. Reading the fields before
        // it would take the wrong bytes.
        super(in);
        // writeValue tags each value with its type, so a null id written on one side comes back as
        // null here.
        mIdDepartment = (String) in.readValue(String.class.getClassLoader());
        mIdPrinter = (String) in.readValue(String.class.getClassLoader());
        mValue = (String) in.readValue(String.class.getClassLoader());
        mDepartment = (Department) in.readValue(Department.class.getClassLoader());
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return mIdDepartment;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public DepartmentPrinterMap setIdDepartment(String idDepartment) {
        mIdDepartment = idDepartment;
        // Returns this so calls chain, as in new
        // DepartmentPrinterMapImpl().setIdDepartment(d).setIdPrinter(p).
        return this;
    }

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public String getIdPrinter() {
        return mIdPrinter;
    }

    @Override
    @JSONElement(name = "idPrinter", type = String.class)
    public DepartmentPrinterMap setIdPrinter(String idPrinter) {
        mIdPrinter = idPrinter;
        return this;
    }

    @Override
    @JSONElement(name = "value", type = String.class)
    public String getValue() {
        return mValue;
    }

    @Override
    @JSONElement(name = "value", type = String.class)
    public DepartmentPrinterMap setValue(String value) {
        mValue = value;
        return this;
    }

    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Department getDepartment() {
        return mDepartment;
    }

    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public DepartmentPrinterMap setDepartment(Department department) {
        mDepartment = department;
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdDepartment);
        dest.writeValue(mIdPrinter);
        dest.writeValue(mValue);
        // To add a field, append its writeValue here and a matching readValue at the same position
        // in the Parcel constructor.
        dest.writeValue(mDepartment);
    }

    /**
     * Android finds this field by name when rebuilding from a parcel. It is typed on the
     * interface, so it yields DepartmentPrinterMap instances.
     */
    public static final Parcelable.Creator<DepartmentPrinterMap> CREATOR = new Parcelable.Creator<DepartmentPrinterMap>() {
        @Override
        public DepartmentPrinterMap createFromParcel(Parcel in) {
            return new DepartmentPrinterMapImpl(in);
        }

        @Override
        public DepartmentPrinterMap[] newArray(int size) {
            return new DepartmentPrinterMap[size];
        }
    };
}
