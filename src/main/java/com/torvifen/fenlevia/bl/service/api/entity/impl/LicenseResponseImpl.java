/*
 * Page of licences with a total count, moved through an Android Parcel and through JSON by the
 * JSONElement annotations. The JSON mapping builds the records as an ArrayList of LicenseImpl. The
 * parcel stores the list and then the count through writeValue, and reads them back in that order.
 */
package com.torvifen.fenlevia.bl.service.api.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.api.entity.LicenseResponse;
import com.torvifen.fenlevia.bl.service.entity.License;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A page of licences returned by the licence service.
 */
public class LicenseResponseImpl implements LicenseResponse {
	public static final Parcelable.Creator<LicenseResponse> CREATOR = new Parcelable.Creator<LicenseResponse>() {
		@Override
		public LicenseResponse createFromParcel(Parcel in) {
			return new LicenseResponseImpl(in);
		}

		@Override
		public LicenseResponse[] newArray(int size) {
			return new LicenseResponse[size];
		}
	};

	public List<License> records;
	public Integer totalCount;

	public LicenseResponseImpl() {
	}

	public LicenseResponseImpl(Parcel in) {
		// readValue rebuilds the list using the LicenseImpl class loader so the parcelled License
		// elements can be resolved. The cast is unchecked, so the element type is not verified
		// here.
		records = (List<License>) in.readValue(LicenseImpl.class.getClassLoader());
		totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writing a null list or a null count is allowed, and readValue returns null for each.
		out.writeValue(records);
		out.writeValue(totalCount);
	}

	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = LicenseImpl.class)
	public List<License> getRecords() {
		return records;
	}

	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = LicenseImpl.class)
	public LicenseResponse setRecords(List<License> records) {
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
	public LicenseResponse setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
		return this;
	}
}
