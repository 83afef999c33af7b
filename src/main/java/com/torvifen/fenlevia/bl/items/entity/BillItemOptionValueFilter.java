/*
 * Read-only Parcelable filter over bill item option values; each criterion is an array of ids, and
 * there are no setters.
 */
package com.torvifen.fenlevia.bl.items.entity;

import android.os.Parcelable;

/**
 * Contract of BillItemOptionValueFilterImpl, as its callers use it.
 */
public interface BillItemOptionValueFilter extends Parcelable {
    String[] getId();
    String[] getBillItemOptionValue();
    String[] getIdBillItem();
}
