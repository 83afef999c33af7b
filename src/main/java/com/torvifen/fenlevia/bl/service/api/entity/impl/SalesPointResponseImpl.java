/*
 * Page of sales points with a total count, carried through an Android Parcel and through JSON by
 * the JSONElement annotations. For JSON the records become an ArrayList whose elements are built
 * as SalesPointImpl. The parcel holds the list and then the count, written with writeValue and
 * read back in that same order.
 */
package com.torvifen.fenlevia.bl.service.api.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.api.entity.SalesPointResponse;
import com.torvifen.fenlevia.bl.service.entity.SalesPoint;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A page of sales points returned by the web service.
 */
public class SalesPointResponseImpl implements SalesPointResponse {
	public static final Parcelable.Creator<SalesPointResponse> CREATOR = new Parcelable.Creator<SalesPointResponse>() {
		@Override
		public SalesPointResponse createFromParcel(Parcel in) {
			return new SalesPointResponseImpl(in);
		}

		@Override
		public SalesPointResponse[] newArray(int size) {
			return new SalesPointResponse[size];
		}
	};

	public List<SalesPoint> records;
	public Integer totalCount;

	public SalesPointResponseImpl() {
	}

	public SalesPointResponseImpl(Parcel in) {
		// The SalesPointImpl class loader lets readValue resolve the parcelled elements. The cast
		// to List of SalesPoint is unchecked, so a wrong element type would surface only where an
		// element is used.
		records = (List<SalesPoint>) in.readValue(SalesPointImpl.class.getClassLoader());
		totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A null list or null count is written as a null marker, and readValue returns null for
		// it.
		out.writeValue(records);
		out.writeValue(totalCount);
	}

	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = SalesPointImpl.class)
	public List<SalesPoint> getRecords() {
		return records;
	}

	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = SalesPointImpl.class)
	public SalesPointResponse setRecords(List<SalesPoint> records) {
		this.records = records;
		return this;
	}

	@Override
	@JSONElement(name = "totalCount", type = Integer.class)
	public Integer getTotalCount() {
		return totalCount;
	}

	@Override
	@JSONElement(name = "totalCount", type = Integer.class)
	public SalesPointResponse setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
		return this;
	}
}
