/*
 * Declares the accessor contract for cash-register and licence details that a Parcelable
 * implementation carries: identifiers as Long, labels as String and switches as Boolean. Every
 * setter returns a CashRegisterInfoBody, so several values can be set in one chained expression on
 * the returned reference. Because it extends Parcelable, an implementation can be written into an
 * Android Parcel, for example to pass it in an Intent or Bundle.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of CashRegisterInfoBodyImpl, as its callers use it.
 */
public interface CashRegisterInfoBody extends Parcelable {
    /**
     * Flags are boxed Boolean, so a getter can return null as well as true or false, and unboxing
     * the result directly in an if throws NullPointerException when the value is unset.
     */
    Boolean getCnAlwaysShowStock();
    Boolean getCnDemo();
    String getCnEmail();
    String getCnLicenseCode();
    Long getCnLicenseId();
    String getCnName();
    Long getCnSalesPointId();
    String getCnSalesPointName();
    Long getCnUser();
    String getComandiServiceVersion();
    /**
     * The current register is exposed twice with different types, a Long here and a String from
     * getOwnIdCurrentCashRegister. Nothing in this contract keeps the two in step, so code that
     * changes one must decide about the other.
     */
    Long getIdCurrentCashRegister();
    String getOwnIdCurrentCashRegister();
    Boolean getResetResearchOnProductAdd();
    CashRegisterInfoBody setCnAlwaysShowStock(Boolean cnAlwaysShowStock);
    CashRegisterInfoBody setCnDemo(Boolean cnDemo);
    CashRegisterInfoBody setCnEmail(String cnEmail);
    CashRegisterInfoBody setCnLicenseCode(String cnLicenseCode);
    CashRegisterInfoBody setCnLicenseId(Long cnLicenseId);
    CashRegisterInfoBody setCnName(String cnName);
    CashRegisterInfoBody setCnSalesPointId(Long cnSalesPointId);
    CashRegisterInfoBody setCnSalesPointName(String cnSalesPointName);
    CashRegisterInfoBody setCnUser(Long cnUser);
    CashRegisterInfoBody setComandiServiceVersion(String comandiServiceVersion);
    CashRegisterInfoBody setIdCurrentCashRegister(Long idCurrentCashRegister);
    CashRegisterInfoBody setOwnIdCurrentCashRegister(String ownIdCurrentCashRegister);
    CashRegisterInfoBody setResetResearchOnProductAdd(Boolean resetResearchOnProductAdd);
}
