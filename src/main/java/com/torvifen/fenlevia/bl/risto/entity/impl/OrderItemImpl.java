/*
 * Holds one order line as a mutable data object that moves between Android components as a
 * Parcelable and maps to JSON through the @JSONElement annotations on its getters and setters. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them, starting
 * with the base-class part, because a parcel carries no field names. The two lists are written
 * with a length prefix, where -1 stands for a null list. Most related entities appear twice, as an
 * id string and as an object reference, and nothing here keeps the two in step. Setters return
 * this so calls can be chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType;
import com.torvifen.fenlevia.bl.items.entity.PresetVariation;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.PresetVariationImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.impl.CourseImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Extends the synchronized base entity, which receives id, insertDate, logicDelete, version and
 * uuid through the constructor and handles its own part of the parcel.
 */
public class OrderItemImpl extends SynchronizedEntityImpl implements OrderItem {

    /**
     * Android looks up a public static field named CREATOR to rebuild a parcelled object,
     * including when readValue below meets a nested OrderItem written by writeValue.
     */
    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, so a parcel is read back correctly only while
            // that constructor mirrors writeToParcel value for value.
            return new OrderItemImpl(parcel);
        }

        @Override
        public OrderItem[] newArray(int i) {
            // Returns an array of i empty (null) slots, as the Parcelable contract expects.
            return new OrderItem[i];
        }
    };

    /**
     * Id of the owning order, stored as a string with no object reference alongside it.
     */
    private String mIdOrder;
    private Boolean mUpdated;
    /**
     * Quantity is a BigDecimal while mPaidQuantity is an Integer, so the two are not directly
     * comparable without conversion.
     */
    private BigDecimal mQuantity;
    private Integer mCourse;
    private BigDecimal mPrice;
    /**
     * Null and empty are kept apart: writeToParcel records null as -1 and an empty list as 0, and
     * the reader restores each case.
     */
    private List<OrderItemOptionValue> mOrderItemOptionValues;
    private Integer mRowNumber;
    /**
     * mIdSku and mSku are set independently by constructors and setters, so either may be present
     * without the other.
     */
    private String mIdSku;
    private Sku mSku;
    private String mNote;
    private Integer mPaidQuantity;
    private SalesMode mSalesMode;
    private String mIdSalesMode;
    private String mIdUser;
    private User mUser;
    private Boolean mMenu;
    /**
     * Id and reference of another OrderItem; the reference is written into the parcel in full,
     * nested inside this item.
     */
    private String mIdMenuOrderItem;
    private OrderItem mMenuOrderItem;
    private String mIdMenuCourse;
    private Course mMenuCourse;
    private BigDecimal mMultiplier;
    private Integer mMenuNumber;
    private Integer mNextMenuNumber;
    /**
     * Each entry is itself an OrderItem and is parcelled in full, including its own nested fields.
     */
    private List<OrderItem> mMenuEntriesOrderItems;
    private BigDecimal mWeight;
    private Boolean mComposition;
    private BigDecimal mComponentPrice;
    private String mIdOrderTag;
    private OrderTag mOrderTag;
    /**
     * Variation fields are only stored here; no code in this class applies them to mPrice.
     */
    private BigDecimal mVariation;
    private BigDecimal mPercentageVariation;
    private VariationType mVariationType;
    private String mIdPresetVariation;
    private PresetVariation mPresetVariation;

    /**
     * Leaves every field declared here null; values are then filled through the setters.
     */
    public OrderItemImpl() {
        super();
    }

    /**
     * Stores every argument as given, so lists and entity objects are shared with the caller
     * rather than copied, and later changes on either side are visible to both.
     */
    public OrderItemImpl(String idOrder, Boolean updated, BigDecimal quantity, Integer course, BigDecimal price,
            List<OrderItemOptionValue> orderItemOptionValues, Integer rowNumber, String idSku, Sku sku,
            String note, Integer paidQuantity, SalesMode salesMode, String idSalesMode, String idUser, User user,
            Boolean menu, String idMenuOrderItem, OrderItem menuOrderItem, String idMenuCourse, Course menuCourse,
            BigDecimal multiplier, Integer menuNumber, Integer nextMenuNumber,
            List<OrderItem> menuEntriesOrderItems, BigDecimal weight, Boolean composition,
            BigDecimal componentPrice, String idOrderTag, OrderTag orderTag, BigDecimal variation,
            BigDecimal percentageVariation, VariationType variationType, String idPresetVariation,
            PresetVariation presetVariation, Long id, Date insertDate, Boolean logicDelete, Long version, String uuid) {
        // The five trailing arguments belong to the base entity and must be passed to super before
        // this class's own fields are assigned.
        super(id, insertDate, logicDelete, version, uuid);
        mIdOrder = idOrder;
        mUpdated = updated;
        mQuantity = quantity;
        mCourse = course;
        mPrice = price;
        mOrderItemOptionValues = orderItemOptionValues;
        mRowNumber = rowNumber;
        mIdSku = idSku;
        mSku = sku;
        mNote = note;
        mPaidQuantity = paidQuantity;
        mSalesMode = salesMode;
        mIdSalesMode = idSalesMode;
        mIdUser = idUser;
        mUser = user;
        mMenu = menu;
        mIdMenuOrderItem = idMenuOrderItem;
        mMenuOrderItem = menuOrderItem;
        mIdMenuCourse = idMenuCourse;
        mMenuCourse = menuCourse;
        mMultiplier = multiplier;
        mMenuNumber = menuNumber;
        mNextMenuNumber = nextMenuNumber;
        mMenuEntriesOrderItems = menuEntriesOrderItems;
        mWeight = weight;
        mComposition = composition;
        mComponentPrice = componentPrice;
        mIdOrderTag = idOrderTag;
        mOrderTag = orderTag;
        mVariation = variation;
        mPercentageVariation = percentageVariation;
        mVariationType = variationType;
        mIdPresetVariation = idPresetVariation;
        mPresetVariation = presetVariation;
    }

    /**
     * Reads values in the exact order writeToParcel writes them; adding, removing or reordering a
     * field in one method without the other shifts every later value and breaks the casts.
     */
    public OrderItemImpl(Parcel source) {
        // Consumes the base-class values first, matching super.writeToParcel at the start of
        // writeToParcel.
        super(source);
        // readValue returns null when writeValue stored null, so any field may come back null.
        mIdOrder = (String) source.readValue(String.class.getClassLoader());
        mUpdated = (Boolean) source.readValue(Boolean.class.getClassLoader());
        mQuantity = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        mCourse = (Integer) source.readValue(Integer.class.getClassLoader());
        mPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        // A count of -1 means the list was null and the field stays null; 0 gives an empty list;
        // for example 3 gives a list of three elements read one after another.
        int size = source.readInt();
        if (size >= 0) {
            // The rebuilt list is always a LinkedList, whatever List type the sender held.
            mOrderItemOptionValues = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                // Each element was written with writeValue, so its type tag in the parcel decides
                // how it is rebuilt and the class loader is used to resolve it.
                mOrderItemOptionValues.add((OrderItemOptionValue) source.readValue(OrderItemOptionValue.class.getClassLoader()));
            }
        }
        mRowNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        mIdSku = (String) source.readValue(String.class.getClassLoader());
        // The Sku object is rebuilt from whatever concrete type was written, so that type must be
        // one writeValue can store.
        mSku = (Sku) source.readValue(Sku.class.getClassLoader());
        mNote = (String) source.readValue(String.class.getClassLoader());
        mPaidQuantity = (Integer) source.readValue(Integer.class.getClassLoader());
        mSalesMode = (SalesMode) source.readValue(SalesMode.class.getClassLoader());
        mIdSalesMode = (String) source.readValue(String.class.getClassLoader());
        mIdUser = (String) source.readValue(String.class.getClassLoader());
        mUser = (User) source.readValue(User.class.getClassLoader());
        mMenu = (Boolean) source.readValue(Boolean.class.getClassLoader());
        mIdMenuOrderItem = (String) source.readValue(String.class.getClassLoader());
        // Rebuilds a nested OrderItem, which re-enters this constructor through CREATOR and reads
        // that item's whole block before continuing here.
        mMenuOrderItem = (OrderItem) source.readValue(OrderItem.class.getClassLoader());
        mIdMenuCourse = (String) source.readValue(String.class.getClassLoader());
        mMenuCourse = (Course) source.readValue(Course.class.getClassLoader());
        mMultiplier = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        mMenuNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        mNextMenuNumber = (Integer) source.readValue(Integer.class.getClassLoader());
        // Reuses size for the second length-prefixed list, with the same -1, 0 and positive cases
        // as the option values.
        size = source.readInt();
        if (size >= 0) {
            mMenuEntriesOrderItems = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                mMenuEntriesOrderItems.add((OrderItem) source.readValue(OrderItem.class.getClassLoader()));
            }
        }
        mWeight = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        mComposition = (Boolean) source.readValue(Boolean.class.getClassLoader());
        mComponentPrice = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        mIdOrderTag = (String) source.readValue(String.class.getClassLoader());
        mOrderTag = (OrderTag) source.readValue(OrderTag.class.getClassLoader());
        mVariation = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        mPercentageVariation = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
        // The enum goes through readValue like the object references, so it comes back in whatever
        // form writeValue chose when writing it.
        mVariationType = (VariationType) source.readValue(VariationType.class.getClassLoader());
        mIdPresetVariation = (String) source.readValue(String.class.getClassLoader());
        // Last value read; it must stay matched with the last value written in writeToParcel.
        mPresetVariation = (PresetVariation) source.readValue(PresetVariation.class.getClassLoader());
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each getter and its setter carry the same JSON name and type, so one key maps the field in
     * both directions; the getters return the stored references without copying.
     */
    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public BigDecimal getComponentPrice() {
        return mComponentPrice;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public Boolean getComposition() {
        return mComposition;
    }

    @Override
    @JSONElement(name = "course", type = Integer.class)
    public Integer getCourse() {
        return mCourse;
    }

    @Override
    @JSONElement(name = "idMenuCourse", type = String.class)
    public String getIdMenuCourse() {
        return mIdMenuCourse;
    }

    @Override
    @JSONElement(name = "idMenuOrderItem", type = String.class)
    public String getIdMenuOrderItem() {
        return mIdMenuOrderItem;
    }

    @Override
    @JSONElement(name = "idOrder", type = String.class)
    public String getIdOrder() {
        return mIdOrder;
    }

    @Override
    @JSONElement(name = "idOrderTag", type = String.class)
    public String getIdOrderTag() {
        return mIdOrderTag;
    }

    @Override
    @JSONElement(name = "idPresetVariation", type = String.class)
    public String getIdPresetVariation() {
        return mIdPresetVariation;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public String getIdSalesMode() {
        return mIdSalesMode;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public String getIdSku() {
        return mIdSku;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public String getIdUser() {
        return mIdUser;
    }

    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public Boolean getMenu() {
        return mMenu;
    }

    /**
     * For interface-typed fields the annotation names the concrete Impl class, which is the type
     * used when the value is mapped from JSON.
     */
    @Override
    @JSONElement(name = "menuCourse", type = CourseImpl.class)
    public Course getMenuCourse() {
        return mMenuCourse;
    }

    /**
     * Declared as an ArrayList of OrderItemImpl for JSON, while the Parcel constructor builds a
     * LinkedList; code using this list should rely only on the List interface.
     */
    @Override
    @JSONElement(name = "menuEntriesOrderItems", generic = OrderItemImpl.class, type = ArrayList.class)
    public List<OrderItem> getMenuEntriesOrderItems() {
        // Returns the live list, so adding or removing entries through it changes this item
        // directly.
        return mMenuEntriesOrderItems;
    }

    @Override
    @JSONElement(name = "menuNumber", type = Integer.class)
    public Integer getMenuNumber() {
        return mMenuNumber;
    }

    /**
     * Each nested menu item is mapped as a full OrderItemImpl, with its own fields and lists.
     */
    @Override
    @JSONElement(name = "menuOrderItem", type = OrderItemImpl.class)
    public OrderItem getMenuOrderItem() {
        return mMenuOrderItem;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public BigDecimal getMultiplier() {
        return mMultiplier;
    }

    @Override
    @JSONElement(name = "nextMenuNumber", type = Integer.class)
    public Integer getNextMenuNumber() {
        return mNextMenuNumber;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return mNote;
    }

    /**
     * Element type is OrderItemOptionValueImpl for JSON mapping, while the parcel path restores
     * whatever concrete element types were written.
     */
    @Override
    @JSONElement(name = "orderItemOptionValues", generic = OrderItemOptionValueImpl.class, type = ArrayList.class)
    public List<OrderItemOptionValue> getOrderItemOptionValues() {
        // Returns the live list, which may be null, empty or shared with whoever supplied it.
        return mOrderItemOptionValues;
    }

    @Override
    @JSONElement(name = "orderTag", type = OrderTagImpl.class)
    public OrderTag getOrderTag() {
        return mOrderTag;
    }

    @Override
    @JSONElement(name = "paidQuantity", type = Integer.class)
    public Integer getPaidQuantity() {
        return mPaidQuantity;
    }

    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public BigDecimal getPercentageVariation() {
        return mPercentageVariation;
    }

    @Override
    @JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
    public PresetVariation getPresetVariation() {
        return mPresetVariation;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public BigDecimal getPrice() {
        return mPrice;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @Override
    @JSONElement(name = "rowNumber", type = Integer.class)
    public Integer getRowNumber() {
        return mRowNumber;
    }

    @Override
    @JSONElement(name = "salesMode", type = SalesModeImpl.class)
    public SalesMode getSalesMode() {
        return mSalesMode;
    }

    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public Sku getSku() {
        return mSku;
    }

    @Override
    @JSONElement(name = "updated", type = Boolean.class)
    public Boolean getUpdated() {
        return mUpdated;
    }

    @Override
    @JSONElement(name = "user", type = UserImpl.class)
    public User getUser() {
        return mUser;
    }

    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public BigDecimal getVariation() {
        return mVariation;
    }

    /**
     * The enum type itself is given here, since there is no separate Impl class for it.
     */
    @Override
    @JSONElement(name = "variationType", type = VariationType.class)
    public VariationType getVariationType() {
        return mVariationType;
    }

    @Override
    @JSONElement(name = "weight", type = BigDecimal.class)
    public BigDecimal getWeight() {
        return mWeight;
    }

    /**
     * Setters assign the value and return this, so several fields can be set in one chained
     * expression.
     */
    @Override
    @JSONElement(name = "componentPrice", type = BigDecimal.class)
    public OrderItem setComponentPrice(BigDecimal componentPrice) {
        mComponentPrice = componentPrice;
        return this;
    }

    @Override
    @JSONElement(name = "composition", type = Boolean.class)
    public OrderItem setComposition(Boolean composition) {
        mComposition = composition;
        return this;
    }

    @Override
    @JSONElement(name = "course", type = Integer.class)
    public OrderItem setCourse(Integer course) {
        mCourse = course;
        return this;
    }

    @Override
    @JSONElement(name = "idMenuCourse", type = String.class)
    public OrderItem setIdMenuCourse(String idMenuCourse) {
        mIdMenuCourse = idMenuCourse;
        return this;
    }

    @Override
    @JSONElement(name = "idMenuOrderItem", type = String.class)
    public OrderItem setIdMenuOrderItem(String idMenuOrderItem) {
        mIdMenuOrderItem = idMenuOrderItem;
        return this;
    }

    @Override
    @JSONElement(name = "idOrder", type = String.class)
    public OrderItem setIdOrder(String idOrder) {
        mIdOrder = idOrder;
        return this;
    }

    @Override
    @JSONElement(name = "idOrderTag", type = String.class)
    public OrderItem setIdOrderTag(String idOrderTag) {
        mIdOrderTag = idOrderTag;
        return this;
    }

    @Override
    @JSONElement(name = "idPresetVariation", type = String.class)
    public OrderItem setIdPresetVariation(String idPresetVariation) {
        mIdPresetVariation = idPresetVariation;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public OrderItem setIdSalesMode(String idSalesMode) {
        mIdSalesMode = idSalesMode;
        return this;
    }

    @Override
    @JSONElement(name = "idSku", type = String.class)
    public OrderItem setIdSku(String idSku) {
        mIdSku = idSku;
        return this;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public OrderItem setIdUser(String idUser) {
        mIdUser = idUser;
        return this;
    }

    @Override
    @JSONElement(name = "menu", type = Boolean.class)
    public OrderItem setMenu(Boolean menu) {
        mMenu = menu;
        return this;
    }

    @Override
    @JSONElement(name = "menuCourse", type = CourseImpl.class)
    public OrderItem setMenuCourse(Course menuCourse) {
        mMenuCourse = menuCourse;
        return this;
    }

    /**
     * Stores the caller's list by reference; a null list is written to a parcel as -1 and read
     * back as null.
     */
    @Override
    @JSONElement(name = "menuEntriesOrderItems", generic = OrderItemImpl.class, type = ArrayList.class)
    public OrderItem setMenuEntriesOrderItems(List<OrderItem> menuEntriesOrderItems) {
        mMenuEntriesOrderItems = menuEntriesOrderItems;
        return this;
    }

    @Override
    @JSONElement(name = "menuNumber", type = Integer.class)
    public OrderItem setMenuNumber(Integer menuNumber) {
        mMenuNumber = menuNumber;
        return this;
    }

    @Override
    @JSONElement(name = "menuOrderItem", type = OrderItemImpl.class)
    public OrderItem setMenuOrderItem(OrderItem menuOrderItem) {
        mMenuOrderItem = menuOrderItem;
        return this;
    }

    @Override
    @JSONElement(name = "multiplier", type = BigDecimal.class)
    public OrderItem setMultiplier(BigDecimal multiplier) {
        mMultiplier = multiplier;
        return this;
    }

    @Override
    @JSONElement(name = "nextMenuNumber", type = Integer.class)
    public OrderItem setNextMenuNumber(Integer nextMenuNumber) {
        mNextMenuNumber = nextMenuNumber;
        return this;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public OrderItem setNote(String note) {
        mNote = note;
        return this;
    }

    /**
     * Same by-reference storage as the menu entries list; null is kept distinct from empty through
     * the parcel.
     */
    @Override
    @JSONElement(name = "orderItemOptionValues", generic = OrderItemOptionValueImpl.class, type = ArrayList.class)
    public OrderItem setOrderItemOptionValues(List<OrderItemOptionValue> orderItemOptionValues) {
        mOrderItemOptionValues = orderItemOptionValues;
        return this;
    }

    @Override
    @JSONElement(name = "orderTag", type = OrderTagImpl.class)
    public OrderItem setOrderTag(OrderTag orderTag) {
        mOrderTag = orderTag;
        return this;
    }

    @Override
    @JSONElement(name = "paidQuantity", type = Integer.class)
    public OrderItem setPaidQuantity(Integer paidQuantity) {
        mPaidQuantity = paidQuantity;
        return this;
    }

    @Override
    @JSONElement(name = "percentageVariation", type = BigDecimal.class)
    public OrderItem setPercentageVariation(BigDecimal percentageVariation) {
        mPercentageVariation = percentageVariation;
        return this;
    }

    @Override
    @JSONElement(name = "presetVariation", type = PresetVariationImpl.class)
    public OrderItem setPresetVariation(PresetVariation presetVariation) {
        mPresetVariation = presetVariation;
        return this;
    }

    @Override
    @JSONElement(name = "price", type = BigDecimal.class)
    public OrderItem setPrice(BigDecimal price) {
        mPrice = price;
        return this;
    }

    @Override
    @JSONElement(name = "quantity", type = BigDecimal.class)
    public OrderItem setQuantity(BigDecimal quantity) {
        mQuantity = quantity;
        return this;
    }

    @Override
    @JSONElement(name = "rowNumber", type = Integer.class)
    public OrderItem setRowNumber(Integer rowNumber) {
        mRowNumber = rowNumber;
        return this;
    }

    @Override
    @JSONElement(name = "salesMode", type = SalesModeImpl.class)
    public OrderItem setSalesMode(SalesMode salesMode) {
        mSalesMode = salesMode;
        return this;
    }

    @Override
    @JSONElement(name = "sku", type = SkuImpl.class)
    public OrderItem setSku(Sku sku) {
        mSku = sku;
        return this;
    }

    @Override
    @JSONElement(name = "updated", type = Boolean.class)
    public OrderItem setUpdated(Boolean updated) {
        mUpdated = updated;
        return this;
    }

    @Override
    @JSONElement(name = "user", type = UserImpl.class)
    public OrderItem setUser(User user) {
        mUser = user;
        return this;
    }

    @Override
    @JSONElement(name = "variation", type = BigDecimal.class)
    public OrderItem setVariation(BigDecimal variation) {
        mVariation = variation;
        return this;
    }

    @Override
    @JSONElement(name = "variationType", type = VariationType.class)
    public OrderItem setVariationType(VariationType variationType) {
        mVariationType = variationType;
        return this;
    }

    @Override
    @JSONElement(name = "weight", type = BigDecimal.class)
    public OrderItem setWeight(BigDecimal weight) {
        mWeight = weight;
        return this;
    }

    /**
     * Writes values in the same order the Parcel constructor reads them; any change here needs the
     * matching change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first so the reader's super(source) call consumes it before this
        // class's fields.
        super.writeToParcel(dest, flags);
        // writeValue records a type tag before each value and handles null, which is why the
        // reader can use readValue and casts.
        dest.writeValue(mIdOrder);
        dest.writeValue(mUpdated);
        dest.writeValue(mQuantity);
        dest.writeValue(mCourse);
        dest.writeValue(mPrice);
        // A null list is written as -1 so the reader can keep null apart from an empty list, which
        // is written as 0 with no elements after it.
        if (mOrderItemOptionValues != null) {
            dest.writeInt(mOrderItemOptionValues.size());
            for (OrderItemOptionValue orderItemOptionValue : mOrderItemOptionValues) {
                // Elements are written one by one after the count; for example two values produce
                // the count 2 followed by two tagged values.
                dest.writeValue(orderItemOptionValue);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(mRowNumber);
        dest.writeValue(mIdSku);
        dest.writeValue(mSku);
        dest.writeValue(mNote);
        dest.writeValue(mPaidQuantity);
        dest.writeValue(mSalesMode);
        dest.writeValue(mIdSalesMode);
        dest.writeValue(mIdUser);
        dest.writeValue(mUser);
        dest.writeValue(mMenu);
        dest.writeValue(mIdMenuOrderItem);
        // Writes the nested item in full by calling its own writeToParcel, so a deep chain of menu
        // items makes a correspondingly large parcel.
        dest.writeValue(mMenuOrderItem);
        dest.writeValue(mIdMenuCourse);
        dest.writeValue(mMenuCourse);
        dest.writeValue(mMultiplier);
        dest.writeValue(mMenuNumber);
        dest.writeValue(mNextMenuNumber);
        // Second list, encoded the same way as the option values: count or -1, then each element
        // through writeValue.
        if (mMenuEntriesOrderItems != null) {
            dest.writeInt(mMenuEntriesOrderItems.size());
            for (OrderItem orderItem : mMenuEntriesOrderItems) {
                dest.writeValue(orderItem);
            }
        } else {
            dest.writeInt(-1);
        }
        dest.writeValue(mWeight);
        dest.writeValue(mComposition);
        dest.writeValue(mComponentPrice);
        dest.writeValue(mIdOrderTag);
        dest.writeValue(mOrderTag);
        dest.writeValue(mVariation);
        dest.writeValue(mPercentageVariation);
        dest.writeValue(mVariationType);
        dest.writeValue(mIdPresetVariation);
        // Final value written; the Parcel constructor reads this as its last value, so both
        // methods must end on the same field.
        dest.writeValue(mPresetVariation);
    }
}
