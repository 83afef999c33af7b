/*
 * Holds a DAOOrderItem's 25 own values on top of the sync state kept by DAOSynchronizedEntityImpl
 * and exposes them through final getters. writeToParcel writes the superclass part and then the 25
 * values. CREATOR builds the object with the Parcel constructor, so the superclass reads its part
 * first, and then reads the 25 values in the same order. The full constructor takes its arguments
 * in that same order, with the sync values last.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrderItem;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOOrderItemImpl extends DAOSynchronizedEntityImpl implements DAOOrderItem {
    /**
     * Reads 25 own values in writeToParcel's order once the superclass has consumed its part. Each
     * cast must match the type written at that slot.
     */
    public static final Parcelable.Creator<DAOOrderItem> CREATOR = new Parcelable.Creator<DAOOrderItem>() {
        @Override
        public final DAOOrderItem createFromParcel(Parcel in) {
            DAOOrderItemImpl instance = new DAOOrderItemImpl(in);
            // Load instance fields.
            instance.id = (String)in.readValue(String.class.getClassLoader());
            instance.idOrder = (String)in.readValue(String.class.getClassLoader());
            instance.updated = (Boolean)in.readValue(Boolean.class.getClassLoader());
            // quantity is a BigDecimal while paidQuantity further down is an Integer, so a cast
            // copied from one line to the other throws ClassCastException when a value is read.
            instance.quantity = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.course = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.price = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.rowNumber = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idSku = (String)in.readValue(String.class.getClassLoader());
            instance.note = (String)in.readValue(String.class.getClassLoader());
            instance.paidQuantity = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idSalesMode = (String)in.readValue(String.class.getClassLoader());
            instance.idUser = (String)in.readValue(String.class.getClassLoader());
            // updated, menu and composition are Boolean boxes, so true, false and null all come
            // back as written.
            instance.menu = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.idMenuOrderItem = (String)in.readValue(String.class.getClassLoader());
            instance.idMenuCourse = (String)in.readValue(String.class.getClassLoader());
            instance.multiplier = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.menuNumber = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.weight = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.composition = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.componentPrice = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.idOrderTag = (String)in.readValue(String.class.getClassLoader());
            // Here percentageVariation comes before variationType, unlike in DAOOrderImpl.
            // Swapping these two reads would cast a BigDecimal to DAOVariationType and throw, but
            // only when both values are non-null, because null passes any cast and would go
            // unnoticed.
            instance.variation = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.percentageVariation = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.variationType = (DAOVariationType)in.readValue(DAOVariationType.class.getClassLoader());
            // idPresetVariation is the 25th and last own value read.
            instance.idPresetVariation = (String)in.readValue(String.class.getClassLoader());
            // Return instance.
            return instance;
        }

        @Override
        public final DAOOrderItem[] newArray(int size) {
            return new DAOOrderItem[size];
        }
    };

    /**
     * All fields are public and boxed, so each may be null and may be set directly, as CREATOR
     * does. The getters return them as stored.
     */
    public String id;
    public String idOrder;
    public Boolean updated;
    public BigDecimal quantity;
    public Integer course;
    public BigDecimal price;
    public Integer rowNumber;
    public String idSku;
    public String note;
    public Integer paidQuantity;
    public String idSalesMode;
    public String idUser;
    public Boolean menu;
    public String idMenuOrderItem;
    public String idMenuCourse;
    public BigDecimal multiplier;
    public Integer menuNumber;
    public BigDecimal weight;
    public Boolean composition;
    public BigDecimal componentPrice;
    public String idOrderTag;
    public BigDecimal variation;
    public BigDecimal percentageVariation;
    public DAOVariationType variationType;
    public String idPresetVariation;

    /**
     * Leaves all 25 own fields null.
     */
    public DAOOrderItemImpl() {

    }

    /**
     * Passes the parcel to the superclass only. CREATOR reads the own fields afterwards, so on its
     * own this constructor leaves them null.
     */
    public DAOOrderItemImpl(Parcel in) {
        super(in);
    }

    /**
     * Takes 28 arguments: the 25 own values in parcel order, then syncId, syncTime and syncUpdate
     * for the superclass. Nothing is checked. Adjacent parameters of the same type, such as
     * variation and percentageVariation or idMenuOrderItem and idMenuCourse, can be swapped at a
     * call site without a compile error.
     */
    public DAOOrderItemImpl(String id, String idOrder, Boolean updated, BigDecimal quantity, Integer course, BigDecimal price, Integer rowNumber, String idSku, String note, Integer paidQuantity, String idSalesMode, String idUser, Boolean menu, String idMenuOrderItem, String idMenuCourse, BigDecimal multiplier, Integer menuNumber, BigDecimal weight, Boolean composition, BigDecimal componentPrice, String idOrderTag, BigDecimal variation, BigDecimal percentageVariation, DAOVariationType variationType, String idPresetVariation, Long syncId, Date syncTime, Boolean syncUpdate) {
        super(syncId, syncTime, syncUpdate);
        this.id = id;
        this.idOrder = idOrder;
        this.updated = updated;
        this.quantity = quantity;
        this.course = course;
        this.price = price;
        this.rowNumber = rowNumber;
        this.idSku = idSku;
        this.note = note;
        this.paidQuantity = paidQuantity;
        this.idSalesMode = idSalesMode;
        this.idUser = idUser;
        this.menu = menu;
        this.idMenuOrderItem = idMenuOrderItem;
        this.idMenuCourse = idMenuCourse;
        this.multiplier = multiplier;
        this.menuNumber = menuNumber;
        this.weight = weight;
        this.composition = composition;
        this.componentPrice = componentPrice;
        this.idOrderTag = idOrderTag;
        this.variation = variation;
        this.percentageVariation = percentageVariation;
        this.variationType = variationType;
        this.idPresetVariation = idPresetVariation;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getIdOrder() {
        return idOrder;
    }

    @Override
    public final Boolean getUpdated() {
        return updated;
    }

    /**
     * Returns the BigDecimal with its stored scale, so 1.0 and 1.00 differ under equals though
     * compareTo treats them as equal.
     */
    @Override
    public final BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public final Integer getCourse() {
        return course;
    }

    @Override
    public final BigDecimal getPrice() {
        return price;
    }

    @Override
    public final Integer getRowNumber() {
        return rowNumber;
    }

    @Override
    public final String getIdSku() {
        return idSku;
    }

    @Override
    public final String getNote() {
        return note;
    }

    @Override
    public final Integer getPaidQuantity() {
        return paidQuantity;
    }

    @Override
    public final String getIdSalesMode() {
        return idSalesMode;
    }

    @Override
    public final String getIdUser() {
        return idUser;
    }

    /**
     * May return null, and unboxing that result into a boolean throws NullPointerException.
     */
    @Override
    public final Boolean getMenu() {
        return menu;
    }

    @Override
    public final String getIdMenuOrderItem() {
        return idMenuOrderItem;
    }

    @Override
    public final String getIdMenuCourse() {
        return idMenuCourse;
    }

    @Override
    public final BigDecimal getMultiplier() {
        return multiplier;
    }

    @Override
    public final Integer getMenuNumber() {
        return menuNumber;
    }

    @Override
    public final BigDecimal getWeight() {
        return weight;
    }

    @Override
    public final Boolean getComposition() {
        return composition;
    }

    @Override
    public final BigDecimal getComponentPrice() {
        return componentPrice;
    }

    @Override
    public final String getIdOrderTag() {
        return idOrderTag;
    }

    @Override
    public final BigDecimal getVariation() {
        return variation;
    }

    @Override
    public final BigDecimal getPercentageVariation() {
        return percentageVariation;
    }

    @Override
    public final DAOVariationType getVariationType() {
        return variationType;
    }

    @Override
    public final String getIdPresetVariation() {
        return idPresetVariation;
    }

    /**
     * Writes the superclass part first, to match the Parcel constructor reading it before
     * CREATOR's own reads. The 25 values then follow in CREATOR's order.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.id);
        out.writeValue(this.idOrder);
        out.writeValue(this.updated);
        out.writeValue(this.quantity);
        out.writeValue(this.course);
        out.writeValue(this.price);
        out.writeValue(this.rowNumber);
        out.writeValue(this.idSku);
        out.writeValue(this.note);
        out.writeValue(this.paidQuantity);
        out.writeValue(this.idSalesMode);
        out.writeValue(this.idUser);
        out.writeValue(this.menu);
        out.writeValue(this.idMenuOrderItem);
        out.writeValue(this.idMenuCourse);
        out.writeValue(this.multiplier);
        out.writeValue(this.menuNumber);
        out.writeValue(this.weight);
        out.writeValue(this.composition);
        out.writeValue(this.componentPrice);
        out.writeValue(this.idOrderTag);
        out.writeValue(this.variation);
        // percentageVariation comes before variationType; keep this pair in the order CREATOR
        // reads it.
        out.writeValue(this.percentageVariation);
        out.writeValue(this.variationType);
        out.writeValue(this.idPresetVariation);
    }

    /**
     * Zero declares that no file descriptors are among the parcelled values.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

}
