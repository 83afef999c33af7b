/*
 * Pairs a SharedBillReason with a default Department in a Parcelable with chained setters. Tranche
 * carries the same two types.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Department;

/**
 * Contract of SharedBillReasonConfigImpl, as its callers use it.
 */
public interface SharedBillReasonConfig extends Parcelable {
    Department getDefaultDepartment();
    SharedBillReason getSharedBillReason();
    SharedBillReasonConfig setDefaultDepartment(Department defaultDepartment);
    SharedBillReasonConfig setSharedBillReason(SharedBillReason sharedBillReason);
}
