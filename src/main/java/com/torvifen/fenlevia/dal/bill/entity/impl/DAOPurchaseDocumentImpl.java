/*
 * Holds one purchase document header on top of whatever state its superclass
 * DAOSynchronizedEntityImpl carries, and moves both across Android Parcels. writeToParcel lets the
 * superclass write its part first and then appends this class's 20 fields with Parcel.writeValue.
 * CREATOR mirrors that order: it constructs through the Parcel constructor, which hands the parcel
 * to the superclass constructor, and then reads the 20 fields in the order they were written. The
 * round trip therefore depends on the superclass constructor consuming exactly what
 * super.writeToParcel wrote. The getters return the public fields unchanged.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

public class DAOPurchaseDocumentImpl extends DAOSynchronizedEntityImpl implements DAOPurchaseDocument {

    /**
     * All fields are public and nullable. None of the three constructors sets any of them, so they
     * stay null until they are assigned or read from a parcel.
     */
    public String id;
    public String userType;
    public Long idUserFO;
    public String idUserApp;
    public String idSupplier;
    public Long idSupplierSalesPoint;
    public Long idDevice;
    public Boolean taxFree;
    public String description;
    /**
     * The BigDecimal is parcelled as a Serializable, so its scale survives the trip: 10.00 stays
     * 10.00.
     */
    public BigDecimal amount;
    /**
     * date, datetime, supplierDate and supplierDatetime are four independent Date fields, each
     * parcelled separately. Nothing in this class keeps a date consistent with its datetime.
     */
    public Date date;
    public Date datetime;
    public Date supplierDate;
    public Date supplierDatetime;
    public Boolean confirmed;
    public String documentType;
    public String note;
    public String idPurchaseInvoice;
    public String idPurchaseDDT;
    public String idPurchaseOrder;

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This call must stay first. createFromParcel reads the superclass part through the Parcel
        // constructor before any of the fields below, so moving this call after them would
        // misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.id);
        dest.writeValue(this.userType);
        dest.writeValue(this.idUserFO);
        dest.writeValue(this.idUserApp);
        dest.writeValue(this.idSupplier);
        dest.writeValue(this.idSupplierSalesPoint);
        dest.writeValue(this.idDevice);
        dest.writeValue(this.taxFree);
        dest.writeValue(this.description);
        dest.writeValue(this.amount);
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
        dest.writeValue(this.supplierDate);
        dest.writeValue(this.supplierDatetime);
        dest.writeValue(this.confirmed);
        dest.writeValue(this.documentType);
        dest.writeValue(this.note);
        dest.writeValue(this.idPurchaseInvoice);
        dest.writeValue(this.idPurchaseDDT);
        dest.writeValue(this.idPurchaseOrder);
    }

    /**
     * Only the superclass constructor runs, so every field declared here stays null.
     */
    public DAOPurchaseDocumentImpl() {
        super();
    }

    /**
     * Passes the parcel to the superclass constructor only. This class's own fields are read
     * afterwards by CREATOR, so this constructor used on its own leaves them null, with the parcel
     * positioned at the start of their values.
     */
    public DAOPurchaseDocumentImpl(Parcel in) {
        super(in);
    }

    /**
     * The Long id goes only to the superclass constructor. The String id field of this class stays
     * null, as do all the other fields here.
     */
    public DAOPurchaseDocumentImpl(Long id, Date creationDatetime, Boolean synchronizable) {
        super(id, creationDatetime, synchronizable);
    }

    /**
     * Rebuilds a document written by writeToParcel and returns it under the interface type
     * DAOPurchaseDocument.
     */
    public static final Parcelable.Creator<DAOPurchaseDocument> CREATOR = new Parcelable.Creator<DAOPurchaseDocument>() {
        @Override
        public DAOPurchaseDocument createFromParcel(Parcel source) {
            DAOPurchaseDocumentImpl entity = new DAOPurchaseDocumentImpl(source);
            // Reading starts where the superclass constructor left the parcel and follows
            // writeToParcel line by line. For example, a Date read where a String was written
            // fails its cast with ClassCastException.
            entity.id = (String) source.readValue(String.class.getClassLoader());
            entity.userType = (String) source.readValue(String.class.getClassLoader());
            entity.idUserFO = (Long) source.readValue(Long.class.getClassLoader());
            entity.idUserApp = (String) source.readValue(String.class.getClassLoader());
            entity.idSupplier = (String) source.readValue(String.class.getClassLoader());
            entity.idSupplierSalesPoint = (Long) source.readValue(Long.class.getClassLoader());
            entity.idDevice = (Long) source.readValue(Long.class.getClassLoader());
            entity.taxFree = (Boolean) source.readValue(Boolean.class.getClassLoader());
            entity.description = (String) source.readValue(String.class.getClassLoader());
            entity.amount = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            entity.date = (Date) source.readValue(Date.class.getClassLoader());
            entity.datetime = (Date) source.readValue(Date.class.getClassLoader());
            entity.supplierDate = (Date) source.readValue(Date.class.getClassLoader());
            entity.supplierDatetime = (Date) source.readValue(Date.class.getClassLoader());
            entity.confirmed = (Boolean) source.readValue(Boolean.class.getClassLoader());
            entity.documentType = (String) source.readValue(String.class.getClassLoader());
            entity.note = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseInvoice = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseDDT = (String) source.readValue(String.class.getClassLoader());
            entity.idPurchaseOrder = (String) source.readValue(String.class.getClassLoader());

            return entity;
        }

        // Returns an array of the requested size with every slot null.
        public DAOPurchaseDocument[] newArray(int size) {
            return new DAOPurchaseDocument[size];
        }
    };

    /**
     * Returns this class's String id. The Long given to the three-argument constructor is not
     * reflected here.
     */
    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getUserType() {
        return userType;
    }

    @Override
    public final Long getIdUserFO() {
        return idUserFO;
    }

    @Override
    public final String getIdUserApp() {
        return idUserApp;
    }

    @Override
    public final String getIdSupplier() {
        return idSupplier;
    }

    @Override
    public final Long getIdSupplierSalesPoint() {
        return idSupplierSalesPoint;
    }

    @Override
    public final Long getIdDevice() {
        return idDevice;
    }

    @Override
    public final Boolean getTaxFree() {
        return taxFree;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public final Date getDate() {
        return date;
    }

    @Override
    public final Date getDatetime() {
        return datetime;
    }

    @Override
    public final Date getSupplierDate() {
        return supplierDate;
    }

    @Override
    public final Date getSupplierDatetime() {
        return supplierDatetime;
    }

    /**
     * confirmed is a Boolean and may be null after a round trip, so unboxing it directly in a
     * condition throws NullPointerException.
     */
    @Override
    public final Boolean getConfirmed() {
        return confirmed;
    }

    @Override
    public final String getDocumentType() {
        return documentType;
    }

    @Override
    public final String getNote() {
        return note;
    }

    @Override
    public final String getIdPurchaseInvoice() {
        return idPurchaseInvoice;
    }

    @Override
    public final String getIdPurchaseDDT() {
        return idPurchaseDDT;
    }

    @Override
    public final String getIdPurchaseOrder() {
        // idPurchaseOrder is the last value written and read, so new fields must be appended after
        // it in both writeToParcel and createFromParcel.
        return idPurchaseOrder;
    }
}
