/*
 * Holds a DAOOrder's 34 own values on top of the sync state kept by DAOSynchronizedEntityImpl and
 * exposes them through final getters. Parcelling runs in two layers: writeToParcel lets the
 * superclass write first and then writes the 34 values, while CREATOR calls the Parcel constructor
 * so the superclass reads its part, then reads the 34 values in the same order. The full
 * constructor, the reads and the writes all share one order, and that order must be kept when a
 * value is added or moved.
 */
package com.torvifen.fenlevia.dal.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.risto.entity.DAOOrder;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOOrderImpl extends DAOSynchronizedEntityImpl implements DAOOrder {
    /**
     * Reads the 34 own values only after new DAOOrderImpl(in) has let the superclass take the
     * leading part of the parcel. Each cast must name the type that the matching writeValue
     * stored, because a mismatch between two non-null values throws ClassCastException.
     */
    public static final Parcelable.Creator<DAOOrder> CREATOR = new Parcelable.Creator<DAOOrder>() {
        @Override
        public final DAOOrder createFromParcel(Parcel in) {
            DAOOrderImpl instance = new DAOOrderImpl(in);
            // Load instance fields.
            instance.id = (String)in.readValue(String.class.getClassLoader());
            // seatsBusy and currentCourse are Integers. readValue returns null for a value written
            // as null, and the cast keeps it null, so an unset number comes back as null rather
            // than zero.
            instance.seatsBusy = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.currentCourse = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idUser = (String)in.readValue(String.class.getClassLoader());
            instance.openingTime = (java.util.Date)in.readValue(java.util.Date.class.getClassLoader());
            instance.lastServiceTime = (java.util.Date)in.readValue(java.util.Date.class.getClassLoader());
            instance.status = (String)in.readValue(String.class.getClassLoader());
            instance.orderTicketStatus = (String)in.readValue(String.class.getClassLoader());
            instance.note = (String)in.readValue(String.class.getClassLoader());
            // amount, and further down paidAmount, variation and percentageVariation, are
            // BigDecimals that writeValue stores through its Serializable path, which keeps the
            // scale; for example, 2.50 comes back as 2.50, not 2.5.
            instance.amount = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.maxCourse = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idCoverCharge = (String)in.readValue(String.class.getClassLoader());
            instance.idTable = (String)in.readValue(String.class.getClassLoader());
            instance.waitCourse = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.tranches = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.paidCovers = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.paidTranches = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idOrderSummary = (String)in.readValue(String.class.getClassLoader());
            instance.paidAmount = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.idSalesMode = (String)in.readValue(String.class.getClassLoader());
            instance.nextMenuNumber = (Integer)in.readValue(Integer.class.getClassLoader());
            instance.idOrderLock = (String)in.readValue(String.class.getClassLoader());
            instance.idCollectorUser = (String)in.readValue(String.class.getClassLoader());
            instance.code = (String)in.readValue(String.class.getClassLoader());
            instance.paymentEmail = (String)in.readValue(String.class.getClassLoader());
            instance.paymentDocumentType = (String)in.readValue(String.class.getClassLoader());
            // postponedProduction is a Boolean box, so all three of its states (true, false and
            // null) survive the round trip.
            instance.postponedProduction = (Boolean)in.readValue(Boolean.class.getClassLoader());
            instance.variation = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            // variationType sits between variation and percentageVariation here, while
            // DAOOrderItemImpl reads it after percentageVariation, so lines copied between the two
            // classes need reordering.
            instance.variationType = (DAOVariationType)in.readValue(DAOVariationType.class.getClassLoader());
            instance.percentageVariation = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
            instance.idPresetVariation = (String)in.readValue(String.class.getClassLoader());
            instance.idReservation = (String)in.readValue(String.class.getClassLoader());
            instance.idCustomer = (String)in.readValue(String.class.getClassLoader());
            // idOrganization is the 34th and last own value. A new field must be added at the same
            // position here and in writeToParcel.
            instance.idOrganization = (String)in.readValue(String.class.getClassLoader());
            // Return instance.
            return instance;
        }

        // Android calls this when it reads arrays of these objects. The slots start null and are
        // filled by createFromParcel.
        @Override
        public final DAOOrder[] newArray(int size) {
            return new DAOOrder[size];
        }
    };

    /**
     * Every field is public and boxed, so each may be null and any code may assign it directly, as
     * CREATOR does. The getters return the values exactly as stored.
     */
    public String id;
    public Integer seatsBusy;
    public Integer currentCourse;
    public String idUser;
    public Date openingTime;
    public Date lastServiceTime;
    public String status;
    public String orderTicketStatus;
    public String note;
    public BigDecimal amount;
    public Integer maxCourse;
    public String idCoverCharge;
    public String idTable;
    public Integer waitCourse;
    public Integer tranches;
    public Integer paidCovers;
    public Integer paidTranches;
    public String idOrderSummary;
    public BigDecimal paidAmount;
    public String idSalesMode;
    public Integer nextMenuNumber;
    public String idOrderLock;
    public String idCollectorUser;
    public String code;
    public String paymentEmail;
    public String paymentDocumentType;
    public Boolean postponedProduction;
    public BigDecimal variation;
    public DAOVariationType variationType;
    public BigDecimal percentageVariation;
    public String idPresetVariation;
    public String idReservation;
    public String idCustomer;
    public String idOrganization;

    /**
     * Leaves all 34 own fields null.
     */
    public DAOOrderImpl() {

    }

    /**
     * Hands the parcel to the superclass only. The own fields stay null until CREATOR reads them,
     * so this constructor gives a complete object only when called through CREATOR.
     */
    public DAOOrderImpl(Parcel in) {
        super(in);
    }

    /**
     * Takes 37 arguments: the 34 own values in parcel order, followed by syncId, syncTime and
     * syncUpdate, which go to the superclass. Values are stored unchecked, so nulls and negative
     * counts pass through. Neighbouring String parameters such as status, orderTicketStatus and
     * note can be swapped at a call site without a compile error.
     */
    public DAOOrderImpl(String id, Integer seatsBusy, Integer currentCourse, String idUser, Date openingTime, Date lastServiceTime, String status, String orderTicketStatus, String note, BigDecimal amount, Integer maxCourse, String idCoverCharge, String idTable, Integer waitCourse, Integer tranches, Integer paidCovers, Integer paidTranches, String idOrderSummary, BigDecimal paidAmount, String idSalesMode, Integer nextMenuNumber, String idOrderLock, String idCollectorUser, String code, String paymentEmail, String paymentDocumentType, Boolean postponedProduction, BigDecimal variation, DAOVariationType variationType, BigDecimal percentageVariation, String idPresetVariation, String idReservation, String idCustomer, String idOrganization, Long syncId, Date syncTime, Boolean syncUpdate) {
        super(syncId, syncTime, syncUpdate);
        this.id = id;
        this.seatsBusy = seatsBusy;
        this.currentCourse = currentCourse;
        this.idUser = idUser;
        this.openingTime = openingTime;
        this.lastServiceTime = lastServiceTime;
        this.status = status;
        this.orderTicketStatus = orderTicketStatus;
        this.note = note;
        this.amount = amount;
        this.maxCourse = maxCourse;
        this.idCoverCharge = idCoverCharge;
        this.idTable = idTable;
        this.waitCourse = waitCourse;
        this.tranches = tranches;
        this.paidCovers = paidCovers;
        this.paidTranches = paidTranches;
        this.idOrderSummary = idOrderSummary;
        this.paidAmount = paidAmount;
        this.idSalesMode = idSalesMode;
        this.nextMenuNumber = nextMenuNumber;
        this.idOrderLock = idOrderLock;
        this.idCollectorUser = idCollectorUser;
        this.code = code;
        this.paymentEmail = paymentEmail;
        this.paymentDocumentType = paymentDocumentType;
        this.postponedProduction = postponedProduction;
        this.variation = variation;
        this.variationType = variationType;
        this.percentageVariation = percentageVariation;
        this.idPresetVariation = idPresetVariation;
        this.idReservation = idReservation;
        this.idCustomer = idCustomer;
        this.idOrganization = idOrganization;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final Integer getSeatsBusy() {
        return seatsBusy;
    }

    @Override
    public final Integer getCurrentCourse() {
        return currentCourse;
    }

    @Override
    public final String getIdUser() {
        return idUser;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes the returned Date
     * changes this object too; lastServiceTime behaves the same way.
     */
    @Override
    public final Date getOpeningTime() {
        return openingTime;
    }

    @Override
    public final Date getLastServiceTime() {
        return lastServiceTime;
    }

    @Override
    public final String getStatus() {
        return status;
    }

    @Override
    public final String getOrderTicketStatus() {
        return orderTicketStatus;
    }

    @Override
    public final String getNote() {
        return note;
    }

    @Override
    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public final Integer getMaxCourse() {
        return maxCourse;
    }

    @Override
    public final String getIdCoverCharge() {
        return idCoverCharge;
    }

    @Override
    public final String getIdTable() {
        return idTable;
    }

    @Override
    public final Integer getWaitCourse() {
        return waitCourse;
    }

    @Override
    public final Integer getTranches() {
        return tranches;
    }

    @Override
    public final Integer getPaidCovers() {
        return paidCovers;
    }

    @Override
    public final Integer getPaidTranches() {
        return paidTranches;
    }

    @Override
    public final String getIdOrderSummary() {
        return idOrderSummary;
    }

    /**
     * Returns the BigDecimal with its stored scale, so equals tells 5.0 and 5.00 apart while
     * compareTo treats them as equal.
     */
    @Override
    public final BigDecimal getPaidAmount() {
        return paidAmount;
    }

    @Override
    public final String getIdSalesMode() {
        return idSalesMode;
    }

    @Override
    public final Integer getNextMenuNumber() {
        return nextMenuNumber;
    }

    @Override
    public final String getIdOrderLock() {
        return idOrderLock;
    }

    @Override
    public final String getIdCollectorUser() {
        return idCollectorUser;
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getPaymentEmail() {
        return paymentEmail;
    }

    @Override
    public final String getPaymentDocumentType() {
        return paymentDocumentType;
    }

    /**
     * May return null, and unboxing that result straight into a boolean throws
     * NullPointerException.
     */
    @Override
    public final Boolean getPostponedProduction() {
        return postponedProduction;
    }

    @Override
    public final BigDecimal getVariation() {
        return variation;
    }

    @Override
    public final DAOVariationType getVariationType() {
        return variationType;
    }

    @Override
    public final BigDecimal getPercentageVariation() {
        return percentageVariation;
    }

    @Override
    public final String getIdPresetVariation() {
        return idPresetVariation;
    }

    @Override
    public final String getIdReservation() {
        return idReservation;
    }

    @Override
    public final String getIdCustomer() {
        return idCustomer;
    }

    @Override
    public final String getIdOrganization() {
        return idOrganization;
    }

    /**
     * The superclass part must be written first, because the Parcel constructor gives the parcel
     * to the superclass before CREATOR reads any own value. flags is passed on to the superclass
     * and not used otherwise.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(this.id);
        // seatsBusy is the second own value, and the second cast in CREATOR reads it back; a count
        // of 4 returns as Integer 4, and a null returns as null.
        out.writeValue(this.seatsBusy);
        out.writeValue(this.currentCourse);
        out.writeValue(this.idUser);
        out.writeValue(this.openingTime);
        out.writeValue(this.lastServiceTime);
        out.writeValue(this.status);
        out.writeValue(this.orderTicketStatus);
        out.writeValue(this.note);
        out.writeValue(this.amount);
        out.writeValue(this.maxCourse);
        out.writeValue(this.idCoverCharge);
        out.writeValue(this.idTable);
        out.writeValue(this.waitCourse);
        out.writeValue(this.tranches);
        out.writeValue(this.paidCovers);
        out.writeValue(this.paidTranches);
        out.writeValue(this.idOrderSummary);
        out.writeValue(this.paidAmount);
        out.writeValue(this.idSalesMode);
        out.writeValue(this.nextMenuNumber);
        out.writeValue(this.idOrderLock);
        out.writeValue(this.idCollectorUser);
        out.writeValue(this.code);
        out.writeValue(this.paymentEmail);
        out.writeValue(this.paymentDocumentType);
        out.writeValue(this.postponedProduction);
        out.writeValue(this.variation);
        out.writeValue(this.variationType);
        out.writeValue(this.percentageVariation);
        out.writeValue(this.idPresetVariation);
        out.writeValue(this.idReservation);
        out.writeValue(this.idCustomer);
        // This is the last own value. A value written after it without a matching read in CREATOR
        // would stay unread, and anything read next from the same parcel would start at that
        // leftover.
        out.writeValue(this.idOrganization);
    }

    /**
     * Zero declares that no file descriptors are among the parcelled values.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}
