/*
 * Read-only view of the company details: every value is a String, none has a setter, and
 * CompanyInfoImpl returns its public fields unchanged, nulls included.
 */
package com.torvifen.fenlevia.bl.managment.entity;

/**
 * The company data printed on receipts and reported with crashes.
 */
public interface CompanyInfo {

    String getName();

    String getBrand();

    String getStreet();

    String getZipcode();

    String getCity();

    String getDistrict();

    String getCountry();

    String getEmail();

    String getVatNumber();

    String getCf();

    String getPhoneNumber();
}
