/*
 * Concrete organization row with public fields, used both as a plain holder and as a Parcelable.
 * It can be built empty, with only sync metadata, or through the full constructor. Getters return
 * the fields unchanged, with no checks or defaults. writeToParcel first writes the parent sync
 * fields and then the 24 own fields in declaration order. CREATOR builds the row through the
 * Parcel constructor, which consumes the parent part, and then reads the 24 fields back in that
 * same order.
 */
package com.torvifen.fenlevia.dal.organization.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.dal.organization.entity.DAOOrganization;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @see DAOOrganization
 */
public class DAOOrganizationImpl extends DAOSynchronizedEntityImpl implements DAOOrganization {

    /**
     * Public and mutable: CREATOR and other code assign fields directly, so nothing here validates
     * or normalizes them.
     */
    public String id;
    public String name;
    public String street;
    public String city;
    public String zipcode;
    public String district;
    public String vatNumber;
    public String phoneNumber;
    public String email;
    public String note;
    public String taxCode;
    /**
     * Boxed Boolean, so null stays distinct from false through a parcel round trip.
     */
    public Boolean local;
    /**
     * Parcelled by writeValue as a Serializable, which keeps the scale: 2.50 comes back as 2.50,
     * not 2.5.
     */
    public BigDecimal variation1;
    public BigDecimal variation2;
    public BigDecimal variation3;
    public BigDecimal variation4;
    public String country;
    public String eInvoiceCode;
    public String pec;
    public Boolean splitPayment;
    public String idSalesMode;
    public String bankAccountHolder;
    public String bankAccountInstitute;
    public String bankAccountIBAN;

    /**
     * Empty row: every field, inherited ones included, keeps its default until assigned.
     */
    public DAOOrganizationImpl() {
    }

    /**
     * Consumes only the parent sync fields from the parcel. The 24 own fields are read afterwards
     * by CREATOR, so this constructor alone gives a partly built row.
     */
    public DAOOrganizationImpl(Parcel in) {
        super(in);
    }

    /**
     * Sets only the sync metadata; the organization fields stay null for the caller to fill.
     */
    public DAOOrganizationImpl(Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
    }

    /**
     * Argument order follows field declaration order, with clock, lastUpdate and live last. Those
     * three go to the parent before any own field is set.
     */
    public DAOOrganizationImpl(String id, String name, String street, String city, String zipcode, String district, String vatNumber, String phoneNumber, String email, String note, String taxCode, Boolean local, BigDecimal variation1, BigDecimal variation2, BigDecimal variation3, BigDecimal variation4, String country, String eInvoiceCode, String pec, Boolean splitPayment, String idSalesMode, String bankAccountHolder, String bankAccountInstitute, String bankAccountIBAN, Long clock, Date lastUpdate, Boolean live) {
        super(clock, lastUpdate, live);
        this.id = id;
        this.name = name;
        this.street = street;
        this.city = city;
        this.zipcode = zipcode;
        this.district = district;
        this.vatNumber = vatNumber;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.note = note;
        this.taxCode = taxCode;
        this.local = local;
        this.variation1 = variation1;
        this.variation2 = variation2;
        this.variation3 = variation3;
        this.variation4 = variation4;
        this.country = country;
        this.eInvoiceCode = eInvoiceCode;
        this.pec = pec;
        this.splitPayment = splitPayment;
        this.idSalesMode = idSalesMode;
        this.bankAccountHolder = bankAccountHolder;
        this.bankAccountInstitute = bankAccountInstitute;
        this.bankAccountIBAN = bankAccountIBAN;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getZipcode() {
        return zipcode;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    @Override
    public String getVatNumber() {
        return vatNumber;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getNote() {
        return note;
    }

    @Override
    public String getTaxCode() {
        return taxCode;
    }

    @Override
    public Boolean getLocal() {
        return local;
    }

    @Override
    public BigDecimal getVariation1() {
        return variation1;
    }

    @Override
    public BigDecimal getVariation2() {
        return variation2;
    }

    @Override
    public BigDecimal getVariation3() {
        return variation3;
    }

    @Override
    public BigDecimal getVariation4() {
        return variation4;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getEInvoiceCode() {
        return eInvoiceCode;
    }

    @Override
    public String getPec() {
        return pec;
    }

    @Override
    public Boolean getSplitPayment() {
        return splitPayment;
    }

    @Override
    public String getIdSalesMode() {
        return idSalesMode;
    }

    @Override
    public String getBankAccountHolder() {
        return bankAccountHolder;
    }

    @Override
    public String getBankAccountInstitute() {
        return bankAccountInstitute;
    }

    @Override
    public String getBankAccountIBAN() {
        return bankAccountIBAN;
    }

    /**
     * Zero: the flattened row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent fields first, then the own fields in declaration order. CREATOR depends on exactly
     * this sequence, so a new field must be appended at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeValue(id);
        out.writeValue(name);
        out.writeValue(street);
        out.writeValue(city);
        out.writeValue(zipcode);
        out.writeValue(district);
        out.writeValue(vatNumber);
        out.writeValue(phoneNumber);
        out.writeValue(email);
        out.writeValue(note);
        out.writeValue(taxCode);
        // Boolean and BigDecimal values are written with their type tag, so null values survive
        // the round trip.
        out.writeValue(local);
        out.writeValue(variation1);
        out.writeValue(variation2);
        out.writeValue(variation3);
        out.writeValue(variation4);
        out.writeValue(country);
        out.writeValue(eInvoiceCode);
        out.writeValue(pec);
        out.writeValue(splitPayment);
        out.writeValue(idSalesMode);
        out.writeValue(bankAccountHolder);
        out.writeValue(bankAccountInstitute);
        out.writeValue(bankAccountIBAN);
    }

    /**
     * Rebuilds a row from a parcel written by writeToParcel. It is declared on the interface type
     * but returns the implementation.
     */
    public static final Parcelable.Creator<DAOOrganization> CREATOR = new Parcelable.Creator<DAOOrganization>() {
        public DAOOrganizationImpl createFromParcel(Parcel in) {
            // The constructor has already read the parent sync fields, so the next value in the
            // parcel is id.
            DAOOrganizationImpl row = new DAOOrganizationImpl(in);
            row.id = (String) in.readValue(String.class.getClassLoader());
            row.name = (String) in.readValue(String.class.getClassLoader());
            row.street = (String) in.readValue(String.class.getClassLoader());
            row.city = (String) in.readValue(String.class.getClassLoader());
            row.zipcode = (String) in.readValue(String.class.getClassLoader());
            row.district = (String) in.readValue(String.class.getClassLoader());
            row.vatNumber = (String) in.readValue(String.class.getClassLoader());
            row.phoneNumber = (String) in.readValue(String.class.getClassLoader());
            row.email = (String) in.readValue(String.class.getClassLoader());
            row.note = (String) in.readValue(String.class.getClassLoader());
            row.taxCode = (String) in.readValue(String.class.getClassLoader());
            // Each cast expects the type written at the same position. Reading out of order, for
            // example taking taxCode's String here, would throw ClassCastException.
            row.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.variation1 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.variation2 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.variation3 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.variation4 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
            row.country = (String) in.readValue(String.class.getClassLoader());
            row.eInvoiceCode = (String) in.readValue(String.class.getClassLoader());
            row.pec = (String) in.readValue(String.class.getClassLoader());
            row.splitPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
            row.idSalesMode = (String) in.readValue(String.class.getClassLoader());
            row.bankAccountHolder = (String) in.readValue(String.class.getClassLoader());
            row.bankAccountInstitute = (String) in.readValue(String.class.getClassLoader());
            row.bankAccountIBAN = (String) in.readValue(String.class.getClassLoader());
            return row;
        }

        // Needed for unparcelling arrays; every slot starts as null.
        public DAOOrganization[] newArray(int size) {
            return new DAOOrganization[size];
        }
    };
}
