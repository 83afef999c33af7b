/*
 * Parcelable page result holding a list of SalesPoint records and an Integer total count; each
 * setter returns the response, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.service.api.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

import java.util.List;

/**
 * A page of sales points returned by the web service.
 */
public interface SalesPointResponse extends Parcelable {
	List<SalesPoint> getRecords();
	SalesPointResponse setRecords(List<SalesPoint> records);
	Integer getTotalCount();
	SalesPointResponse setTotalCount(Integer totalCount);
}
