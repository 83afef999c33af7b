/*
 * Holds one order's header data (table, seats, user, cover charge, opening and last-service times,
 * statuses, note, amount, course counters and sales mode) as mutable fields, with no list of order
 * items. Each field has a getter and a chaining setter, and both carry a JSONElement annotation
 * with the same name and type; the two Date fields are also marked as timestamps. The same fifteen
 * fields travel through an Android Parcel. writeToParcel writes them in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No field is
 * validated or defaulted, so a null in any field stays null.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.risto.entity.OrderWithoutOrderItem;

import java.math.BigDecimal;
import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class OrderWithoutOrderItemImpl implements OrderWithoutOrderItem {

    /**
     * Every field is a reference or boxed type. Each one starts as null and may still be null when
     * it is read, serialized or parcelled.
     */
    private String mId;
    private String mIdTable;
    private Integer mSeatsBusy;
    private String mIdUser;
    private String mIdCoverCharge;
    /**
     * The Date fields hold the caller's instance as given. The getters return that same object, so
     * changing it from outside also changes this order.
     */
    private Date mOpeningTime;
    private Date mLastServiceTime;
    private String mStatus;
    private String mOrderTicketStatus;
    private String mNote;
    /**
     * The amount is kept as a BigDecimal exactly as supplied. This class applies no rounding or
     * scale change.
     */
    private BigDecimal mAmount;
    /**
     * The three course counters are stored independently of each other. Nothing here keeps
     * currentCourse or waitCourse within maxCourse, or requires them to be non-negative.
     */
    private Integer mMaxCourse;
    private Integer mCurrentCourse;
    private Integer mWaitCourse;
    private String mIdSalesMode;

    /**
     * Leaves every field null, so an instance built this way is filled in through the setters.
     */
    public OrderWithoutOrderItemImpl() {
    }

    /**
     * Assigns each argument unchanged to the field of the same name. Many neighbouring parameters
     * share the types String or Integer, so swapping two of them still compiles but silently
     * stores the values in the wrong fields.
     */
    public OrderWithoutOrderItemImpl(String id, String idTable, Integer seatsBusy, String idUser, String idCoverCharge, Date openingTime, Date lastServiceTime, String status, String orderTicketStatus, String note, BigDecimal amount, Integer maxCourse, Integer currentCourse, Integer waitCourse, String idSalesMode) {
        super();
        this.mId = id;
        this.mIdTable = idTable;
        this.mSeatsBusy = seatsBusy;
        this.mIdUser = idUser;
        this.mIdCoverCharge = idCoverCharge;
        this.mOpeningTime = openingTime;
        this.mLastServiceTime = lastServiceTime;
        this.mStatus = status;
        this.mOrderTicketStatus = orderTicketStatus;
        this.mNote = note;
        this.mAmount = amount;
        this.mMaxCourse = maxCourse;
        this.mCurrentCourse = currentCourse;
        this.mWaitCourse = waitCourse;
        this.mIdSalesMode = idSalesMode;
    }

    /**
     * Returns the stored id, which may be null. The JSONElement annotation here matches the one on
     * setId.
     */
    @JSONElement(name = "id", type = String.class)
    @Override
    public String getId() {
        return mId;
    }

    /**
     * The setters return this so calls can be chained, for example new
     * OrderWithoutOrderItemImpl().setId(a).setIdTable(b). They accept null and overwrite the field
     * without any check.
     */
    @Override
    @JSONElement(name = "id", type = String.class)
    public OrderWithoutOrderItem setId(String id) {
        this.mId = id;
        return this;
    }

    @Override
    @JSONElement(name = "idTable", type = String.class)
    public String getIdTable() {
        return mIdTable;
    }

    @Override
    @JSONElement(name = "idTable", type = String.class)
    public OrderWithoutOrderItem setIdTable(String idTable) {
        this.mIdTable = idTable;
        return this;
    }

    @Override
    @JSONElement(name = "seatsBusy", type = Integer.class)
    public Integer getSeatsBusy() {
        return mSeatsBusy;
    }

    @Override
    @JSONElement(name = "seatsBusy", type = Integer.class)
    public OrderWithoutOrderItem setSeatsBusy(Integer seatsBusy) {
        this.mSeatsBusy = seatsBusy;
        return this;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public String getIdUser() {
        return mIdUser;
    }

    @Override
    @JSONElement(name = "idUser", type = String.class)
    public OrderWithoutOrderItem setIdUser(String idUser) {
        this.mIdUser = idUser;
        return this;
    }

    @Override
    @JSONElement(name = "idCoverCharge", type = String.class)
    public String getIdCoverCharge() {
        return mIdCoverCharge;
    }

    @Override
    @JSONElement(name = "idCoverCharge", type = String.class)
    public OrderWithoutOrderItem setIdCoverCharge(String idCoverCharge) {
        this.mIdCoverCharge = idCoverCharge;
        return this;
    }

    /**
     * DateType.TIMESTAMP appears on both the getter and the setter, so openingTime keeps the same
     * date form when read and when written.
     */
    @Override
    @JSONElement(name = "openingTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getOpeningTime() {
        return mOpeningTime;
    }

    @Override
    @JSONElement(name = "openingTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public OrderWithoutOrderItem setOpeningTime(Date openingTime) {
        this.mOpeningTime = openingTime;
        return this;
    }

    @Override
    @JSONElement(name = "lastServiceTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public Date getLastServiceTime() {
        return mLastServiceTime;
    }

    /**
     * Both lastServiceTime accessors use the same timestamp date type as openingTime.
     */
    @Override
    @JSONElement(name = "lastServiceTime", type = Date.class, dateType = DateType.TIMESTAMP)
    public OrderWithoutOrderItem setLastServiceTime(Date lastServiceTime) {
        this.mLastServiceTime = lastServiceTime;
        return this;
    }

    @Override
    @JSONElement(name = "status", type = String.class)
    public String getStatus() {
        return mStatus;
    }

    @Override
    @JSONElement(name = "status", type = String.class)
    public OrderWithoutOrderItem setStatus(String status) {
        this.mStatus = status;
        return this;
    }

    @Override
    @JSONElement(name = "orderTicketStatus", type = String.class)
    public String getOrderTicketStatus() {
        return mOrderTicketStatus;
    }

    @Override
    @JSONElement(name = "orderTicketStatus", type = String.class)
    public OrderWithoutOrderItem setOrderTicketStatus(String orderTicketStatus) {
        this.mOrderTicketStatus = orderTicketStatus;
        return this;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public String getNote() {
        return mNote;
    }

    @Override
    @JSONElement(name = "note", type = String.class)
    public OrderWithoutOrderItem setNote(String note) {
        this.mNote = note;
        return this;
    }

    /**
     * BigDecimal is the JSON type here on both the getter and the setter, so the amount stays a
     * decimal instead of being treated as a floating-point number.
     */
    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public BigDecimal getAmount() {
        return mAmount;
    }

    @Override
    @JSONElement(name = "amount", type = BigDecimal.class)
    public OrderWithoutOrderItem setAmount(BigDecimal amount) {
        this.mAmount = amount;
        return this;
    }

    @Override
    @JSONElement(name = "maxCourse", type = Integer.class)
    public Integer getMaxCourse() {
        return mMaxCourse;
    }

    @Override
    @JSONElement(name = "maxCourse", type = Integer.class)
    public OrderWithoutOrderItem setMaxCourse(Integer maxCourse) {
        this.mMaxCourse = maxCourse;
        return this;
    }

    @Override
    @JSONElement(name = "currentCourse", type = Integer.class)
    public Integer getCurrentCourse() {
        return mCurrentCourse;
    }

    @Override
    @JSONElement(name = "currentCourse", type = Integer.class)
    public OrderWithoutOrderItem setCurrentCourse(Integer currentCourse) {
        this.mCurrentCourse = currentCourse;
        return this;
    }

    @Override
    @JSONElement(name = "waitCourse", type = Integer.class)
    public Integer getWaitCourse() {
        return mWaitCourse;
    }

    @Override
    @JSONElement(name = "waitCourse", type = Integer.class)
    public OrderWithoutOrderItem setWaitCourse(Integer waitCourse) {
        this.mWaitCourse = waitCourse;
        return this;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public String getIdSalesMode() {
        return mIdSalesMode;
    }

    @Override
    @JSONElement(name = "idSalesMode", type = String.class)
    public OrderWithoutOrderItem setIdSalesMode(String idSalesMode) {
        this.mIdSalesMode = idSalesMode;
        return this;
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Writes each field with writeValue, which puts a type tag before the value. Because of that
     * tag, nulls and boxed Integers round-trip, and Date and BigDecimal go through the
     * Serializable path. This sequence is the parcel layout and must match the Parcel constructor
     * exactly: adding or moving a field in only one of the two shifts every later read. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mId);
        out.writeValue(mIdTable);
        out.writeValue(mSeatsBusy);
        out.writeValue(mIdUser);
        out.writeValue(mIdCoverCharge);
        out.writeValue(mOpeningTime);
        out.writeValue(mLastServiceTime);
        out.writeValue(mStatus);
        out.writeValue(mOrderTicketStatus);
        out.writeValue(mNote);
        out.writeValue(mAmount);
        out.writeValue(mMaxCourse);
        out.writeValue(mCurrentCourse);
        out.writeValue(mWaitCourse);
        out.writeValue(mIdSalesMode);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested length.
     */
    public static final Parcelable.Creator<OrderWithoutOrderItem> CREATOR = new Parcelable.Creator<OrderWithoutOrderItem>() {
        public OrderWithoutOrderItem createFromParcel(Parcel in) {
            return new OrderWithoutOrderItemImpl(in);
        }

        public OrderWithoutOrderItem[] newArray(int size) {
            return (new OrderWithoutOrderItem[size]);
        }
    }
    ;

    /**
     * Reads the fifteen values back in the order writeToParcel wrote them and casts each to its
     * field type. If a slot holds a value of another type, for example because the two orders no
     * longer match, the cast throws ClassCastException.
     */
    public OrderWithoutOrderItemImpl(Parcel in) {
        this.mId = ((String) in.readValue((String.class.getClassLoader())));
        this.mIdTable = ((String) in.readValue((String.class.getClassLoader())));
        this.mSeatsBusy = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.mIdUser = ((String) in.readValue((String.class.getClassLoader())));
        this.mIdCoverCharge = ((String) in.readValue((String.class.getClassLoader())));
        this.mOpeningTime = ((Date) in.readValue((Date.class.getClassLoader())));
        this.mLastServiceTime = ((Date) in.readValue((Date.class.getClassLoader())));
        this.mStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.mOrderTicketStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.mNote = ((String) in.readValue((String.class.getClassLoader())));
        this.mAmount = ((BigDecimal) in.readValue((BigDecimal.class.getClassLoader())));
        this.mMaxCourse = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.mCurrentCourse = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.mWaitCourse = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.mIdSalesMode = ((String) in.readValue((String.class.getClassLoader())));
    }

}
