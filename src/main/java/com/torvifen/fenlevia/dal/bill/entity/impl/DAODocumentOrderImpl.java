/*
 * Holds an order record as thirty public fields that are assigned directly and exposes all but
 * documentNumbering through the DAODocumentOrder getters. It copies the record through an Android
 * Parcel. writeToParcel writes the thirty values in one fixed sequence with writeValue. CREATOR
 * creates an empty instance and reads that sequence back with readValue, casting each entry to the
 * type of its field. That sequence, not the declaration order, defines the parcel layout, so the
 * two methods must change together. Enums, Dates and the nested numbering object each go through
 * whatever path writeValue picks for their runtime type.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAODocumentOrder;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAODeliveryMode;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalChannel;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOExternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOPrepaymentStatus;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;

import java.util.Date;

/**
 * @see DAODocumentOrder
 */
public class DAODocumentOrderImpl implements DAODocumentOrder {

    @NonNull
    public String id;

    @Nullable
    public String idBill;

    /**
     * If this enum type does not implement Parcelable, writeValue falls back to Java
     * serialization, which records the constant by name. Reordering the enum's constants then
     * changes nothing that is read back, while a renamed constant can no longer be matched. The
     * same holds for the other enum fields.
     */
    @Nullable
    public DAOExternalChannel externalChannel;

    @Nullable
    public DAOOrderInternalWorkflowStatus internalWorkflowStatus;

    @Nullable
    public DAOExternalWorkflowStatus externalWorkflowStatus;

    @Nullable
    public DAOOrderStatus status;

    @Nullable
    public Long number;

    @Nullable
    public String idDocumentNumbering;

    /**
     * A Date goes through writeValue's Serializable path, so the reader gets a new Date with the
     * same time, not the same instance. Changing one afterwards leaves the other as it was.
     */
    @Nullable
    public Date dueDate;

    @Nullable
    public Date dueDatetime;

    @Nullable
    public DAODeliveryMode deliveryMode;

    @Nullable
    public String destinationStreet;

    @Nullable
    public String destinationCountry;

    @Nullable
    public String destinationCity;

    @Nullable
    public String destinationZipcode;

    @Nullable
    public String destinationDistrict;

    @Nullable
    public String transportNote;

    /**
     * Boxed, so null, true and false all survive a parcel round trip as distinct values. The same
     * holds for read and movedToTable.
     */
    @Nullable
    public Boolean prepay;

    @Nullable
    public String prepaymentType;

    @Nullable
    public DAOPrepaymentStatus prepaymentStatus;

    @Nullable
    public String prepaymentTransactionId;

    /**
     * Kept as a whole object next to its id in idDocumentNumbering. Nothing in this class keeps
     * the two in step, and no getter here returns this field, though it is parceled in slot
     * twenty-two.
     */
    @Nullable
    public DAODocumentNumbering documentNumbering;

    @Nullable
    public String rejectionReason;

    @Nullable
    public String otherDeliveryDestination;

    @Nullable
    public String idTable;

    /**
     * null means unset, which is distinct from false when the parcel is read back.
     */
    @Nullable
    public Boolean read;

    @Nullable
    public String deliveryChannel;

    @Nullable
    public String code;

    @Nullable
    public String phoneNumber;

    @Nullable
    public Boolean movedToTable;


    /**
     * Leaves all thirty fields null. createFromParcel relies on this and assigns each one.
     */
    public DAODocumentOrderImpl() {
        // empty
    }

    // Same as the no-argument constructor; the argument is ignored.
    public DAODocumentOrderImpl(int i) {
        // empty
    }

    // region DAODocumentOrder

    @Override
    @NonNull
    public String getId() {
        // Returns the field as assigned, which is null on an instance only built by a constructor.
        return this.id;
    }

    @Nullable
    @Override
    public String getIdBill() {
        return this.idBill;
    }

    @Nullable
    @Override
    public DAOExternalChannel getExternalChannel() {
        return this.externalChannel;
    }

    @Nullable
    @Override
    public DAOOrderInternalWorkflowStatus getInternalWorkflowStatus() {
        return this.internalWorkflowStatus;
    }

    @Nullable
    @Override
    public DAOExternalWorkflowStatus getExternalWorkflowStatus() {
        return this.externalWorkflowStatus;
    }

    @Nullable
    @Override
    public DAOOrderStatus getStatus() {
        return this.status;
    }

    @Nullable
    @Override
    public Long getNumber() {
        return this.number;
    }

    @Nullable
    @Override
    public String getIdDocumentNumbering() {
        return this.idDocumentNumbering;
    }

    @Nullable
    @Override
    public Date getDueDate() {
        // Returns the stored Date itself. Date is mutable, so a caller that changes the returned
        // object changes this record's dueDate too. getDueDatetime behaves the same way.
        return this.dueDate;
    }

    @Nullable
    @Override
    public Date getDueDatetime() {
        return this.dueDatetime;
    }

    @Nullable
    @Override
    public DAODeliveryMode getDeliveryMode() {
        return this.deliveryMode;
    }

    @Nullable
    @Override
    public String getDestinationStreet() {
        return this.destinationStreet;
    }

    @Nullable
    @Override
    public String getDestinationCountry() {
        return this.destinationCountry;
    }

    @Nullable
    @Override
    public String getDestinationCity() {
        return this.destinationCity;
    }

    @Nullable
    @Override
    public String getDestinationZipcode() {
        return this.destinationZipcode;
    }

    @Nullable
    @Override
    public String getDestinationDistrict() {
        return this.destinationDistrict;
    }

    @Nullable
    @Override
    public String getTransportNote() {
        return this.transportNote;
    }

    @Nullable
    @Override
    public Boolean getPrepay() {
        return this.prepay;
    }

    @Nullable
    @Override
    public String getPrepaymentType() {
        return this.prepaymentType;
    }

    @Nullable
    @Override
    public DAOPrepaymentStatus getPrepaymentStatus() {
        return this.prepaymentStatus;
    }

    @Nullable
    @Override
    public String getPrepaymentTransactionId() {
        return this.prepaymentTransactionId;
    }

    @Nullable
    @Override
    public String getRejectionReason() {
        return this.rejectionReason;
    }

    @Nullable
    @Override
    public String getOtherDeliveryDestination() {
        // Returns the raw string as stored. No relation to the destination fields is enforced
        // here.
        return this.otherDeliveryDestination;
    }

    @Nullable
    @Override
    public String getIdTable() {
        return this.idTable;
    }

    @Nullable
    @Override
    public Boolean getRead() {
        return this.read;
    }

    @Nullable
    @Override
    public String getDeliveryChannel() {
        return this.deliveryChannel;
    }

    @Nullable
    @Override
    public String getCode() {
        return this.code;
    }

    @Nullable
    @Override
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Nullable
    @Override
    public Boolean getMovedToTable() {
        return this.movedToTable;
    }

    // endregion

    // region Parcelable
    @Override
    public int describeContents() {
        // Zero: no special objects such as file descriptors are reported for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only position maps a value to a field, and createFromParcel reads the thirty entries in
        // exactly this order. Moving one write shifts every later slot, so casts there either
        // throw ClassCastException or, where types coincide, fill the wrong field.
        dest.writeValue(this.id);
        dest.writeValue(this.idBill);
        dest.writeValue(this.externalChannel);
        dest.writeValue(this.internalWorkflowStatus);
        dest.writeValue(this.externalWorkflowStatus);
        dest.writeValue(this.status);
        dest.writeValue(this.number);
        dest.writeValue(this.idDocumentNumbering);
        // dueDate and dueDatetime are both Dates, so swapping them here alone would go unnoticed
        // by the reader's casts.
        dest.writeValue(this.dueDate);
        dest.writeValue(this.dueDatetime);
        dest.writeValue(this.deliveryMode);
        dest.writeValue(this.destinationStreet);
        dest.writeValue(this.destinationCountry);
        dest.writeValue(this.destinationCity);
        dest.writeValue(this.destinationZipcode);
        dest.writeValue(this.destinationDistrict);
        dest.writeValue(this.transportNote);
        dest.writeValue(this.prepay);
        dest.writeValue(this.prepaymentType);
        dest.writeValue(this.prepaymentStatus);
        dest.writeValue(this.prepaymentTransactionId);
        // Written whole. Its runtime type must be one that writeValue can marshal, or this call
        // throws a RuntimeException.
        dest.writeValue(this.documentNumbering);
        dest.writeValue(this.rejectionReason);
        dest.writeValue(this.otherDeliveryDestination);
        dest.writeValue(this.idTable);
        dest.writeValue(this.read);
        dest.writeValue(this.deliveryChannel);
        dest.writeValue(this.code);
        dest.writeValue(this.phoneNumber);
        dest.writeValue(this.movedToTable);

    }

    public static final Creator<DAODocumentOrder> CREATOR = new Creator<DAODocumentOrder>() {

        @Override
        public DAODocumentOrder createFromParcel(Parcel source) {
            // Created empty, so every field stays null until its slot is read below.
            DAODocumentOrderImpl documentOrder = new DAODocumentOrderImpl();
            documentOrder.id = (String) source.readValue(String.class.getClassLoader());
            documentOrder.idBill = (String) source.readValue(String.class.getClassLoader());
            // Each enum type's own class loader is passed so that a Serializable or Parcelable
            // entry can be resolved to the app's classes. The cast then checks that the slot holds
            // the expected type.
            documentOrder.externalChannel = (DAOExternalChannel) source.readValue(DAOExternalChannel.class.getClassLoader());
            documentOrder.internalWorkflowStatus = (DAOOrderInternalWorkflowStatus) source.readValue(DAOOrderInternalWorkflowStatus.class.getClassLoader());
            documentOrder.externalWorkflowStatus = (DAOExternalWorkflowStatus) source.readValue(DAOExternalWorkflowStatus.class.getClassLoader());
            documentOrder.status = (DAOOrderStatus) source.readValue(DAOOrderStatus.class.getClassLoader());
            documentOrder.number = (Long) source.readValue(Long.class.getClassLoader());
            documentOrder.idDocumentNumbering = (String) source.readValue(String.class.getClassLoader());
            // Rebuilt as a new Date holding the time that was written.
            documentOrder.dueDate = (Date) source.readValue(Date.class.getClassLoader());
            documentOrder.dueDatetime = (Date) source.readValue(Date.class.getClassLoader());
            documentOrder.deliveryMode = (DAODeliveryMode) source.readValue(DAODeliveryMode.class.getClassLoader());
            documentOrder.destinationStreet = (String) source.readValue(String.class.getClassLoader());
            documentOrder.destinationCountry = (String) source.readValue(String.class.getClassLoader());
            documentOrder.destinationCity = (String) source.readValue(String.class.getClassLoader());
            documentOrder.destinationZipcode = (String) source.readValue(String.class.getClassLoader());
            documentOrder.destinationDistrict = (String) source.readValue(String.class.getClassLoader());
            documentOrder.transportNote = (String) source.readValue(String.class.getClassLoader());
            documentOrder.prepay = (Boolean) source.readValue(Boolean.class.getClassLoader());
            documentOrder.prepaymentType = (String) source.readValue(String.class.getClassLoader());
            documentOrder.prepaymentStatus = (DAOPrepaymentStatus) source.readValue(DAOPrepaymentStatus.class.getClassLoader());
            documentOrder.prepaymentTransactionId = (String) source.readValue(String.class.getClassLoader());
            // Whatever object writeValue produced comes back here. A null written in this slot
            // yields null.
            documentOrder.documentNumbering = (DAODocumentNumbering) source.readValue(DAODocumentNumbering.class.getClassLoader());
            documentOrder.rejectionReason = (String) source.readValue(String.class.getClassLoader());
            documentOrder.otherDeliveryDestination = (String) source.readValue(String.class.getClassLoader());
            documentOrder.idTable = (String) source.readValue(String.class.getClassLoader());
            documentOrder.read = (Boolean) source.readValue(Boolean.class.getClassLoader());
            documentOrder.deliveryChannel = (String) source.readValue(String.class.getClassLoader());
            documentOrder.code = (String) source.readValue(String.class.getClassLoader());
            documentOrder.phoneNumber = (String) source.readValue(String.class.getClassLoader());
            documentOrder.movedToTable = (Boolean) source.readValue(Boolean.class.getClassLoader());
            // Returned as the interface type, so callers need a cast to reach the public fields.
            return documentOrder;
        }

        @Override
        public DAODocumentOrder[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new DAODocumentOrder[size];
        }
    };

    // endregion
}
