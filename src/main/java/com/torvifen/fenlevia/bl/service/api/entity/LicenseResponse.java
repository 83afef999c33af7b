/*
 * Parcelable page result holding a list of License records and an Integer total count; setters
 * return the response for chaining.
 */
package com.torvifen.fenlevia.bl.service.api.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.License;

import java.util.List;

/**
 * A page of licences returned by the licence service.
 */
public interface LicenseResponse extends Parcelable {
	List<License> getRecords();
	LicenseResponse setRecords(List<License> records);
	Integer getTotalCount();
	LicenseResponse setTotalCount(Integer totalCount);
}
