/*
 * Holds the data of one purchase DDT record in public fields and carries it across Android
 * Parcels. writeToParcel writes all 24 fields in a fixed order with Parcel.writeValue. CREATOR
 * builds a fresh instance and reads the same 24 values back in that order, casting each one to its
 * field's type. Every value is tagged, so null fields come back as null. The getters only return
 * the fields, with no checks and no derived values, so any change to the field list must be made
 * in writeToParcel and createFromParcel together.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDDT;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;

import java.math.BigDecimal;

public class DAOPurchaseDDTImpl implements DAOPurchaseDDT {
    /**
     * Every field is a public reference type, so each may be null, and a new instance starts with
     * all of them null until they are assigned or filled by createFromParcel.
     */
    public String id;
    public String idPurchaseDocument;
    public Long number;
    public String supplierNumber;
    /**
     * supplierName is parcelled like the other fields but has no getter in this class, so outside
     * code can reach it only through the public field.
     */
    public String supplierName;
    public Boolean needInvoice;
    public String idDocumentNumbering;

    public Integer packages;
    public Boolean costs;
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
     * Sets no field, so callers fill the public fields directly after construction.
     */
    public DAOPurchaseDDTImpl() {}

    // Used by CREATOR; the argument is ignored.
    public DAOPurchaseDDTImpl(int ignored) {}

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each value, and that tag is what lets a null number or
     * packages survive the trip, which writeLong or writeInt could not do. The order of these
     * lines is the wire format. createFromParcel reads by position, so adding, removing or
     * swapping a line here without the same change there shifts every later value, and the casts
     * then fail with ClassCastException.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.idPurchaseDocument);
        dest.writeValue(this.number);
        dest.writeValue(this.supplierNumber);
        dest.writeValue(this.supplierName);
        dest.writeValue(this.needInvoice);
        dest.writeValue(this.idDocumentNumbering);
        dest.writeValue(this.packages);
        dest.writeValue(this.costs);
        // A BigDecimal goes through writeValue as a Serializable, which keeps its scale, so a
        // weight of 12.50 comes back as 12.50, not 12.5.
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
     * Declared with the interface type, so callers receive a DAOPurchaseDDT whose runtime class is
     * this one.
     */
    public static final Parcelable.Creator<DAOPurchaseDDT> CREATOR = new Parcelable.Creator<DAOPurchaseDDT>() {
        @Override
        public DAOPurchaseDDT createFromParcel(Parcel in) {
            DAOPurchaseDDTImpl entity = new DAOPurchaseDDTImpl(0);
            // Each read must match the write at the same position. The class loader argument can
            // only matter for values that need class loading, such as the Serializable BigDecimal,
            // and is not used for strings or boxed primitives.
            entity.id = (String) in.readValue(String.class.getClassLoader());
            entity.idPurchaseDocument = (String) in.readValue(String.class.getClassLoader());
            entity.number = (Long) in.readValue(Long.class.getClassLoader());
            entity.supplierNumber = (String) in.readValue(String.class.getClassLoader());
            entity.supplierName = (String) in.readValue(String.class.getClassLoader());
            entity.needInvoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
            entity.idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
            entity.packages = (Integer) in.readValue(Integer.class.getClassLoader());
            entity.costs = (Boolean) in.readValue(Boolean.class.getClassLoader());
            entity.weight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            entity.transportReason = (String) in.readValue(String.class.getClassLoader());
            entity.transportNote = (String) in.readValue(String.class.getClassLoader());
            // If the value at this position is not a DAOTransporter, which is what a misaligned
            // read produces, the cast throws ClassCastException.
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
        public DAOPurchaseDDT[] newArray(int size) {
            return new DAOPurchaseDDT[size];
        }
    };

    /**
     * Each getter returns the stored field as it is, null included. Because the fields are public,
     * the value can change whenever other code assigns the field.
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
    public final Boolean getNeedInvoice() {
        return needInvoice;
    }

    @Override
    public final String getIdDocumentNumbering() {
        return idDocumentNumbering;
    }

    @Override
    public final Integer getPackages() {
        return packages;
    }

    @Override
    public final Boolean getCosts() {
        return costs;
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
     * carrierCountry is the last value written and read, so a new field added after it must be
     * appended at the end of both writeToParcel and createFromParcel.
     */
    @Override
    public final String getCarrierCountry() {
        return carrierCountry;
    }
}
