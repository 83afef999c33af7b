/*
 * Holds a menu course sku of a FenteMex item as a mutable record whose sync state lives in
 * SynchronizedEntityImpl, while this class adds keys, amounts, a list of option values and related
 * objects. Getter and setter pairs share a JSONElement name, and the annotation's type tells the
 * serialization framework which concrete class to build for an interface-typed field. The Parcel
 * constructor and writeToParcel must stay in step with each other and with the superclass, which
 * reads and writes its own part ahead of these fields. CREATOR routes Android's unpacking to that
 * constructor.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.FenteMexItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Synced menu course sku of a parked bill item. The parcel holds the sync state first, then the
 * fields in declaration order; the option values travel as a size-prefixed list, -1 for none.
 */
public class FenteMexItemCourseSkuImpl extends SynchronizedEntityImpl implements FenteMexItemCourseSku {

    /**
     * All fields start null; none is checked or defaulted in this class.
     */
    private String mIdFenteMexItem;
    private String mIdCourse;
    private String mIdSku;
    private String mIdItem;
    private String mIdCategory;
    private String mIdDepartment;
    private String mIdTax;
    private BigDecimal mQuantity;
    private BigDecimal mPrice;
    /**
     * mComponentPrice precedes mMultiplier here, the reverse of BillItemCourseSkuImpl, and the
     * parcel follows this order. Parcels of the two classes therefore do not line up field for
     * field.
     */
    private BigDecimal mComponentPrice;
    private BigDecimal mMultiplier;
    /**
     * A null list and an empty list are kept apart: the parcel writes -1 for null and 0 for empty.
     */
    private List<FenteMexItemCourseSkuOptionValue> mFenteMexItemCourseSkuOptionValue;
    private Item mItem;
    private Sku mSku;
    private Category mCategory;
    private Department mDepartment;
    private Course mCourse;

    /**
     * Leaves the sync state to the superclass's no-argument constructor and every field here null.
     */
    public FenteMexItemCourseSkuImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them,
     * after the sync state that super(in) reads.
     */
    public FenteMexItemCourseSkuImpl(Parcel in) {
        // The superclass consumes its slots first, matching super.writeToParcel running first on
        // the writing side; the reads below start where it stops.
        super(in);
        mIdFenteMexItem = (String) in.readValue(String.class.getClassLoader());
        mIdCourse = (String) in.readValue(String.class.getClassLoader());
        mIdSku = (String) in.readValue(String.class.getClassLoader());
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        mIdDepartment = (String) in.readValue(String.class.getClassLoader());
        mIdTax = (String) in.readValue(String.class.getClassLoader());
        // Each BigDecimal travels as a Serializable, so the instance read back is new but keeps
        // the value and scale.
        mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mComponentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mMultiplier = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // For example, 3 makes a list and reads three elements, 0 makes an empty list, and -1
        // leaves the field null.
        int fenteMexItemCourseSkuOptionValueSize = in.readInt();
        if (fenteMexItemCourseSkuOptionValueSize >= 0) {
            // Always a LinkedList after a parcel trip, even when an ArrayList built from JSON was
            // written.
            mFenteMexItemCourseSkuOptionValue = new LinkedList<>();
            for (int i = 0; i < fenteMexItemCourseSkuOptionValueSize; i++)
                mFenteMexItemCourseSkuOptionValue.add((FenteMexItemCourseSkuOptionValue) in.readValue(FenteMexItemCourseSkuOptionValue.class.getClassLoader()));
        }
        // Item, Sku, Category, Department and Course are read whole, in the order writeToParcel
        // wrote them.
        mItem = (Item) in.readValue(Item.class.getClassLoader());
        mSku = (Sku) in.readValue(Sku.class.getClassLoader());
        mCategory = (Category) in.readValue(Category.class.getClassLoader());
        mDepartment = (Department) in.readValue(Department.class.getClassLoader());
        mCourse = (Course) in.readValue(Course.class.getClassLoader());
    }

    /**
     * Getter and setter share the key idFenteMexItem, so one JSON field feeds both.
     */
    @Override
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public String getIdFenteMexItem() {
        return mIdFenteMexItem;
    }

    /**
     * Returns the interface type, so a chain started here continues with only the setters
     * FenteMexItemCourseSku declares.
     */
    @Override
    @JSONElement(name = "idFenteMexItem", type = String.class)
    public FenteMexItemCourseSku setIdFenteMexItem(String idFenteMexItem) {
        mIdFenteMexItem = idFenteMexItem;
        return this;
    }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public String getIdCourse() {
        return mIdCourse;
    }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public FenteMexItemCourseSku setIdCourse(String idCourse) {
        mIdCourse = idCourse;
        return this;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return mIdSku;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public FenteMexItemCourseSku setIdSku(String idSku) {
        mIdSku = idSku;
        return this;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public String getIdItem() {
        return mIdItem;
    }

    @Override
    @JSONElement(name = "idItem", type = String.class)
    public FenteMexItemCourseSku setIdItem(String idItem) {
        mIdItem = idItem;
        return this;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public String getIdCategory() {
        return mIdCategory;
    }

    @Override
    @JSONElement(name = "idCategory", type = String.class)
    public FenteMexItemCourseSku setIdCategory(String idCategory) {
        mIdCategory = idCategory;
        return this;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public String getIdDepartment() {
        return mIdDepartment;
    }

    @Override
    @JSONElement(name = "idDepartment", type = String.class)
    public FenteMexItemCourseSku setIdDepartment(String idDepartment) {
        mIdDepartment = idDepartment;
        return this;
    }

    @Override
    @JSONElement(name = "idTax", type = String.class)
    public String getIdTax() {
        return mIdTax;
    }

    @Override
    @JSONElement(name = "idTax", type = String.class)
    public FenteMexItemCourseSku setIdTax(String idTax) {
        mIdTax = idTax;
        return this;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public FenteMexItemCourseSku setQuantity(BigDecimal quantity) {
        mQuantity = quantity;
        return this;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return mPrice;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public FenteMexItemCourseSku setPrice(BigDecimal price) {
        mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public BigDecimal getComponentPrice() {
        return mComponentPrice;
    }

    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public FenteMexItemCourseSku setComponentPrice(BigDecimal componentPrice) {
        mComponentPrice = componentPrice;
        return this;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public BigDecimal getMultiplier() {
        return mMultiplier;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public FenteMexItemCourseSku setMultiplier(BigDecimal multiplier) {
        mMultiplier = multiplier;
        return this;
    }

    /**
     * JSON input builds an ArrayList of FenteMexItemCourseSkuOptionValueImpl. The getter hands out
     * the stored list itself, so a caller's edits change this object.
     */
    @Override
    @JSONElement(name = "fenteMexItemCourseSkuOptionValue", type = ArrayList.class, generic = FenteMexItemCourseSkuOptionValueImpl.class)
    public List<FenteMexItemCourseSkuOptionValue> getFenteMexItemCourseSkuOptionValue() {
        return mFenteMexItemCourseSkuOptionValue;
    }

    /**
     * Stores the caller's list by reference; null is allowed.
     */
    @Override
    @JSONElement(name = "fenteMexItemCourseSkuOptionValue", type = ArrayList.class, generic = FenteMexItemCourseSkuOptionValueImpl.class)
    public FenteMexItemCourseSku setFenteMexItemCourseSkuOptionValue(List<FenteMexItemCourseSkuOptionValue> fenteMexItemCourseSkuOptionValue) {
        mFenteMexItemCourseSkuOptionValue = fenteMexItemCourseSkuOptionValue;
        return this;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public Item getItem() {
        return mItem;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public FenteMexItemCourseSku setItem(Item item) {
        mItem = item;
        return this;
    }

    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return mSku;
    }

    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public FenteMexItemCourseSku setSku(Sku sku) {
        mSku = sku;
        return this;
    }

    @Override
    @JSONElement(name = "category", type = CategoryImpl.class)
    public Category getCategory() {
        return mCategory;
    }

    @Override
    @JSONElement(name = "category", type = CategoryImpl.class)
    public FenteMexItemCourseSku setCategory(Category category) {
        mCategory = category;
        return this;
    }

    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public Department getDepartment() {
        return mDepartment;
    }

    @Override
    @JSONElement(name = "department", type = DepartmentImpl.class)
    public FenteMexItemCourseSku setDepartment(Department department) {
        mDepartment = department;
        return this;
    }

    /**
     * CourseImpl sits in this package, so it needs no import.
     */
    @Override
    @JSONElement(name = "course", type = CourseImpl.class)
    public Course getCourse() {
        return mCourse;
    }

    @Override
    @JSONElement(name = "course", type = CourseImpl.class)
    public FenteMexItemCourseSku setCourse(Course course) {
        mCourse = course;
        return this;
    }

    /**
     * 0 flags no special objects, such as file descriptors, for this class's part of the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and passes them unchanged to the superclass. Any field added here needs a
     * matching read at the same point in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must run before the fields below, because the Parcel constructor reads the sync state
        // first through super(in).
        super.writeToParcel(dest, flags);
        dest.writeValue(mIdFenteMexItem);
        dest.writeValue(mIdCourse);
        dest.writeValue(mIdSku);
        dest.writeValue(mIdItem);
        dest.writeValue(mIdCategory);
        dest.writeValue(mIdDepartment);
        dest.writeValue(mIdTax);
        dest.writeValue(mQuantity);
        dest.writeValue(mPrice);
        dest.writeValue(mComponentPrice);
        dest.writeValue(mMultiplier);
        // Writing -1 rather than 0 for null lets the reader restore null instead of an empty list.
        if (mFenteMexItemCourseSkuOptionValue != null) {
            dest.writeInt(mFenteMexItemCourseSkuOptionValue.size());
            for (FenteMexItemCourseSkuOptionValue element : mFenteMexItemCourseSkuOptionValue)
                dest.writeValue(element);
        } else
            dest.writeInt(-1);
        // Related objects are written whole, after the list block, and each must be a type
        // writeValue accepts.
        dest.writeValue(mItem);
        dest.writeValue(mSku);
        dest.writeValue(mCategory);
        dest.writeValue(mDepartment);
        dest.writeValue(mCourse);
    }

    /**
     * Declared on this class so that unpacking builds a FenteMexItemCourseSkuImpl, which then
     * reads the sync state and these fields in order.
     */
    public static final Parcelable.Creator<FenteMexItemCourseSku> CREATOR = new Parcelable.Creator<FenteMexItemCourseSku>() {
        @Override
        public FenteMexItemCourseSku createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which fixes the read order.
            return new FenteMexItemCourseSkuImpl(in);
        }

        @Override
        public FenteMexItemCourseSku[] newArray(int size) {
            return new FenteMexItemCourseSku[size];
        }
    };
}
