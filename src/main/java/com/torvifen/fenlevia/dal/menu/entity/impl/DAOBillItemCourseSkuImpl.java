/*
 * Mutable bill item course sku row: fourteen public fields on top of what
 * DAOSynchronizedEntityImpl holds, read through the DAOBillItemCourseSku getters and assigned
 * directly or through setId. It crosses a Parcel in two halves: writeToParcel calls
 * super.writeToParcel and then writes the fields in declaration order. CREATOR passes the Parcel
 * to the Parcel constructor for the base class, then reads the fields back in that same order. A
 * field added at different positions on the two sides shifts every later value, and where the
 * types differ the cast throws ClassCastException.
 */
package com.torvifen.fenlevia.dal.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.menu.entity.DAOBillItemCourseSku;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOBillItemCourseSku
 */
public class DAOBillItemCourseSkuImpl extends DAOSynchronizedEntityImpl implements DAOBillItemCourseSku {

    /**
     * Public with no checks, so any field can be set directly or left null; a null passes through
     * the Parcel as null because writeValue records it.
     */
    public String id;
    public String idBillItem;
    public String idCourse;
    public String idSku;
    public String idItem;
    public String idCategory;
    public String idDepartment;
    public String idTax;
    public String idStockMovement;
    public BigDecimal quantity;
    public BigDecimal price;
    public BigDecimal multiplier;
    public BigDecimal componentPrice;
    public String idOutgoingMovement;

    public DAOBillItemCourseSkuImpl() {
    }

    /**
     * The Parcel goes to the base class only; every field of this class stays null until
     * createFromParcel reads it.
     */
    public DAOBillItemCourseSkuImpl(Parcel in) {
        super(in);
    }

    /**
     * Passes clock, lastUpdate and live to the base class; the fields of this class stay null.
     */
    public DAOBillItemCourseSkuImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * The callers pass 0; the fields are assigned afterwards.
     */
    public DAOBillItemCourseSkuImpl(int unused) {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getIdBillItem() {
        return idBillItem;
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
    public String getIdStockMovement() {
        return idStockMovement;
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
    public BigDecimal getMultiplier() {
        return multiplier;
    }

    @Override
    public BigDecimal getComponentPrice() {
        return componentPrice;
    }

    @Override
    public String getIdOutgoingMovement() {
        return idOutgoingMovement;
    }

    /**
     * A plain void setter outside the interface, unlike the chaining setId of DAOPrice, so callers
     * need the Impl type to change the id.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(idBillItem);
        out.writeValue(idCourse);
        out.writeValue(idSku);
        out.writeValue(idItem);
        out.writeValue(idCategory);
        out.writeValue(idDepartment);
        out.writeValue(idTax);
        out.writeValue(idStockMovement);
        // The four amounts have no Parcel type of their own, so writeValue stores them by Java
        // serialization, which keeps the scale: a quantity of 2.50 returns as 2.50, not 2.5.
        out.writeValue(quantity);
        out.writeValue(price);
        out.writeValue(multiplier);
        out.writeValue(componentPrice);
        out.writeValue(idOutgoingMovement);
    }

    /**
     * Android finds this through the static field name CREATOR; it is typed on the interface,
     * while createFromParcel narrows its return to the Impl.
     */
    public static final Parcelable.Creator<DAOBillItemCourseSku> CREATOR = new Parcelable.Creator<DAOBillItemCourseSku>() {
        public DAOBillItemCourseSkuImpl createFromParcel(Parcel in) {
            DAOBillItemCourseSkuImpl row = new DAOBillItemCourseSkuImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.idBillItem = (String) in.readValue(String.class.getClassLoader());
            row.idCourse = (String) in.readValue(String.class.getClassLoader());
            row.idSku = (String) in.readValue(String.class.getClassLoader());
            row.idItem = (String) in.readValue(String.class.getClassLoader());
            row.idCategory = (String) in.readValue(String.class.getClassLoader());
            row.idDepartment = (String) in.readValue(String.class.getClassLoader());
            row.idTax = (String) in.readValue(String.class.getClassLoader());
            row.idStockMovement = (String) in.readValue(String.class.getClassLoader());
            row.quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.price = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.multiplier = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.componentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            // idOutgoingMovement is read last because it is written last, after componentPrice.
            row.idOutgoingMovement = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        // Array of the interface type, for Parcel code that reads typed arrays.
        public DAOBillItemCourseSku[] newArray(int size) {
            return new DAOBillItemCourseSku[size];
        }
    };
}
