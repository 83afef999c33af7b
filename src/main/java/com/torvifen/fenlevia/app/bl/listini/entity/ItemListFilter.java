/*
 * Parcelable filter for item lists by date, clock values, live flag, ids, external ids and locked
 * prices. It has only getters, and its boxed and array values can be null.
 */
package com.torvifen.fenlevia.app.bl.listini.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Item list filter as the rest of the program sees it; ItemListFilterImpl holds the data.
 */
public interface ItemListFilter extends Parcelable {
	Date getDate();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
	Boolean getLive();
	String[] getId();
	String[] getExternalId();
	Boolean getLockedPrices();
}
