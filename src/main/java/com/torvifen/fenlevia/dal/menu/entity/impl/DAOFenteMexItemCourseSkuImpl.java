/*
 * Mutable FenteMex item course sku row: twelve public fields on top of what
 * DAOSynchronizedEntityImpl holds. It can be built empty, with the synchronization values only, or
 * complete through the long constructor. To cross a Parcel, writeToParcel writes the base class
 * share and then the twelve fields in declaration order. CREATOR lets the Parcel constructor pass
 * the Parcel to the base class before it reads the fields back in that order. A field added on one
 * side only shifts every later value, and where the types differ the cast throws
 * ClassCastException.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOFenteMexItemCourseSku;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOFenteMexItemCourseSku
 */
public class DAOFenteMexItemCourseSkuImpl extends DAOSynchronizedEntityImpl implements DAOFenteMexItemCourseSku {

    public String id;
    public String idFenteMexItem;
    public String idCourse;
    public String idSku;
    public String idItem;
    public String idCategory;
    public String idDepartment;
    public String idTax;
    public BigDecimal quantity;
    public BigDecimal price;
    public BigDecimal componentPrice;
    public BigDecimal multiplier;

    public DAOFenteMexItemCourseSkuImpl() {
    }

    /**
     * The Parcel goes to the base class only; the twelve fields are filled by createFromParcel
     * right after.
     */
    public DAOFenteMexItemCourseSkuImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes clock, lastUpdate and live to the base class; every row field stays null.
     */
    public DAOFenteMexItemCourseSkuImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * componentPrice comes before multiplier here, the reverse of the field order in
     * DAOBillItemCourseSkuImpl; both are BigDecimal, so swapped arguments still compile and land
     * in the wrong field.
     */
    public DAOFenteMexItemCourseSkuImpl(String id, String idFenteMexItem, String idCourse, String idSku, String idItem, String idCategory, String idDepartment, String idTax, BigDecimal quantity, BigDecimal price, BigDecimal componentPrice, BigDecimal multiplier, Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
        this.id = id;
        this.idFenteMexItem = idFenteMexItem;
        this.idCourse = idCourse;
        this.idSku = idSku;
        this.idItem = idItem;
        this.idCategory = idCategory;
        this.idDepartment = idDepartment;
        this.idTax = idTax;
        this.quantity = quantity;
        this.price = price;
        this.componentPrice = componentPrice;
        this.multiplier = multiplier;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdFenteMexItem() {
        return idFenteMexItem;
    }

    @Override
    public String getIdCourse() {
        return idCourse;
    }

    @Override
    public String getIdSku() {
        return idSku;
    }

    @Override
    public String getIdItem() {
        return idItem;
    }

    @Override
    public String getIdCategory() {
        return idCategory;
    }

    @Override
    public String getIdDepartment() {
        return idDepartment;
    }

    @Override
    public String getIdTax() {
        return idTax;
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public BigDecimal getComponentPrice() {
        return componentPrice;
    }

    @Override
    public BigDecimal getMultiplier() {
        return multiplier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base class share goes first, matching the Parcel constructor that createFromParcel
        // calls before its own reads.
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idFenteMexItem);
        out.writeValue(idCourse);
        out.writeValue(idSku);
        out.writeValue(idItem);
        out.writeValue(idCategory);
        out.writeValue(idDepartment);
        out.writeValue(idTax);
        // The four amounts are BigDecimal, which writeValue stores by Java serialization; the
        // scale is kept, so a price of 4.00 returns as 4.00, and a null amount returns as null.
        out.writeValue(quantity);
        out.writeValue(price);
        out.writeValue(componentPrice);
        out.writeValue(multiplier);
    }

    /**
     * The platform finds this through the static field name CREATOR; it is typed on the interface,
     * while createFromParcel returns the Impl.
     */
    public static final Parcelable.Creator<DAOFenteMexItemCourseSku> CREATOR = new Parcelable.Creator<DAOFenteMexItemCourseSku>() {
        public DAOFenteMexItemCourseSkuImpl createFromParcel(Parcel in) {
            DAOFenteMexItemCourseSkuImpl row = new DAOFenteMexItemCourseSkuImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idFenteMexItem = (String) in.readValue(String.class.getClassLoader());
            row.idCourse = (String) in.readValue(String.class.getClassLoader());
            row.idSku = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.idCategory = (String) in.readValue(String.class.getClassLoader());
            row.idDepartment = (String) in.readValue(String.class.getClassLoader());
            row.idTax = (String) in.readValue(String.class.getClassLoader());
            row.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.componentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.multiplier = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            return row;
        }

        public DAOFenteMexItemCourseSku[] newArray(int size) {
            // Typed on the interface, so Parcel code reading a typed array gets
            // DAOFenteMexItemCourseSku elements.
            return new DAOFenteMexItemCourseSku[size];
        }
    };
}
