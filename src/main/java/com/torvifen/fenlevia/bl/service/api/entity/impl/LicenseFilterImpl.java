/*
 * Licence filter that writes its sales point id array to a Parcel by hand and exposes it to JSON
 * through the JSONElement annotations. The parcel begins with a length, where -1 stands for a null
 * array, followed by one value per element. Reading follows the same layout, so writer and reader
 * must change together.
 */
package com.torvifen.fenlevia.bl.service.api.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.service.api.entity.LicenseFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Filter on licences sent to the licence service; a null field does not filter.
 */
public class LicenseFilterImpl implements LicenseFilter {
	public static final Parcelable.Creator<LicenseFilter> CREATOR = new Parcelable.Creator<LicenseFilter>() {
		@Override
		public LicenseFilter createFromParcel(Parcel in) {
			return new LicenseFilterImpl(in);
		}

		@Override
		public LicenseFilter[] newArray(int size) {
			return new LicenseFilter[size];
		}
	};

	public Long[] idSalesPoint;

	public LicenseFilterImpl() {
	}

	public LicenseFilterImpl(Parcel in) {
		// Example: a null array was written as -1 and stays null here. An empty array was written
		// as 0 and comes back as a new empty array, so null and empty remain distinct.
		int idSalesPointSize = in.readInt();
		if (idSalesPointSize >= 0) {
			idSalesPoint = new Long[idSalesPointSize];
			for (int i = 0; i < idSalesPointSize; i++) {
				idSalesPoint[i] = (Long) in.readValue(Long.class.getClassLoader());
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		if (idSalesPoint != null) {
			out.writeInt(idSalesPoint.length);
			for (Long item : idSalesPoint) {
				out.writeValue(item);
			}
		} else {
			out.writeInt(-1);
		}
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long[].class)
	public Long[] getIdSalesPoint() {
		return idSalesPoint;
	}

	@Override
	@JSONElement(name = "idSalesPoint", type = Long[].class)
	public LicenseFilter setIdSalesPoint(Long[] idSalesPoint) {
		this.idSalesPoint = idSalesPoint;
		return this;
	}
}
