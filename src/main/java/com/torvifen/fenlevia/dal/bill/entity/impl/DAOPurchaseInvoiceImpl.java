/*
 * Holds purchase invoice data in public fields and carries it across Android Parcels: identifiers,
 * due dates, a payment flag, a shipping flag, and transport, destination and carrier details.
 * writeToParcel writes all 25 fields in declaration order with Parcel.writeValue. CREATOR builds
 * an empty instance and reads the same 25 values back in that order, casting each one to its
 * field's type. Reading is purely positional, so any field added, removed or moved must change
 * both methods the same way. The getters return the fields unchanged, and nothing here relates
 * shipping to the transport fields.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseInvoice;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;

import java.math.BigDecimal;
import java.util.Date;

public class DAOPurchaseInvoiceImpl implements DAOPurchaseInvoice {

    /**
     * Every field is a public reference type, so each may be null, and a new instance starts with
     * all of them null.
     */
    public String id;
    public String idPurchaseDocument;
    public Long number;
    public String supplierNumber;
    public String idDocumentNumbering;
    /**
     * dueDate and dueDatetime are separate Date fields, each parcelled on its own as a
     * Serializable that keeps the millisecond time. Nothing in this class keeps the two
     * consistent.
     */
    public Date dueDate;
    public Date dueDatetime;
    public Boolean payed;

    public Boolean shipping;
    public Integer packages;
    public BigDecimal weight;
    public String transportReason;
    public String transportNote;
    public DAOTransporter transporter;
    public String appearance;
    public String destinationStreet;
    public String destinationCountry;
    public String destinationCity;
    public String destinationZipcode;
    public String destinationDistrict;
    public String carrierName;
    public String carrierFirstname;
    public String carrierLastname;
    public String carrierVatNumber;
    public String carrierCountry;

    /**
     * Sets no field, so callers assign the public fields directly.
     */
    public DAOPurchaseInvoiceImpl() {}

    // Used by CREATOR; the argument is ignored.
    public DAOPurchaseInvoiceImpl(int ignored) {}

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeValue writes a type tag before each value, so a null number, packages or payed survives
     * the trip. This order is the wire format, and createFromParcel must read it value for value,
     * or every later cast throws ClassCastException.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idPurchaseDocument);
        dest.writeValue(this.number);
        dest.writeValue(this.supplierNumber);
        dest.writeValue(this.idDocumentNumbering);
        dest.writeValue(this.dueDate);
        dest.writeValue(this.dueDatetime);
        dest.writeValue(this.payed);
        dest.writeValue(this.shipping);
        dest.writeValue(this.packages);
        // The BigDecimal keeps its scale through Serializable, so a weight of 5.000 comes back as
        // 5.000.
        dest.writeValue(this.weight);
        dest.writeValue(this.transportReason);
        dest.writeValue(this.transportNote);
        // writeValue must be able to marshal the runtime type of transporter, for example as a
        // Serializable, or writeToParcel throws a RuntimeException.
        dest.writeValue(this.transporter);
        dest.writeValue(this.appearance);
        dest.writeValue(this.destinationStreet);
        dest.writeValue(this.destinationCountry);
        dest.writeValue(this.destinationCity);
        dest.writeValue(this.destinationZipcode);
        dest.writeValue(this.destinationDistrict);
        dest.writeValue(this.carrierName);
        dest.writeValue(this.carrierFirstname);
        dest.writeValue(this.carrierLastname);
        dest.writeValue(this.carrierVatNumber);
        dest.writeValue(this.carrierCountry);
    }

    /**
     * Rebuilds an invoice written by writeToParcel and returns it under the interface type
     * DAOPurchaseInvoice.
     */
    public static final Parcelable.Creator<DAOPurchaseInvoice> CREATOR = new Parcelable.Creator<DAOPurchaseInvoice>() {

        @Override
        public DAOPurchaseInvoice createFromParcel(Parcel in) {
            DAOPurchaseInvoiceImpl entity = new DAOPurchaseInvoiceImpl(0);

            // Each read takes the value at the same position as the matching write. The class
            // loader argument can only matter for values that need class loading, such as the
            // Date, BigDecimal and transporter values, and not for strings or boxed primitives.
            entity.id = (String) in.readValue(String.class.getClassLoader());
            entity.idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
            entity.number = (Long) in.readValue(Long.class.getClassLoader());
            entity.supplierNumber = (String) in.readValue(String.class.getClassLoader());
            entity.idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
            entity.dueDate = (Date) in.readValue(Date.class.getClassLoader());
            entity.dueDatetime = (Date) in.readValue(Date.class.getClassLoader());
            entity.payed = (Boolean) in.readValue(Boolean.class.getClassLoader());
            entity.shipping = (Boolean) in.readValue(Boolean.class.getClassLoader());
            entity.packages = (Integer) in.readValue(Integer.class.getClassLoader());
            entity.weight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            entity.transportReason = (String) in.readValue(String.class.getClassLoader());
            entity.transportNote = (String) in.readValue(String.class.getClassLoader());
            entity.transporter = (DAOTransporter) in.readValue(DAOTransporter.class.getClassLoader());
            entity.appearance = (String) in.readValue(String.class.getClassLoader());
            entity.destinationStreet = (String) in.readValue(String.class.getClassLoader());
            entity.destinationCountry = (String) in.readValue(String.class.getClassLoader());
            entity.destinationCity = (String) in.readValue(String.class.getClassLoader());
            entity.destinationZipcode = (String) in.readValue(String.class.getClassLoader());
            entity.destinationDistrict = (String) in.readValue(String.class.getClassLoader());
            entity.carrierName = (String) in.readValue(String.class.getClassLoader());
            entity.carrierFirstname = (String) in.readValue(String.class.getClassLoader());
            entity.carrierLastname = (String) in.readValue(String.class.getClassLoader());
            entity.carrierVatNumber = (String) in.readValue(String.class.getClassLoader());
            entity.carrierCountry = (String) in.readValue(String.class.getClassLoader());

            return entity;
        }

        // Returns an array of the requested size with every slot null, for the Parcelable
        // framework to fill.
        public DAOPurchaseInvoice[] newArray(int size) {
            return new DAOPurchaseInvoice[size];
        }
    };


    /**
     * Each getter returns the stored field as it is, null included. The fields are public, so
     * their values can change between calls.
     */
    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getIdPurchaseDocument() {
        return idPurchaseDocument;
    }

    @Override
    public final Long getNumber() {
        return number;
    }

    @Override
    public final String getSupplierNumber() {
        return supplierNumber;
    }

    @Override
    public final String getIdDocumentNumbering() {
        return idDocumentNumbering;
    }

    @Override
    public final Date getDueDate() {
        return dueDate;
    }

    @Override
    public final Date getDueDatetime() {
        return dueDatetime;
    }

    /**
     * payed is a Boolean and may be null after a round trip, so unboxing it in a condition throws
     * NullPointerException.
     */
    @Override
    public final Boolean getPayed() {
        return payed;
    }

    /**
     * shipping is returned as stored, so a false or null value does not clear the transport fields
     * that follow.
     */
    @Override
    public final Boolean getShipping() {
        return shipping;
    }

    @Override
    public final Integer getPackages() {
        return packages;
    }

    @Override
    public final BigDecimal getWeight() {
        return weight;
    }

    @Override
    public final String getTransportReason() {
        return transportReason;
    }

    @Override
    public final String getTransportNote() {
        return transportNote;
    }

    @Override
    public final DAOTransporter getTransporter() {
        return transporter;
    }

    @Override
    public final String getAppearance() {
        return appearance;
    }

    @Override
    public final String getDestinationStreet() {
        return destinationStreet;
    }

    @Override
    public final String getDestinationCountry() {
        return destinationCountry;
    }

    @Override
    public final String getDestinationCity() {
        return destinationCity;
    }

    @Override
    public final String getDestinationZipcode() {
        return destinationZipcode;
    }

    @Override
    public final String getDestinationDistrict() {
        return destinationDistrict;
    }

    @Override
    public final String getCarrierName() {
        return carrierName;
    }

    @Override
    public final String getCarrierFirstname() {
        return carrierFirstname;
    }

    @Override
    public final String getCarrierLastname() {
        return carrierLastname;
    }

    @Override
    public final String getCarrierVatNumber() {
        return carrierVatNumber;
    }

    /**
     * carrierCountry is the last value written and read, so a new field must be appended after it
     * in both writeToParcel and createFromParcel.
     */
    @Override
    public final String getCarrierCountry() {
        return carrierCountry;
    }
}
