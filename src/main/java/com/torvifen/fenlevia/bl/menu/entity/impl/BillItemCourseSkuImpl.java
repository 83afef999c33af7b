/*
 * Holds one bill item's menu course sku as a mutable record: string keys to related rows, decimal
 * amounts, two boxed flags, a list of option values and the related objects themselves. Each
 * getter and setter pair carries the same JSONElement name, so the serialization framework maps
 * both to one JSON key, and the annotation's type names the concrete class to build for an
 * interface-typed field. The Parcel constructor and writeToParcel are a second transport that must
 * mirror each other, and CREATOR hands that constructor to Android when a parcel is unpacked.
 * Nothing here validates or derives a value, and an id is kept apart from its object: setting
 * mIdItem leaves mItem untouched.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.bill.entity.impl.OutgoingMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.items.entity.impl.CategoryImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.DepartmentImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.StockMovementImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.TaxImpl;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.Course;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Menu course sku of a bill item. Setters return the implementation, so a chain started on it keeps
 * its type. The parcel holds the fields in declaration order; the option values travel as a
 * size-prefixed list, -1 for none.
 */
public class BillItemCourseSkuImpl implements BillItemCourseSku {

    /**
     * Every field starts null and may stay null; no getter substitutes a default.
     */
    private String mId;
    private String mIdBillItem;
    private String mIdCourse;
    private String mIdSku;
    private String mIdItem;
    private String mIdCategory;
    private String mIdDepartment;
    private String mIdTax;
    private String mIdStockMovement;
    private String mIdOutgoingMovement;
    private String mIdSalesMode;
    private String mIdIngredient;
    /**
     * The four amounts are stored exactly as given, with scale and precision untouched, since no
     * method here does arithmetic on them.
     */
    private BigDecimal mQuantity;
    private BigDecimal mPrice;
    private BigDecimal mMultiplier;
    private BigDecimal mComponentPrice;
    private String mNote;
    /**
     * Boxed, so null means unset rather than false; unboxing a null getter result into a boolean
     * throws NullPointerException.
     */
    private Boolean mComposition;
    private Boolean mIsLive;
    /**
     * Null and empty are distinct states and both survive a parcel round trip: null is written as
     * -1 and read back as null, an empty list is written as 0 and read back as an empty list.
     */
    private List<BillItemCourseSkuOptionValue> mBillItemCourseSkuOptionValue;
    /**
     * mItem and mIngredient share the type Item but are separate references with separate JSON
     * keys and separate parcel slots.
     */
    private Item mItem;
    private Sku mSku;
    private Category mCategory;
    private Department mDepartment;
    private Course mCourse;
    private StockMovement mStockMovement;
    private Tax mTax;
    private OutgoingMovement mOutgoingMovement;
    private SalesMode mSalesMode;
    private Item mIngredient;

    /**
     * Leaves every field null, including the option value list, so the object describes nothing
     * until the setters fill it.
     */
    public BillItemCourseSkuImpl() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public BillItemCourseSkuImpl(Parcel in) {
        // readValue first reads the type tag that writeValue stored before each value, so a null
        // field comes back as null. Each cast assumes that slot holds the type the matching write
        // produced; a mismatch throws ClassCastException.
        mId = (String) in.readValue(String.class.getClassLoader());
        mIdBillItem = (String) in.readValue(String.class.getClassLoader());
        mIdCourse = (String) in.readValue(String.class.getClassLoader());
        mIdSku = (String) in.readValue(String.class.getClassLoader());
        mIdItem = (String) in.readValue(String.class.getClassLoader());
        mIdCategory = (String) in.readValue(String.class.getClassLoader());
        mIdDepartment = (String) in.readValue(String.class.getClassLoader());
        mIdTax = (String) in.readValue(String.class.getClassLoader());
        mIdStockMovement = (String) in.readValue(String.class.getClassLoader());
        mIdOutgoingMovement = (String) in.readValue(String.class.getClassLoader());
        mIdSalesMode = (String) in.readValue(String.class.getClassLoader());
        mIdIngredient = (String) in.readValue(String.class.getClassLoader());
        // BigDecimal has no dedicated parcel type, so writeValue stores it as a Serializable and
        // readValue rebuilds a new instance holding the same value and scale.
        mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mMultiplier = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mComponentPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mNote = (String) in.readValue(String.class.getClassLoader());
        mComposition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsLive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The prefix decides the list state. For example, 2 makes a list and reads two elements, 0
        // makes an empty list, and -1 skips the block so the field stays null.
        int billItemCourseSkuOptionValueSize = in.readInt();
        if (billItemCourseSkuOptionValueSize >= 0) {
            // The result is always a LinkedList, whatever list type was written, so a list that
            // arrived from JSON as an ArrayList becomes a LinkedList after one parcel trip.
            mBillItemCourseSkuOptionValue = new LinkedList<>();
            for (int i = 0; i < billItemCourseSkuOptionValueSize; i++)
                mBillItemCourseSkuOptionValue.add((BillItemCourseSkuOptionValue) in.readValue(BillItemCourseSkuOptionValue.class.getClassLoader()));
        }
        // The related objects come back whole, in the order they were written. mItem and
        // mIngredient are both Item, so swapping their reads would exchange the two silently with
        // no cast error.
        mItem = (Item) in.readValue(Item.class.getClassLoader());
        mSku = (Sku) in.readValue(Sku.class.getClassLoader());
        mCategory = (Category) in.readValue(Category.class.getClassLoader());
        mDepartment = (Department) in.readValue(Department.class.getClassLoader());
        mCourse = (Course) in.readValue(Course.class.getClassLoader());
        mStockMovement = (StockMovement) in.readValue(StockMovement.class.getClassLoader());
        mTax = (Tax) in.readValue(Tax.class.getClassLoader());
        mOutgoingMovement = (OutgoingMovement) in.readValue(OutgoingMovement.class.getClassLoader());
        mSalesMode = (SalesMode) in.readValue(SalesMode.class.getClassLoader());
        mIngredient = (Item) in.readValue(Item.class.getClassLoader());
    }

    /**
     * Getter and setter share the name id, which pairs them into a single JSON key.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public String getId() {
        return mId;
    }

    @Override
    @JSONElement(name = "id", type = String.class)
    public BillItemCourseSkuImpl setId(String id) {
        mId = id;
        return this;
    }

    @Override
    @JSONElement(name = "idBillItem", type = String.class)
    public String getIdBillItem() {
        return mIdBillItem;
    }

    @Override
    @JSONElement(name = "idBillItem", type = String.class)
    public BillItemCourseSkuImpl setIdBillItem(String idBillItem) {
        mIdBillItem = idBillItem;
        return this;
    }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public String getIdCourse() {
        return mIdCourse;
    }

    @Override
    @JSONElement(name = "idCourse", type = String.class)
    public BillItemCourseSkuImpl setIdCourse(String idCourse) {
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
    public BillItemCourseSkuImpl setIdSku(String idSku) {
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
    public BillItemCourseSkuImpl setIdItem(String idItem) {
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
    public BillItemCourseSkuImpl setIdCategory(String idCategory) {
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
    public BillItemCourseSkuImpl setIdDepartment(String idDepartment) {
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
    public BillItemCourseSkuImpl setIdTax(String idTax) {
        mIdTax = idTax;
        return this;
    }

    @Override
    @JSONElement(name = "idStockMovement", type = String.class)
    public String getIdStockMovement() {
        return mIdStockMovement;
    }

    @Override
    @JSONElement(name = "idStockMovement", type = String.class)
    public BillItemCourseSkuImpl setIdStockMovement(String idStockMovement) {
        mIdStockMovement = idStockMovement;
        return this;
    }

    @Override
    @JSONElement(name = "idOutgoingMovement", type = String.class)
    public String getIdOutgoingMovement() {
        return mIdOutgoingMovement;
    }

    @Override
    @JSONElement(name = "idOutgoingMovement", type = String.class)
    public BillItemCourseSkuImpl setIdOutgoingMovement(String idOutgoingMovement) {
        mIdOutgoingMovement = idOutgoingMovement;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public String getIdSalesMode() {
        return mIdSalesMode;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public BillItemCourseSkuImpl setIdSalesMode(String idSalesMode) {
        mIdSalesMode = idSalesMode;
        return this;
    }

    @Override
    @JSONElement(name = "idIngredient", type = String.class)
    public String getIdIngredient() {
        return mIdIngredient;
    }

    @Override
    @JSONElement(name = "idIngredient", type = String.class)
    public BillItemCourseSkuImpl setIdIngredient(String idIngredient) {
        mIdIngredient = idIngredient;
        return this;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BillItemCourseSkuImpl setQuantity(BigDecimal quantity) {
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
    public BillItemCourseSkuImpl setPrice(BigDecimal price) {
        mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public BigDecimal getMultiplier() {
        return mMultiplier;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public BillItemCourseSkuImpl setMultiplier(BigDecimal multiplier) {
        mMultiplier = multiplier;
        return this;
    }

    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public BigDecimal getComponentPrice() {
        return mComponentPrice;
    }

    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public BillItemCourseSkuImpl setComponentPrice(BigDecimal componentPrice) {
        mComponentPrice = componentPrice;
        return this;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return mNote;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public BillItemCourseSkuImpl setNote(String note) {
        mNote = note;
        return this;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public Boolean getComposition() {
        return mComposition;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public BillItemCourseSkuImpl setComposition(Boolean composition) {
        mComposition = composition;
        return this;
    }

    @Override
    @JSONElement(name = "isLive", type = Boolean.class)
    public Boolean getIsLive() {
        return mIsLive;
    }

    @Override
    @JSONElement(name = "isLive", type = Boolean.class)
    public BillItemCourseSkuImpl setIsLive(Boolean isLive) {
        mIsLive = isLive;
        return this;
    }

    /**
     * On JSON input the framework builds an ArrayList whose elements are
     * BillItemCourseSkuOptionValueImpl. The getter returns the stored list itself, so a caller
     * that changes it changes this object and whatever the next parcel writes.
     */
    @Override
    @JSONElement(name = "billItemCourseSkuOptionValue", type = ArrayList.class, generic = BillItemCourseSkuOptionValueImpl.class)
    public List<BillItemCourseSkuOptionValue> getBillItemCourseSkuOptionValue() {
        return mBillItemCourseSkuOptionValue;
    }

    /**
     * Keeps the caller's list by reference, without copying; null is accepted and is written to a
     * parcel as -1.
     */
    @Override
    @JSONElement(name = "billItemCourseSkuOptionValue", type = ArrayList.class, generic = BillItemCourseSkuOptionValueImpl.class)
    public BillItemCourseSkuImpl setBillItemCourseSkuOptionValue(List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValue) {
        mBillItemCourseSkuOptionValue = billItemCourseSkuOptionValue;
        return this;
    }

    /**
     * ItemImpl is the class the framework builds when it reads the item key.
     */
    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public Item getItem() {
        return mItem;
    }

    @Override
    @JSONElement(name = "item", type = ItemImpl.class)
    public BillItemCourseSkuImpl setItem(Item item) {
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
    public BillItemCourseSkuImpl setSku(Sku sku) {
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
    public BillItemCourseSkuImpl setCategory(Category category) {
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
    public BillItemCourseSkuImpl setDepartment(Department department) {
        mDepartment = department;
        return this;
    }

    /**
     * CourseImpl is needed no import because it sits in this package.
     */
    @Override
    @JSONElement(name = "course", type = CourseImpl.class)
    public Course getCourse() {
        return mCourse;
    }

    @Override
    @JSONElement(name = "course", type = CourseImpl.class)
    public BillItemCourseSkuImpl setCourse(Course course) {
        mCourse = course;
        return this;
    }

    @Override
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public StockMovement getStockMovement() {
        return mStockMovement;
    }

    @Override
    @JSONElement(name = "stockMovement", type = StockMovementImpl.class)
    public BillItemCourseSkuImpl setStockMovement(StockMovement stockMovement) {
        mStockMovement = stockMovement;
        return this;
    }

    @Override
    @JSONElement(name = "tax", type = TaxImpl.class)
    public Tax getTax() {
        return mTax;
    }

    @Override
    @JSONElement(name = "tax", type = TaxImpl.class)
    public BillItemCourseSkuImpl setTax(Tax tax) {
        mTax = tax;
        return this;
    }

    @Override
    @JSONElement(name = "outgoingMovement", type = OutgoingMovementImpl.class)
    public OutgoingMovement getOutgoingMovement() {
        return mOutgoingMovement;
    }

    @Override
    @JSONElement(name = "outgoingMovement", type = OutgoingMovementImpl.class)
    public BillItemCourseSkuImpl setOutgoingMovement(OutgoingMovement outgoingMovement) {
        mOutgoingMovement = outgoingMovement;
        return this;
    }

    @Override
    @JSONElement(name = "salesMode", type = SalesModeImpl.class)
    public SalesMode getSalesMode() {
        return mSalesMode;
    }

    @Override
    @JSONElement(name = "salesMode", type = SalesModeImpl.class)
    public BillItemCourseSkuImpl setSalesMode(SalesMode salesMode) {
        mSalesMode = salesMode;
        return this;
    }

    /**
     * Also built as ItemImpl, but under its own key ingredient, independent of item.
     */
    @Override
    @JSONElement(name = "ingredient", type = ItemImpl.class)
    public Item getIngredient() {
        return mIngredient;
    }

    @Override
    @JSONElement(name = "ingredient", type = ItemImpl.class)
    public BillItemCourseSkuImpl setIngredient(Item ingredient) {
        mIngredient = ingredient;
        return this;
    }

    /**
     * 0 flags no special objects, such as file descriptors, among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags. Writes scalars, then the list block, then the related objects, and the Parcel
     * constructor must read them in exactly this sequence. A field added or moved here needs the
     * same change there, or every later read takes the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mId);
        dest.writeValue(mIdBillItem);
        dest.writeValue(mIdCourse);
        dest.writeValue(mIdSku);
        dest.writeValue(mIdItem);
        dest.writeValue(mIdCategory);
        dest.writeValue(mIdDepartment);
        dest.writeValue(mIdTax);
        dest.writeValue(mIdStockMovement);
        dest.writeValue(mIdOutgoingMovement);
        dest.writeValue(mIdSalesMode);
        dest.writeValue(mIdIngredient);
        dest.writeValue(mQuantity);
        dest.writeValue(mPrice);
        dest.writeValue(mMultiplier);
        dest.writeValue(mComponentPrice);
        dest.writeValue(mNote);
        dest.writeValue(mComposition);
        dest.writeValue(mIsLive);
        // The -1 marker, instead of 0, lets the reader keep a null list apart from an empty one.
        if (mBillItemCourseSkuOptionValue != null) {
            dest.writeInt(mBillItemCourseSkuOptionValue.size());
            // Each element goes through writeValue, which accepts only types Parcel knows, such as
            // Parcelable or Serializable, and throws at run time for anything else.
            for (BillItemCourseSkuOptionValue element : mBillItemCourseSkuOptionValue)
                dest.writeValue(element);
        } else
            dest.writeInt(-1);
        // The related objects are written whole, next to their ids, so the parcel carries both,
        // and every one of them must be a type writeValue accepts.
        dest.writeValue(mItem);
        dest.writeValue(mSku);
        dest.writeValue(mCategory);
        dest.writeValue(mDepartment);
        dest.writeValue(mCourse);
        dest.writeValue(mStockMovement);
        dest.writeValue(mTax);
        dest.writeValue(mOutgoingMovement);
        dest.writeValue(mSalesMode);
        dest.writeValue(mIngredient);
    }

    /**
     * Typed on the interface, so callers unpacking a parcel get a BillItemCourseSku backed by this
     * class.
     */
    public static final Parcelable.Creator<BillItemCourseSku> CREATOR = new Parcelable.Creator<BillItemCourseSku>() {
        @Override
        public BillItemCourseSku createFromParcel(Parcel in) {
            // Delegates all reading to the Parcel constructor, which fixes the field order.
            return new BillItemCourseSkuImpl(in);
        }

        @Override
        public BillItemCourseSku[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new BillItemCourseSku[size];
        }
    };
}
