/*
 * Holds one bill record as 31 public, nullable fields on top of the sync id, date and flag kept by
 * DAOSynchronizedEntityImpl, and moves it across Android Parcels. writeToParcel lets the parent
 * write its part first and then writes the bill fields one after another. On the way back, the
 * CREATOR builds the object with the Parcel constructor, which hands the Parcel to the parent
 * first, and then reads the bill fields in the exact order they were written. Any field that is
 * added, removed or moved has to change in writeToParcel and in createFromParcel at the same
 * position.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOBill;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOBillType;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Getters are final and fields are public, so code can set values directly, as the CREATOR does,
 * while subclasses cannot change what the getters return.
 */
public class DAOBillImpl extends DAOSynchronizedEntityImpl implements DAOBill {
    /**
     * Android finds this static field by the name CREATOR when rebuilding objects. It is typed to
     * the DAOBill interface, so callers get a DAOBill and need a cast to reach the public fields.
     */
    public static final Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBill> CREATOR = new Parcelable.Creator<com.torvifen.fenlevia.dal.bill.entity.DAOBill>() {
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBill createFromParcel(Parcel in) {
            // The Parcel constructor only passes the Parcel to the parent. The reads below line up
            // only if super(in) consumes exactly what super.writeToParcel wrote.
            DAOBillImpl impl = new DAOBillImpl(in);
            // readValue returns whatever writeValue tagged at this position, null included, so a
            // null field on the sending side stays null here. If the order drifts, a value of
            // another type lands here and the cast throws ClassCastException.
            impl.id = (String) in.readValue(String.class.getClassLoader());
            impl.userType = (DAOUserType) in.readValue(DAOUserType.class.getClassLoader());
            impl.idUserFO = (Long) in.readValue(Long.class.getClassLoader());
            impl.idUserApp = (String) in.readValue(String.class.getClassLoader());
            impl.idOrganization = (String) in.readValue(String.class.getClassLoader());
            // BigDecimal has no Parcel tag of its own, so writeValue sends it through Java
            // serialization and readValue rebuilds it with the same scale. For example, 12.50
            // comes back as 12.50, not 12.5.
            impl.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.change = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            impl.description = (String) in.readValue(String.class.getClassLoader());
            // Date also travels through Java serialization, so the reader gets a new Date object
            // holding the same millisecond value.
            impl.date = (Date) in.readValue(Date.class.getClassLoader());
            impl.datetime = (Date) in.readValue(Date.class.getClassLoader());
            impl.idFidelityIdentifier = (String) in.readValue(String.class.getClassLoader());
            impl.idFidelityAccount = (String) in.readValue(String.class.getClassLoader());
            impl.fidelitySystem = (DAOFidelitySystem) in.readValue(DAOFidelitySystem.class.getClassLoader());
            impl.document = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idOrderSummary = (String) in.readValue(String.class.getClassLoader());
            impl.idCustomer = (String) in.readValue(String.class.getClassLoader());
            impl.idRecipientSalesPoint = (Integer) in.readValue(Integer.class.getClassLoader());
            impl.taxFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.billType = (DAOBillType) in.readValue(DAOBillType.class.getClassLoader());
            impl.note = (String) in.readValue(String.class.getClassLoader());
            impl.idSource = (String) in.readValue(String.class.getClassLoader());
            impl.idOrder = (String) in.readValue(String.class.getClassLoader());
            impl.idReference = (String) in.readValue(String.class.getClassLoader());
            impl.idDevice = (Long) in.readValue(Long.class.getClassLoader());
            impl.eInvoiceStatus = (String) in.readValue(String.class.getClassLoader());
            impl.sdiStatus = (String) in.readValue(String.class.getClassLoader());
            impl.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            impl.idDocumentReason = (String) in.readValue(String.class.getClassLoader());
            impl.externalId = (String) in.readValue(String.class.getClassLoader());
            impl.idWorkShift = (String) in.readValue(String.class.getClassLoader());
            // email is the last value read. A new field belongs after it here and after this.email
            // in writeToParcel.
            impl.email = (String) in.readValue(String.class.getClassLoader());
            return impl;
        }

        // Returns an array of the requested length in which every slot is null. Parcel uses it
        // when reading arrays of this type.
        public final com.torvifen.fenlevia.dal.bill.entity.DAOBill[] newArray(int size) {
            return new com.torvifen.fenlevia.dal.bill.entity.DAOBill[size];
        }
    };
    /**
     * Every field is an object type, so each starts as null after the no-arg constructor and stays
     * null until it is assigned.
     */
    public String id;
    public DAOUserType userType;
    public Long idUserFO;
    public String idUserApp;
    public String idOrganization;
    public BigDecimal amount;
    public BigDecimal change;
    public String description;
    public Date date;
    public Date datetime;
    public String idFidelityIdentifier;
    public String idFidelityAccount;
    public DAOFidelitySystem fidelitySystem;
    public Boolean document;
    public String idOrderSummary;
    public String idCustomer;
    public Integer idRecipientSalesPoint;
    public Boolean taxFree;
    public DAOBillType billType;
    public String note;
    public String idSource;
    public String idOrder;
    public String idReference;
    public Long idDevice;
    public String eInvoiceStatus;
    public String sdiStatus;
    public Boolean editable;
    public String idDocumentReason;
    public String externalId;
    public String idWorkShift;
    public String email;

    /**
     * Leaves all 31 bill fields null.
     */
    public DAOBillImpl() {
    }

    public final String getIdReference() {
        return this.idReference;
    }

    public final String getIdSource() {
        return this.idSource;
    }

    /**
     * Calls the parent first so that its data sits ahead of the bill fields, matching the order
     * read in createFromParcel. Each writeValue call writes a type tag before the value, which is
     * how nulls and the boxed types survive. flags is passed only to the parent.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.userType);
        dest.writeValue(this.idUserFO);
        dest.writeValue(this.idUserApp);
        dest.writeValue(this.idOrganization);
        dest.writeValue(this.amount);
        dest.writeValue(this.change);
        dest.writeValue(this.description);
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
        dest.writeValue(this.idFidelityIdentifier);
        dest.writeValue(this.idFidelityAccount);
        dest.writeValue(this.fidelitySystem);
        dest.writeValue(this.document);
        dest.writeValue(this.idOrderSummary);
        dest.writeValue(this.idCustomer);
        dest.writeValue(this.idRecipientSalesPoint);
        dest.writeValue(this.taxFree);
        dest.writeValue(this.billType);
        dest.writeValue(this.note);
        dest.writeValue(this.idSource);
        dest.writeValue(this.idOrder);
        dest.writeValue(this.idReference);
        dest.writeValue(this.idDevice);
        dest.writeValue(this.eInvoiceStatus);
        dest.writeValue(this.sdiStatus);
        dest.writeValue(this.editable);
        dest.writeValue(this.idDocumentReason);
        dest.writeValue(this.externalId);
        dest.writeValue(this.idWorkShift);
        dest.writeValue(this.email);
    }

    /**
     * Copies each argument into the field of the same name without any check, so null is accepted
     * everywhere. The last three arguments go to the parent constructor.
     */
    public DAOBillImpl(String id, DAOUserType userType, Long idUserFO, String idUserApp, String idOrganization, BigDecimal amount, BigDecimal change, String description, Date date, Date datetime, String idFidelityIdentifier, String idFidelityAccount, DAOFidelitySystem fidelitySystem, Boolean document, String idOrderSummary, String idCustomer, Integer idRecipientSalesPoint, Boolean taxFree, DAOBillType billType, String note, String idSource, String idOrder, String idReference, Long idDevice, String eInvoiceStatus, String sdiStatus, Boolean editable, String idDocumentReason, String externalId, String idWorkShift, String email, Long syncId, Date syncDate, Boolean syncFlag) {
        super(syncId, syncDate, syncFlag);
        this.id = id;
        this.userType = userType;
        this.idUserFO = idUserFO;
        this.idUserApp = idUserApp;
        this.idOrganization = idOrganization;
        this.amount = amount;
        this.change = change;
        this.description = description;
        this.date = date;
        this.datetime = datetime;
        this.idFidelityIdentifier = idFidelityIdentifier;
        this.idFidelityAccount = idFidelityAccount;
        this.fidelitySystem = fidelitySystem;
        this.document = document;
        this.idOrderSummary = idOrderSummary;
        this.idCustomer = idCustomer;
        this.idRecipientSalesPoint = idRecipientSalesPoint;
        this.taxFree = taxFree;
        this.billType = billType;
        this.note = note;
        this.idSource = idSource;
        this.idOrder = idOrder;
        this.idReference = idReference;
        this.idDevice = idDevice;
        this.eInvoiceStatus = eInvoiceStatus;
        this.sdiStatus = sdiStatus;
        this.editable = editable;
        this.idDocumentReason = idDocumentReason;
        this.externalId = externalId;
        this.idWorkShift = idWorkShift;
        this.email = email;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller cannot change the bill's
     * amount through it.
     */
    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final DAOBillType getBillType() {
        return this.billType;
    }

    public final BigDecimal getChange() {
        return this.change;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * bill's date.
     */
    public final Date getDate() {
        return this.date;
    }

    /**
     * Like getDate, this returns the shared mutable Date instance.
     */
    public final Date getDatetime() {
        return this.datetime;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Can return null when the value was never set. Unboxing that null into a boolean throws
     * NullPointerException, so callers need a null check first.
     */
    public final Boolean getDocument() {
        return this.document;
    }

    public final String getEInvoiceStatus() {
        return this.eInvoiceStatus;
    }

    public final Boolean getEditable() {
        return this.editable;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getExternalId() {
        return this.externalId;
    }

    public final DAOFidelitySystem getFidelitySystem() {
        return this.fidelitySystem;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIdCustomer() {
        return this.idCustomer;
    }

    /**
     * The Long may be null, and unboxing it into a long throws NullPointerException.
     */
    public final Long getIdDevice() {
        return this.idDevice;
    }

    public final String getIdDocumentReason() {
        return this.idDocumentReason;
    }

    public final String getIdFidelityAccount() {
        return this.idFidelityAccount;
    }

    public final String getIdFidelityIdentifier() {
        return this.idFidelityIdentifier;
    }

    public final String getIdOrder() {
        return this.idOrder;
    }

    public final String getIdOrderSummary() {
        return this.idOrderSummary;
    }

    public final String getIdOrganization() {
        return this.idOrganization;
    }

    public final Integer getIdRecipientSalesPoint() {
        return this.idRecipientSalesPoint;
    }

    public final String getIdUserApp() {
        return this.idUserApp;
    }

    public final Long getIdUserFO() {
        return this.idUserFO;
    }

    public final String getIdWorkShift() {
        return this.idWorkShift;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getSdiStatus() {
        return this.sdiStatus;
    }

    public final Boolean getTaxFree() {
        return this.taxFree;
    }

    public final DAOUserType getUserType() {
        return this.userType;
    }

    /**
     * Sets only the parent's part from the Parcel. Used alone, it leaves every bill field null, so
     * it should be reached through CREATOR, which reads the rest.
     */
    public DAOBillImpl(Parcel in) {
        super(in);
    }
}
