/*
 * Filter for table maps by id and table id arrays, with a single live flag.
 */
package com.torvifen.fenlevia.bl.risto.entity;

import android.os.Parcelable;

/**
 * Contract of TableMapFilterImpl, as its callers use it.
 */
public interface TableMapFilter extends Parcelable {
    String[] getId();
    String[] getIdTable();
    Boolean getLive();
    TableMapFilter setId(String[] mId);
    TableMapFilter setIdTable(String[] mIdTable);
    TableMapFilter setLive(Boolean mLive);
}
