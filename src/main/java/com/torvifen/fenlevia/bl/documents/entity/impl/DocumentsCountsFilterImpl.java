/*
 * Holds an optional year and month used to filter document counts. Both accessors carry the JSON
 * names "year" and "month", the setters chain, and a Parcel form lets the filter pass between
 * Android components. Both values are boxed and may be null.
 */
package com.torvifen.fenlevia.bl.documents.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.documents.entity.DocumentsCountsFilter;

import org.daltelin.framework.serialization.JSONElement;

public class DocumentsCountsFilterImpl implements DocumentsCountsFilter {

	/**
	 * Public so the CREATOR below can fill them straight from a Parcel; each stays null until set.
	 */
	public Integer filterYear;
	public Integer filterMonth;
	
	public DocumentsCountsFilterImpl() {
		super();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	@JSONElement(name = "month", type = Integer.class)
	public Integer getMonth() {
		return this.filterMonth;
	}

	@Override
	@JSONElement(name = "year", type = Integer.class)
	public Integer getYear() {
		return this.filterYear;
	}

	@Override
	@JSONElement(name = "month", type = Integer.class)
	public DocumentsCountsFilter setMonth(Integer month) {
		this.filterMonth = month;
		return this;
	}

	@Override
	@JSONElement(name = "year", type = Integer.class)
	public DocumentsCountsFilter setYear(Integer year) {
		this.filterYear = year;
		return this;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Year is written before month, and createFromParcel reads them in that same order;
		// swapping either side would swap the two values.
		parcel.writeValue(this.filterYear);
		parcel.writeValue(this.filterMonth);
	}
	
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<DocumentsCountsFilter> CREATOR = new Parcelable.Creator<DocumentsCountsFilter>() {
	    public DocumentsCountsFilter createFromParcel(Parcel parcel) {
	    	DocumentsCountsFilterImpl documentsCountsImpl = new DocumentsCountsFilterImpl();
	    	documentsCountsImpl.filterYear = (Integer)parcel.readValue(Integer.class.getClassLoader());
	    	documentsCountsImpl.filterMonth = (Integer)parcel.readValue(Integer.class.getClassLoader());
	        return documentsCountsImpl;
	    }

	    public DocumentsCountsFilter[] newArray(int size) {
	        return new DocumentsCountsFilter[size];
	    }
	};

	/**
	 * Stores both values as given, nulls included.
	 */
	public DocumentsCountsFilterImpl(Integer year, Integer month) {
		super();
		this.filterYear = year;
		this.filterMonth = month;
	}

	// Creates an empty filter; the argument is ignored.
	public DocumentsCountsFilterImpl(int i) {
	}
}
