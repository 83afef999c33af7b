/*
 * Parcelable criteria that select counts by month and year, both nullable Integers; setters return
 * the filter for chaining.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import android.os.Parcelable;

/**
 * Documents counts filter as the rest of the program sees it; DocumentsCountsFilterImpl holds the data.
 */
public interface DocumentsCountsFilter extends Parcelable {
	Integer getMonth();
	Integer getYear();
	DocumentsCountsFilter setMonth(Integer month);
	DocumentsCountsFilter setYear(Integer year);
}
