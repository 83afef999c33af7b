/*
 * Declares a customer discount change as old and new BigDecimal values plus the customer id and
 * name, each readable and writable. Setters return the object itself, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.permission.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Contract of ChangeCustomerDiscountAdditionalInfoImpl, as its callers use it.
 */
public interface ChangeCustomerDiscountAdditionalInfo extends Parcelable {
    BigDecimal getNewDiscount();
    ChangeCustomerDiscountAdditionalInfo setNewDiscount(BigDecimal newDiscount);
    BigDecimal getOldDiscount();
    ChangeCustomerDiscountAdditionalInfo setOldDiscount(BigDecimal oldDiscount);
    String getIdCustomer();
    ChangeCustomerDiscountAdditionalInfo setIdCustomer(String idCustomer);
    String getCustomerName();
    ChangeCustomerDiscountAdditionalInfo setCustomerName(String customerName);
}
