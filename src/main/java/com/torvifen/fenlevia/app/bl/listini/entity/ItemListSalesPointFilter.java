/*
 * Parcelable filter for item list sales points by date, clock values, live flag, ids and item list
 * ids. It has only getters, so the values are set elsewhere.
 */
package com.torvifen.fenlevia.app.bl.listini.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * Item list sales point filter as the rest of the program sees it; ItemListSalesPointFilterImpl holds the data.
 */
public interface ItemListSalesPointFilter extends Parcelable {
	Date getDate();
	Long getClock();
	Long getClockFrom();
	Long getClockTo();
	Long getZeroClock();
	Boolean getLive();
	String[] getId();
	String[] getIdItemList();
}
