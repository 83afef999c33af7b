/*
 * Holds the data of an order ticket and carries it across Android Parcels. The ticket holds its
 * user, its lines grouped per course, a seat count, a printer id, several text info fields, the
 * table, code, note, workstation and ticket type. Values come in through the full constructor or
 * through setters that can be chained, and the getters hand back the stored references.
 * writeToParcel and the Parcel constructor must visit the fields in the same order, because a
 * Parcel stores no field names. CREATOR calls that constructor to rebuild a ticket on the
 * receiving side.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketType;

import java.util.LinkedList;
import java.util.List;

public class OrderTicketImpl implements OrderTicket {

    private User                    mUser;
    private List<LinePerCourse>     mLinesPerCourse;
    private Integer                 mSeatBusy;
    private Boolean                 mProd;
    private String                  mIdPrinter;
    private String                  mCustomerOrganizationInfo;
    private String                  mDeliveryInfo;
    private String                  mDeliveryDueDateInfo;
    private String                  mPaidInfo;
    private String                  mDeliveryChannelInfo;
    private String                  mTableName;
    private String                  mCode;
    private String                  mNote;
    private String                  mWorkstationName;
    private OrderTicketType         mOrderTicketType;

    /**
     * Android calls this to rebuild tickets from a Parcel. It is typed to the OrderTicket
     * interface, so readers get interface-typed objects and arrays, and newArray only allocates an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<OrderTicket> CREATOR = new Parcelable.Creator<OrderTicket>() {
        public OrderTicket createFromParcel(Parcel in) {
            return new OrderTicketImpl(in);
        }

        public OrderTicket[] newArray(int size) {
            return new OrderTicket[size];
        }
    };

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getCustomerOrganizationInfo() {
        return mCustomerOrganizationInfo;
    }

    @Override
    public String getDeliveryChannelInfo() {
        return mDeliveryChannelInfo;
    }

    @Override
    public String getDeliveryDueDateInfo() {
        return mDeliveryDueDateInfo;
    }

    @Override
    public String getDeliveryInfo() {
        return mDeliveryInfo;
    }

    @Override
    public String getIdPrinter() {
        return mIdPrinter;
    }

    /**
     * Returns the list object that was set or read, not a copy. Changes the caller makes to it
     * show up in this ticket and in anything later written to a Parcel.
     */
    @Override
    public List<LinePerCourse> getLinesPerCourse() {
        return mLinesPerCourse;
    }

    @Override
    public String getNote() {
        return mNote;
    }

    @Override
    public OrderTicketType getOrderTicketType() {
        return mOrderTicketType;
    }

    @Override
    public String getPaidInfo() {
        return mPaidInfo;
    }

    @Override
    public Boolean getProd() {
        return mProd;
    }

    @Override
    public Integer getSeatBusy() {
        return mSeatBusy;
    }

    @Override
    public String getTableName() {
        return mTableName;
    }

    @Override
    public User getUser() {
        return mUser;
    }

    @Override
    public String getWorkstationName() {
        return mWorkstationName;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * OrderTicketImpl().setCode(c).setTableName(t).
     */
    @Override
    public OrderTicket setCode(String code) {
        mCode = code;
        return this;
    }

    @Override
    public OrderTicket setCustomerOrganizationInfo(String customerOrganizationInfo) {
        mCustomerOrganizationInfo = customerOrganizationInfo;
        return this;
    }

    @Override
    public OrderTicket setDeliveryChannelInfo(String deliveryChannelInfo) {
        mDeliveryChannelInfo = deliveryChannelInfo;
        return this;
    }

    @Override
    public OrderTicket setDeliveryDueDateInfo(String deliveryDueDateInfo) {
        mDeliveryDueDateInfo = deliveryDueDateInfo;
        return this;
    }

    @Override
    public OrderTicket setDeliveryInfo(String deliveryInfo) {
        mDeliveryInfo = deliveryInfo;
        return this;
    }

    @Override
    public OrderTicket setIdPrinter(String idPrinter) {
        mIdPrinter = idPrinter;
        return this;
    }

    /**
     * Keeps the reference exactly as given. A null list is kept too and is later parcelled as the
     * -1 marker, which is distinct from an empty list.
     */
    @Override
    public OrderTicket setLinesPerCourse(List<LinePerCourse> linesPerCourse) {
        mLinesPerCourse = linesPerCourse;
        return this;
    }

    @Override
    public OrderTicket setNote(String note) {
        mNote = note;
        return this;
    }

    @Override
    public OrderTicket setOrderTicketType(OrderTicketType orderTicketType) {
        mOrderTicketType = orderTicketType;
        return this;
    }

    @Override
    public OrderTicket setPaidInfo(String paidInfo) {
        mPaidInfo = paidInfo;
        return this;
    }

    @Override
    public OrderTicket setProd(Boolean prod) {
        mProd = prod;
        return this;
    }

    @Override
    public OrderTicket setSeatBusy(Integer seatBusy) {
        mSeatBusy = seatBusy;
        return this;
    }

    @Override
    public OrderTicket setTableName(String tableName) {
        mTableName = tableName;
        return this;
    }

    @Override
    public OrderTicket setUser(User user) {
        mUser = user;
        return this;
    }

    @Override
    public OrderTicket setWorkstationName(String workstationName) {
        mWorkstationName = workstationName;
        return this;
    }

    /**
     * Assigns each argument straight to its field, with no null checks or copies, so the list
     * argument stays shared with the caller.
     */
    public OrderTicketImpl(User aUser, List<LinePerCourse> aLinesPerCourse, Integer aSeatBusy, Boolean aProd, String aIdPrinter, String aCustomerOrganizationInfo, String aDeliveryInfo, String aDeliveryDueDateInfo, String aPaidInfo, String aDeliveryChannelInfo, String aTableName, String aCode, String aNote, String aWorkstationName, OrderTicketType aOrderTicketType) {
        super();
        mUser = aUser;
        mLinesPerCourse = aLinesPerCourse;
        mSeatBusy = aSeatBusy;
        mProd = aProd;
        mIdPrinter = aIdPrinter;
        mCustomerOrganizationInfo = aCustomerOrganizationInfo;
        mDeliveryInfo = aDeliveryInfo;
        mDeliveryDueDateInfo = aDeliveryDueDateInfo;
        mPaidInfo = aPaidInfo;
        mDeliveryChannelInfo = aDeliveryChannelInfo;
        mTableName = aTableName;
        mCode = aCode;
        mNote = aNote;
        mWorkstationName = aWorkstationName;
        mOrderTicketType = aOrderTicketType;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public OrderTicketImpl() {
        super();
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one. If a
     * field is added, removed or moved here without the same change there, every later read lands
     * on the wrong value.
     */
    public void writeToParcel(Parcel aDest, int flags) {
        // writeValue records a type tag in front of each value, which lets a null value be written
        // and read back as null.
        aDest.writeValue(mUser);
        // The list goes out as a count followed by each element, and a null list writes -1
        // instead. For example, two lines write 2 and then both lines, an empty list writes only
        // 0, and null writes -1.
        if(mLinesPerCourse!=null) {
            aDest.writeInt(mLinesPerCourse.size());
            for(LinePerCourse lLinePerCourse: mLinesPerCourse) {
                aDest.writeValue(lLinePerCourse);
            }
        }else
        {
            aDest.writeInt(-1);
        }
        // From here on, every field is written with writeValue, so nulls survive the round trip.
        aDest.writeValue(mSeatBusy);
        aDest.writeValue(mProd);
        aDest.writeValue(mIdPrinter);
        aDest.writeValue(mCustomerOrganizationInfo);
        aDest.writeValue(mDeliveryInfo);
        aDest.writeValue(mDeliveryDueDateInfo);
        aDest.writeValue(mPaidInfo);
        aDest.writeValue(mDeliveryChannelInfo);
        aDest.writeValue(mTableName);
        aDest.writeValue(mCode);
        aDest.writeValue(mNote);
        aDest.writeValue(mWorkstationName);
        aDest.writeValue(mOrderTicketType);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Any mismatch misreads every
     * field after the point where the orders differ.
     */
    public OrderTicketImpl(Parcel in) {
        mUser = (User) in.readValue(User.class.getClassLoader());
        // A size of 0 or more rebuilds the list, even an empty one, while -1 leaves
        // mLinesPerCourse null. Whatever kind of list was written, the rebuilt one is always a
        // LinkedList.
        int lLinesPerCourseSize = in.readInt();
        if(lLinesPerCourseSize>=0) {
            mLinesPerCourse = new LinkedList<LinePerCourse>();
            for(int i=0; i< lLinesPerCourseSize; i++) {
                // Each element is read with the LinePerCourse class loader, so its class can be
                // resolved while unparcelling.
                mLinesPerCourse.add((LinePerCourse) in.readValue(LinePerCourse.class.getClassLoader()));
            }
        }
        mSeatBusy = (Integer) in.readValue(Integer.class.getClassLoader());
        mProd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIdPrinter = (String) in.readValue(String.class.getClassLoader());
        mCustomerOrganizationInfo = (String) in.readValue(String.class.getClassLoader());
        mDeliveryInfo = (String) in.readValue(String.class.getClassLoader());
        mDeliveryDueDateInfo = (String) in.readValue(String.class.getClassLoader());
        mPaidInfo = (String) in.readValue(String.class.getClassLoader());
        mDeliveryChannelInfo = (String) in.readValue(String.class.getClassLoader());
        mTableName = (String) in.readValue(String.class.getClassLoader());
        mCode = (String) in.readValue(String.class.getClassLoader());
        mNote = (String) in.readValue(String.class.getClassLoader());
        mWorkstationName = (String) in.readValue(String.class.getClassLoader());
        mOrderTicketType = (OrderTicketType) in.readValue(OrderTicketType.class.getClassLoader());
    }
}
