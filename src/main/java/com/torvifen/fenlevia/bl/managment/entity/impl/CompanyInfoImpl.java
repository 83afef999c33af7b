/*
 * Holds the company details in public fields that callers assign directly, since there are no
 * setters or constructor arguments, and returns each through the matching getter. Nothing is
 * validated or defaulted, so any field left unset comes back as null.
 */
package com.torvifen.fenlevia.bl.managment.entity.impl;

import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;

public class CompanyInfoImpl implements CompanyInfo {

    /**
     * This class declares no JSON annotations or parcel methods of its own.
     */
    public String name;
    public String brand;
    public String street;
    public String zipcode;
    public String city;
    public String district;
    public String country;
    public String email;
    public String vatNumber;
    public String cf;
    public String phoneNumber;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getZipcode() {
        return zipcode;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getVatNumber() {
        return vatNumber;
    }

    @Override
    public String getCf() {
        return cf;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
