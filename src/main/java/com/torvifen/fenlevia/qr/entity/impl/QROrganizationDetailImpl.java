/*
 * Holds an organization's country, tax code, VAT number, name and fiscal address as a mutable
 * object that can be sent through an Android Parcel and carries JSONElement annotations for the
 * serialization framework. The parcel format is positional: CREATOR must read the five values in
 * the same order that writeToParcel writes them. Each getter and its setter carry an identical
 * annotation, which pairs a short key in bind with a readable name and a concrete type. Setters
 * return this so several fields can be set in one chained expression.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.QROrganizationAddress;
import com.torvifen.fenlevia.qr.entity.QROrganizationDetail;

import org.daltelin.framework.serialization.JSONElement;

public class QROrganizationDetailImpl implements QROrganizationDetail {

    /**
     * Reads country, taxCode, vatNumber, name and address in the order writeToParcel wrote them;
     * reordering either side would shift every later value into the wrong field. A null written by
     * writeValue reads back as null.
     */
    public static final Parcelable.Creator<QROrganizationDetail> CREATOR = new Parcelable.Creator<QROrganizationDetail>() {
        @Override
        public QROrganizationDetail createFromParcel(Parcel source) {
            // The no-argument constructor leaves every field null, so any value missing from the
            // parcel stays null.
            final QROrganizationDetailImpl instance = new QROrganizationDetailImpl();
            instance.country = (String) source.readValue(String.class.getClassLoader());
            instance.taxCode = (String) source.readValue(String.class.getClassLoader());
            instance.vatNumber = (String) source.readValue(String.class.getClassLoader());
            instance.name = (String) source.readValue(String.class.getClassLoader());
            // The address is read back through the class loader of the interface type and cast to
            // it, matching the interface-typed field.
            instance.address = (QROrganizationAddress) source.readValue(QROrganizationAddress.class.getClassLoader());
            return instance;
        }

        @Override
        public QROrganizationDetail[] newArray(int size) {
            return new QROrganizationDetail[size];
        }
    };

    public String country;

    public String taxCode;

    public String vatNumber;

    public String name;

    public QROrganizationAddress address;

    public QROrganizationDetailImpl() {
    }

    public QROrganizationDetailImpl(int i) {
    }

    /**
     * Writes with writeValue, which also accepts null, in the fixed order CREATOR expects; flags
     * are not used.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.country);
        dest.writeValue(this.taxCode);
        dest.writeValue(this.vatNumber);
        dest.writeValue(this.name);
        dest.writeValue(this.address);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The type attribute names the concrete QROrganizationAddressImpl, while the field itself is
     * declared as the interface.
     */
    @JSONElement(bind = "domFisc", name = "address", type = QROrganizationAddressImpl.class)
    @Override
    public QROrganizationAddress getAddress() {
        return this.address;
    }

    @JSONElement(bind = "naz", name = "country", type = String.class)
    @Override
    public String getCountry() {
        return this.country;
    }

    @JSONElement(bind = "denom", name = "name", type = String.class)
    @Override
    public String getName() {
        return this.name;
    }

    @JSONElement(bind = "cf", name = "taxCode", type = String.class)
    @Override
    public String getTaxCode() {
        return this.taxCode;
    }

    @JSONElement(bind = "piva", name = "vatNumber", type = String.class)
    @Override
    public String getVatNumber() {
        return this.vatNumber;
    }

    /**
     * Keeps the same bind, name and type as getAddress; changing one of the pair without the other
     * would give the accessors different mappings.
     */
    @JSONElement(bind = "domFisc", name = "address", type = QROrganizationAddressImpl.class)
    @Override
    public QROrganizationDetail setAddress(QROrganizationAddress value) {
        this.address = value;
        return this;
    }

    @JSONElement(bind = "naz", name = "country", type = String.class)
    @Override
    public QROrganizationDetail setCountry(String value) {
        this.country = value;
        return this;
    }

    @JSONElement(bind = "denom", name = "name", type = String.class)
    @Override
    public QROrganizationDetail setName(String value) {
        this.name = value;
        return this;
    }

    @JSONElement(bind = "cf", name = "taxCode", type = String.class)
    @Override
    public QROrganizationDetail setTaxCode(String value) {
        this.taxCode = value;
        return this;
    }

    @JSONElement(bind = "piva", name = "vatNumber", type = String.class)
    @Override
    public QROrganizationDetail setVatNumber(String value) {
        this.vatNumber = value;
        return this;
    }

}
