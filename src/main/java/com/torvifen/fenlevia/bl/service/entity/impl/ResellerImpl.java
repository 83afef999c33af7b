/*
 * Holds one reseller's identity, address and contact data as a mutable bean exchanged as JSON and
 * through Android parcels. Every property is a String except the Long id, and each has a getter, a
 * setter that returns this, and matching @JSONElement tags giving the JSON key and type.
 * writeToParcel writes the eleven fields in declaration order, and CREATOR reads them back in that
 * order into an instance made by the int constructor.
 */
package com.torvifen.fenlevia.bl.service.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.Reseller;

import org.daltelin.framework.serialization.JSONElement;

public class ResellerImpl implements Reseller {
    public Long id;
    /**
     * name, firstname and surname are independent fields; no method here derives one from the
     * others.
     */
    public String name;
    public String firstname;
    public String surname;
    public String street;
    public String city;
    /**
     * zipcode, vatNumber and phoneNumber are held as Strings, so leading zeros and formatting
     * characters are kept as given.
     */
    public String zipcode;
    public String district;
    public String vatNumber;
    public String phoneNumber;
    public String email;

    @JSONElement(name = "id", type = Long.class)
    public Long getId() {
        return id;
    }

    @JSONElement(name = "id", type = Long.class)
    public Reseller setId(Long id) {
        this.id = id;
        return this;
    }

    @JSONElement(name = "name", type = String.class)
    public String getName() {
        return name;
    }

    @JSONElement(name = "name", type = String.class)
    public Reseller setName(String name) {
        this.name = name;
        return this;
    }

    @JSONElement(name = "firstname", type = String.class)
    public String getFirstname() {
        return firstname;
    }

    @JSONElement(name = "firstname", type = String.class)
    public Reseller setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    @JSONElement(name = "surname", type = String.class)
    public String getSurname() {
        return surname;
    }

    @JSONElement(name = "surname", type = String.class)
    public Reseller setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    @JSONElement(name = "street", type = String.class)
    public String getStreet() {
        return street;
    }

    @JSONElement(name = "street", type = String.class)
    public Reseller setStreet(String street) {
        this.street = street;
        return this;
    }

    @JSONElement(name = "city", type = String.class)
    public String getCity() {
        return city;
    }

    @JSONElement(name = "city", type = String.class)
    public Reseller setCity(String city) {
        this.city = city;
        return this;
    }

    @JSONElement(name = "zipcode", type = String.class)
    public String getZipcode() {
        return zipcode;
    }

    @JSONElement(name = "zipcode", type = String.class)
    public Reseller setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    @JSONElement(name = "district", type = String.class)
    public String getDistrict() {
        return district;
    }

    @JSONElement(name = "district", type = String.class)
    public Reseller setDistrict(String district) {
        this.district = district;
        return this;
    }

    @JSONElement(name = "vatNumber", type = String.class)
    public String getVatNumber() {
        return vatNumber;
    }

    @JSONElement(name = "vatNumber", type = String.class)
    public Reseller setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
        return this;
    }

    @JSONElement(name = "phoneNumber", type = String.class)
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @JSONElement(name = "phoneNumber", type = String.class)
    public Reseller setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @JSONElement(name = "email", type = String.class)
    public String getEmail() {
        return email;
    }

    @JSONElement(name = "email", type = String.class)
    public Reseller setEmail(String email) {
        this.email = email;
        return this;
    }

    public ResellerImpl() {}

    /**
     * The int argument is unused; createFromParcel builds its blank instance with it.
     */
    public ResellerImpl(int ignored) {}
    
    public static final Parcelable.Creator<Reseller> CREATOR = new Parcelable.Creator<Reseller>() {
        @Override
        public final Reseller createFromParcel(Parcel in) {
            ResellerImpl impl = new ResellerImpl(0);
            impl.id = (Long) in.readValue(Long.class.getClassLoader());
            impl.name = (String) in.readValue(String.class.getClassLoader());
            impl.firstname = (String) in.readValue(String.class.getClassLoader());
            impl.surname = (String) in.readValue(String.class.getClassLoader());
            impl.street = (String) in.readValue(String.class.getClassLoader());
            impl.city = (String) in.readValue(String.class.getClassLoader());
            impl.zipcode = (String) in.readValue(String.class.getClassLoader());
            impl.district = (String) in.readValue(String.class.getClassLoader());
            impl.vatNumber = (String) in.readValue(String.class.getClassLoader());
            impl.phoneNumber = (String) in.readValue(String.class.getClassLoader());
            impl.email = (String) in.readValue(String.class.getClassLoader());
            return impl;
        }

        @Override
        public final Reseller[] newArray(int size) {
            // Slots of the returned array start as null.
            return new Reseller[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 means the parcel content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(firstname);
        dest.writeValue(surname);
        dest.writeValue(street);
        dest.writeValue(city);
        dest.writeValue(zipcode);
        dest.writeValue(district);
        dest.writeValue(vatNumber);
        dest.writeValue(phoneNumber);
        dest.writeValue(email);
    } 
}
