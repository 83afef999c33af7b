/*
 * Holds the fields of a DDT record as public fields that are assigned directly, exposes most of
 * them through the DAODDT getters, and copies the whole record through an Android Parcel.
 * writeToParcel writes all twenty-four fields in one fixed sequence with Parcel.writeValue.
 * CREATOR builds a fresh instance with the no-argument constructor and reads that same sequence
 * back with readValue. That sequence, not the declaration order, is the parcel layout, so the two
 * methods must always change together.
 */
package com.torvifen.fenlevia.dal.bill.entity.impl;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.bill.entity.DAODDT;

import java.math.BigDecimal;

public class DAODDTImpl implements DAODDT {

    // region fields

    /**
     * fields
     */
    @NonNull
    public String id;

    @NonNull
    public String idBill;

    /**
     * customerId, customerName and transportType have no getter in this class, yet they are still
     * written to and read from the parcel in their slots.
     */
    @Nullable
    public String customerId;

    @Nullable
    public String customerName;

    /**
     * Boxed, so three states exist. null, true and false each come back as themselves after a
     * parcel round trip, because writeValue tags null separately from a boolean.
     */
    @Nullable
    public Boolean needInvoice;

    /**
     * A null number is written as a bare null tag and read back as null, not as zero.
     */
    @Nullable
    public Long number;

    @Nullable
    public String idDocumentNumbering;

    @Nullable
    public Boolean prices;

    @Nullable
    public Integer packages;

    /**
     * writeValue sends a BigDecimal through its Serializable path, which keeps scale as well as
     * value: 2.50 comes back as 2.50 with scale 2, not as 2.5, so equals between the copy and the
     * original still holds.
     */
    @Nullable
    public BigDecimal weight;

    @Nullable
    public String transportType;

    @Nullable
    public String transportReason;

    @Nullable
    public String appearance;

    @Nullable
    public String carrierName;

    @Nullable
    public String carrierFirstname;

    @Nullable
    public String carrierLastname;

    @Nullable
    public String carrierVatNumber;

    @Nullable
    public String carrierCountry;

    @Nullable
    public String destinationStreet;

    @Nullable
    public String destinationCity;

    @Nullable
    public String destinationZipcode;

    @Nullable
    public String destinationDistrict;

    @Nullable
    public String destinationCountry;

    @Nullable
    public String transportNote;

    /**
     * constructors
     */
    public DAODDTImpl() {
        // empty
    }

    // Same as the no-argument constructor; the argument is ignored.
    public DAODDTImpl(int i) {
        // empty
    }

    // endregion

    // region accessory methods implementation

    @NonNull
    @Override
    public String getId() {
        // Returns whatever was last assigned. On an instance that only went through a constructor
        // this is null, whatever the annotation says.
        return this.id;
    }

    @NonNull
    @Override
    public String getIdBill() {
        return this.idBill;
    }

    @Nullable
    @Override
    public String getIdDocumentNumbering() {
        return this.idDocumentNumbering;
    }

    @Nullable
    @Override
    public Long getNumber() {
        return this.number;
    }

    @Nullable
    @Override
    public Boolean getNeedInvoice() {
        return this.needInvoice;
    }

    @Nullable
    @Override
    public Boolean getPrices() {
        return this.prices;
    }

    @Nullable
    @Override
    public Integer getPackages() {
        return this.packages;
    }

    @Nullable
    @Override
    public BigDecimal getWeight() {
        // Returns the stored reference itself. Since BigDecimal is immutable, a caller cannot
        // alter the record's weight through it.
        return this.weight;
    }

    @Nullable
    @Override
    public String getTransportReason() {
        return this.transportReason;
    }

    @Nullable
    @Override
    public String getAppearance() {
        return this.appearance;
    }

    @Nullable
    @Override
    public String getCarrierName() {
        return this.carrierName;
    }

    @Nullable
    @Override
    public String getCarrierFirstname() {
        return this.carrierFirstname;
    }

    @Nullable
    @Override
    public String getCarrierLastname() {
        return this.carrierLastname;
    }

    @Nullable
    @Override
    public String getCarrierCountry() {
        return this.carrierCountry;
    }

    @Nullable
    @Override
    public String getCarrierVatNumber() {
        return this.carrierVatNumber;
    }

    @Nullable
    @Override
    public String getDestinationStreet() {
        return this.destinationStreet;
    }

    @Nullable
    @Override
    public String getDestinationCity() {
        return this.destinationCity;
    }

    @Nullable
    @Override
    public String getDestinationCountry() {
        return this.destinationCountry;
    }

    @Nullable
    @Override
    public String getDestinationDistrict() {
        return this.destinationDistrict;
    }

    @Nullable
    @Override
    public String getDestinationZipcode() {
        return this.destinationZipcode;
    }

    @Nullable
    @Override
    public String getTransportNote() {
        // Like the other getters, this reads the public field directly, so a value assigned to the
        // field is visible here at once.
        return this.transportNote;
    }

    // endregion

    // region Parcelable

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // Zero, because none of the values written is a file descriptor: they are strings, boxed
        // numbers, booleans and one BigDecimal.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order of these calls is the wire format, and createFromParcel must read in exactly
        // this sequence. Swapping customerId and customerName here alone would silently exchange
        // the two strings on the copy. Swapping needInvoice and number would make the reader's
        // (Boolean) cast meet a Long and throw ClassCastException.
        dest.writeValue(this.id);
        dest.writeValue(this.idBill);
        dest.writeValue(this.customerId);
        dest.writeValue(this.customerName);
        // Each writeValue stores a type tag before the value, so the reader can rebuild a String,
        // Long, Integer, Boolean or Serializable without knowing the field. Only the position ties
        // a value to its field.
        dest.writeValue(this.needInvoice);
        dest.writeValue(this.number);
        dest.writeValue(this.idDocumentNumbering);
        dest.writeValue(this.prices);
        dest.writeValue(this.packages);
        dest.writeValue(this.weight);
        dest.writeValue(this.transportType);
        dest.writeValue(this.transportReason);
        dest.writeValue(this.appearance);
        dest.writeValue(this.carrierName);
        dest.writeValue(this.carrierFirstname);
        dest.writeValue(this.carrierLastname);
        dest.writeValue(this.carrierVatNumber);
        dest.writeValue(this.carrierCountry);
        dest.writeValue(this.destinationStreet);
        dest.writeValue(this.destinationCity);
        dest.writeValue(this.destinationZipcode);
        dest.writeValue(this.destinationDistrict);
        dest.writeValue(this.destinationCountry);
        dest.writeValue(this.transportNote);
    }

    /**
     * Typed on the interface, so unparceling code receives a DAODDT. Android looks up this public
     * static CREATOR field when it rebuilds a DAODDTImpl from a parcel.
     */
    public static final Creator<DAODDT> CREATOR = new Creator<DAODDT>() {

        @Override
        public DAODDT createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, so every field is null until its readValue
            // below assigns it.
            DAODDTImpl ddt = new DAODDTImpl();
            // Each readValue consumes the next tagged entry. The class loader matters only for
            // Parcelable or Serializable entries, and each cast must match the type written in the
            // same slot.
            ddt.id = (String) source.readValue(String.class.getClassLoader());
            ddt.idBill = (String) source.readValue(String.class.getClassLoader());
            ddt.customerId = (String) source.readValue(String.class.getClassLoader());
            ddt.customerName = (String) source.readValue(String.class.getClassLoader());
            ddt.needInvoice = (Boolean) source.readValue(Boolean.class.getClassLoader());
            ddt.number = (Long) source.readValue(Long.class.getClassLoader());
            ddt.idDocumentNumbering = (String) source.readValue(String.class.getClassLoader());
            ddt.prices = (Boolean) source.readValue(Boolean.class.getClassLoader());
            ddt.packages = (Integer) source.readValue(Integer.class.getClassLoader());
            // Deserialized into a new BigDecimal carrying the value and scale that were written.
            ddt.weight = (BigDecimal) source.readValue(BigDecimal.class.getClassLoader());
            ddt.transportType = (String) source.readValue(String.class.getClassLoader());
            ddt.transportReason = (String) source.readValue(String.class.getClassLoader());
            ddt.appearance = (String) source.readValue(String.class.getClassLoader());
            ddt.carrierName = (String) source.readValue(String.class.getClassLoader());
            ddt.carrierFirstname = (String) source.readValue(String.class.getClassLoader());
            ddt.carrierLastname = (String) source.readValue(String.class.getClassLoader());
            ddt.carrierVatNumber = (String) source.readValue(String.class.getClassLoader());
            ddt.carrierCountry = (String) source.readValue(String.class.getClassLoader());
            ddt.destinationStreet = (String) source.readValue(String.class.getClassLoader());
            ddt.destinationCity = (String) source.readValue(String.class.getClassLoader());
            ddt.destinationZipcode = (String) source.readValue(String.class.getClassLoader());
            ddt.destinationDistrict = (String) source.readValue(String.class.getClassLoader());
            ddt.destinationCountry = (String) source.readValue(String.class.getClassLoader());
            ddt.transportNote = (String) source.readValue(String.class.getClassLoader());
            // Returned as the interface type. Code that needs the public fields has to cast back
            // to DAODDTImpl.
            return ddt;
        }

        @Override
        public DAODDT[] newArray(int size) {
            // The elements start as null, and the caller fills them.
            return new DAODDT[size];
        }
    };

    // endregion

}
