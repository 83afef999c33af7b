/*
 * Holds one line of an order ticket and carries it across Android Parcels. The line holds the
 * ordered item id, its SKU, course, quantity, option values, note, two flags, menu item and
 * description, weight, nested composition lines, unit quantity and row number. Data comes in
 * through the full constructor or chained setters, and the getters return the stored references.
 * The option values and the composition lines are both parcelled as a count followed by their
 * elements, so a line and the lines inside it travel together. writeToParcel and the Parcel
 * constructor must list the fields in the same order, because the Parcel keeps no field names.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class OrderTicketLineImpl implements OrderTicketLine {

    private String                  mIdOrderItem;
    private Sku                     mSku;
    private Integer                 mCourse;
    private BigDecimal              mQuantity;
    private List<OrderItemOptionValue>            mOptionValues;
    private String                  mNote;
    private Boolean                 mGlobalTicket;
    private Boolean                 mProd;
    private OrderItem               mMenuOrderItem;
    private String                  mMenuDescription;
    private BigDecimal              mWeight;
    /**
     * Holds further lines of the same type inside this one, and is parcelled with the same
     * count-then-elements scheme as the option values.
     */
    private List<OrderTicketLine>   mCompositionEntry;
    private BigDecimal              mUnitQuantity;
    private Integer                 mRowNumber;

    /**
     * Android calls this to rebuild a line from a Parcel. newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<OrderTicketLine> CREATOR = new Parcelable.Creator<OrderTicketLine>() {
        public OrderTicketLine createFromParcel(Parcel in) {
            return new OrderTicketLineImpl(in);
        }

        public OrderTicketLine[] newArray(int size) {
            return new OrderTicketLine[size];
        }
    };

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this line and by a
     * later writeToParcel.
     */
    @Override
    public List<OrderTicketLine> getCompositionEntry() {
        return mCompositionEntry;
    }

    @Override
    public Integer getCourse() {
        return mCourse;
    }

    @Override
    public Boolean getGlobalTicket() {
        return mGlobalTicket;
    }

    @Override
    public String getIdOrderItem() {
        return mIdOrderItem;
    }

    @Override
    public String getMenuDescription() {
        return mMenuDescription;
    }

    @Override
    public OrderItem getMenuOrderItem() {
        return mMenuOrderItem;
    }

    @Override
    public String getNote() {
        return mNote;
    }

    @Override
    public List<OrderItemOptionValue> getOptionValues() {
        return mOptionValues;
    }

    @Override
    public Boolean getProd() {
        return mProd;
    }

    @Override
    public BigDecimal getQuantity() {
        return mQuantity;
    }

    @Override
    public Integer getRowNumber() {
        return mRowNumber;
    }

    @Override
    public Sku getSku() {
        return mSku;
    }

    @Override
    public BigDecimal getUnitQuantity() {
        return mUnitQuantity;
    }

    @Override
    public BigDecimal getWeight() {
        return mWeight;
    }

    /**
     * Keeps the given reference. A null list is kept and parcelled as -1, which is distinct from
     * an empty list written as 0.
     */
    @Override
    public OrderTicketLine setCompositionEntry(List<OrderTicketLine> compositionEntry) {
        mCompositionEntry = compositionEntry;
        return this;
    }

    @Override
    public OrderTicketLine setCourse(Integer course) {
        mCourse = course;
        return this;
    }

    @Override
    public OrderTicketLine setGlobalTicket(Boolean globalTicket) {
        mGlobalTicket = globalTicket;
        return this;
    }

    @Override
    public OrderTicketLine setIdOrderItem(String idOrderItem) {
        mIdOrderItem = idOrderItem;
        return this;
    }

    @Override
    public OrderTicketLine setMenuDescription(String menuDescription) {
        mMenuDescription = menuDescription;
        return this;
    }

    @Override
    public OrderTicketLine setMenuOrderItem(OrderItem menuOrderItem) {
        mMenuOrderItem = menuOrderItem;
        return this;
    }

    @Override
    public OrderTicketLine setNote(String note) {
        mNote = note;
        return this;
    }

    @Override
    public OrderTicketLine setOptionValues(List<OrderItemOptionValue> optionValues) {
        mOptionValues = optionValues;
        return this;
    }

    @Override
    public OrderTicketLine setProd(Boolean prod) {
        mProd = prod;
        return this;
    }

    /**
     * Stores the value unchanged. It goes into the Parcel through writeValue, and BigDecimal, not
     * being a Parcel-native type, is written there through Java serialization.
     */
    @Override
    public OrderTicketLine setQuantity(BigDecimal quantity) {
        mQuantity = quantity;
        return this;
    }

    @Override
    public OrderTicketLine setRowNumber(Integer rowNumber) {
        mRowNumber = rowNumber;
        return this;
    }

    @Override
    public OrderTicketLine setSku(Sku sku) {
        mSku = sku;
        return this;
    }

    @Override
    public OrderTicketLine setUnitQuantity(BigDecimal unitQuantity) {
        mUnitQuantity = unitQuantity;
        return this;
    }

    @Override
    public OrderTicketLine setWeight(BigDecimal weight) {
        mWeight = weight;
        return this;
    }

    /**
     * Assigns each argument straight to its field, with no checks or copies, so both list
     * arguments stay shared with the caller.
     */
    public OrderTicketLineImpl(String aIdOrderItem, Sku aSku, Integer aCourse, BigDecimal aQuantity, List<OrderItemOptionValue> aOptionValues, String aNote, Boolean aGlobalTicket, Boolean aProd, OrderItem aMenuOrderItem, String aMenuDescription, BigDecimal aWeight, List<OrderTicketLine> aCompositionEntry, BigDecimal aUnitQuantity, Integer aRowNumber) {
        super();
        mIdOrderItem = aIdOrderItem;
        mSku = aSku;
        mCourse = aCourse;
        mQuantity = aQuantity;
        mOptionValues = aOptionValues;
        mNote = aNote;
        mGlobalTicket = aGlobalTicket;
        mProd = aProd;
        mMenuOrderItem = aMenuOrderItem;
        mMenuDescription = aMenuDescription;
        mWeight = aWeight;
        mCompositionEntry = aCompositionEntry;
        mUnitQuantity = aUnitQuantity;
        mRowNumber = aRowNumber;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public OrderTicketLineImpl() {
        super();
    }

    /**
     * Returning 0 declares that there are no file descriptors in the written contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalar fields with writeValue and writes the two lists as counts followed by
     * elements. The Parcel constructor depends on this exact order.
     */
    public void writeToParcel(Parcel aDest, int flags) {
        aDest.writeValue(mIdOrderItem);
        aDest.writeValue(mSku);
        aDest.writeValue(mCourse);
        aDest.writeValue(mQuantity);
        // For example, three option values write 3 and then the three values, while a null list
        // writes only -1 and nothing follows it.
        if(mOptionValues!=null) {
            aDest.writeInt(mOptionValues.size());
            for(OrderItemOptionValue lOptionValue: mOptionValues) {
                aDest.writeValue(lOptionValue);
            }
        }else
        {
            aDest.writeInt(-1);
        }
        aDest.writeValue(mNote);
        aDest.writeValue(mGlobalTicket);
        aDest.writeValue(mProd);
        aDest.writeValue(mMenuOrderItem);
        aDest.writeValue(mMenuDescription);
        aDest.writeValue(mWeight);
        // Uses the same scheme for the nested lines. The count comes first so the reader knows how
        // many values to read before it reaches mUnitQuantity.
        if(mCompositionEntry!=null) {
            aDest.writeInt(mCompositionEntry.size());
            for(OrderTicketLine lOrderTicketLine: mCompositionEntry) {
                aDest.writeValue(lOrderTicketLine);
            }
        }else
        {
            aDest.writeInt(-1);
        }
        aDest.writeValue(mUnitQuantity);
        aDest.writeValue(mRowNumber);
    }

    /**
     * Mirrors writeToParcel step for step. If a field or list count were read out of turn, every
     * value after it would be misread or would fail its cast.
     */
    public OrderTicketLineImpl(Parcel in) {
        mIdOrderItem = (String) in.readValue(String.class.getClassLoader());
        mSku = (Sku) in.readValue(Sku.class.getClassLoader());
        mCourse = (Integer) in.readValue(Integer.class.getClassLoader());
        mQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // A count of 0 or more produces a LinkedList of that many values, even when the count is
        // zero, while -1 leaves mOptionValues null.
        int lOptionValuesSize = in.readInt();
        if(lOptionValuesSize>=0) {
            mOptionValues = new LinkedList<OrderItemOptionValue>();
            for(int i=0; i< lOptionValuesSize; i++) {
                mOptionValues.add((OrderItemOptionValue) in.readValue(OrderItemOptionValue.class.getClassLoader()));
            }
        }
        mNote = (String) in.readValue(String.class.getClassLoader());
        mGlobalTicket = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mProd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMenuOrderItem = (OrderItem) in.readValue(OrderItem.class.getClassLoader());
        mMenuDescription = (String) in.readValue(String.class.getClassLoader());
        mWeight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // The nested lines are rebuilt in the same way, and a count of -1 leaves mCompositionEntry
        // null.
        int lCompositionEntrySize = in.readInt();
        if(lCompositionEntrySize>=0) {
            mCompositionEntry = new LinkedList<OrderTicketLine>();
            for(int i=0; i< lCompositionEntrySize; i++) {
                // Each nested element is read with the OrderTicketLine class loader and cast to
                // that interface.
                mCompositionEntry.add((OrderTicketLine) in.readValue(OrderTicketLine.class.getClassLoader()));
            }
        }
        // These last two reads consume the values written after the composition list, so they must
        // stay after the loop above.
        mUnitQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        mRowNumber = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
