/*
 * One portion of an amount, with a quantity, a department and a SharedBillReason, identified by
 * id. Setters chain. The amount is a BigDecimal and the quantity an Integer, so combining them
 * needs explicit BigDecimal arithmetic.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;

import java.math.BigDecimal;

/**
 * Contract of TrancheImpl, as its callers use it.
 */
public interface Tranche extends Parcelable {
    BigDecimal getAmount();
    Department getDepartment();
    String getId();
    Integer getQuantity();
    SharedBillReason getReason();
    Tranche setAmount(BigDecimal pAmount);
    Tranche setDepartment(Department pDepartment);
    Tranche setId(String pId);
    Tranche setQuantity(Integer pQuantity);
    Tranche setReason(SharedBillReason pReason);
}
