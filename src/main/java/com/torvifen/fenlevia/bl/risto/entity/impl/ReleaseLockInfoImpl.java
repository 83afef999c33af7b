/*
 * Adds payment data (a list of payments, an email string and a document type) on top of the lock
 * fields kept by OrderLockImpl. It carries the whole object across Android Parcel boundaries and
 * through the JSONElement mapping. The Parcel constructor must read exactly what writeToParcel
 * writes, in the same order: first the parent's fields through super, then the payment count and
 * its entries, then the email, then the document type. A null payment list is written as count -1,
 * so it comes back as null rather than as an empty list. Setters return this so calls can be
 * chained.
 */
package com.torvifen.fenlevia.bl.risto.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.OrderLockPayment;
import com.torvifen.fenlevia.bl.risto.entity.ReleaseLockInfo;
import com.torvifen.fenlevia.bl.risto.entity.Room;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.LockType;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.PaymentDocumentType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class ReleaseLockInfoImpl extends OrderLockImpl implements ReleaseLockInfo {

    /**
     * Null and empty are distinct states here, and writeToParcel keeps them apart with the -1
     * marker.
     */
    private List<OrderLockPayment> mPayments;
    private String mPaymentEmail;
    private PaymentDocumentType mPaymentDocumentType;

    /**
     * Leaves all three payment fields null until a setter assigns them.
     */
    public ReleaseLockInfoImpl() {
        super();
    }

    /**
     * Passes every lock field to the OrderLockImpl constructor and keeps the caller's list
     * reference, so later changes to that list show through getPayments.
     */
    public ReleaseLockInfoImpl(List<OrderLockPayment> payments, String paymentEmail, PaymentDocumentType paymentDocumentType, String idOrder, String orderNumber, String locationNumber, String roomName, String seat, LockType lockType, LockOperation lockOperation, LockState lockState, Date creationDate, String notes, User user, Room room) {
        super(idOrder, orderNumber, locationNumber, roomName, seat, lockType, lockOperation, lockState, creationDate, notes, user, room);
        mPayments = payments;
        mPaymentEmail = paymentEmail;
        mPaymentDocumentType = paymentDocumentType;
    }

    /**
     * super(in) consumes the parent's fields first, so the payment data must follow them in the
     * stream written by writeToParcel.
     */
    public ReleaseLockInfoImpl(Parcel in) {
        super(in);
        int mPaymentsSize = in.readInt();
        // A negative count marks a null list: -1 leaves mPayments null, while 0 yields an empty
        // LinkedList.
        if (mPaymentsSize >= 0) {
            mPayments = new LinkedList<OrderLockPayment>();
            for (int i = 0; i < mPaymentsSize; i++) {
                // Each entry was written with writeValue, so readValue needs a class loader that
                // can resolve the concrete payment class; the cast expects an OrderLockPayment.
                mPayments.add((OrderLockPayment) in.readValue(OrderLockPayment.class.getClassLoader()));
            }
        }
        mPaymentEmail = (String) in.readValue(String.class.getClassLoader());
        mPaymentDocumentType = (PaymentDocumentType) in.readValue(PaymentDocumentType.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before it reads
        // any payment field.
        super.writeToParcel(dest, flags);
        if (mPayments != null) {
            dest.writeInt(mPayments.size());
            for (OrderLockPayment payment : mPayments) {
                dest.writeValue(payment);
            }
        } else {
            // -1 tells the reader the list was null, unlike 0, which stands for an empty list.
            dest.writeInt(-1);
        }
        dest.writeValue(mPaymentEmail);
        dest.writeValue(mPaymentDocumentType);
    }

    /**
     * Android uses CREATOR to rebuild parcelled instances; it is typed to the interface, so
     * receivers get a ReleaseLockInfo backed by this class.
     */
    public static final Parcelable.Creator<ReleaseLockInfo> CREATOR = new Parcelable.Creator<ReleaseLockInfo>() {
        @Override
        public ReleaseLockInfo createFromParcel(Parcel in) {
            return new ReleaseLockInfoImpl(in);
        }

        @Override
        public ReleaseLockInfo[] newArray(int size) {
            return new ReleaseLockInfo[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 	Getter for property 'payments'.
     */
    @JSONElement( name = "payments", bind = "payments", type = ArrayList.class, generic = OrderLockPaymentImpl.class )
    @Override
    public List<OrderLockPayment> getPayments() {
        // Returns the stored list itself, not a copy, so edits made through it change this object.
        return mPayments;
    }

    /**
     *	Setter for property 'payments'.
     */
    @JSONElement( name = "payments", bind = "payments", type = ArrayList.class, generic = OrderLockPaymentImpl.class )
    @Override
    public ReleaseLockInfo setPayments(List<OrderLockPayment> payments) {
        mPayments = payments;
        // Returning this lets setter calls be chained on one instance.
        return this;
    }

    /**
     * 	Getter for property 'paymentEmail'.
     */
    @JSONElement( name = "paymentEmail", type = String.class )
    @Override
    public String getPaymentEmail() {
        return mPaymentEmail;
    }

    /**
     *	Setter for property 'paymentEmail'.
     */
    @JSONElement( name = "paymentEmail", type = String.class )
    @Override
    public ReleaseLockInfo setPaymentEmail(String paymentEmail) {
        mPaymentEmail = paymentEmail;
        return this;
    }

    /**
     * 	Getter for property 'paymentDocumentType'.
     */
    @JSONElement( name = "paymentDocumentType", type = PaymentDocumentType.class )
    @Override
    public PaymentDocumentType getPaymentDocumentType() {
        return mPaymentDocumentType;
    }

    /**
     *	Setter for property 'paymentDocumentType'.
     */
    @JSONElement( name = "paymentDocumentType", type = PaymentDocumentType.class )
    @Override
    public ReleaseLockInfo setPaymentDocumentType(PaymentDocumentType paymentDocumentType) {
        mPaymentDocumentType = paymentDocumentType;
        return this;
    }

}
