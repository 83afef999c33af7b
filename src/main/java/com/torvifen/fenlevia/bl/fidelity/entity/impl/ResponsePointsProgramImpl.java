/*
 * Holds one batch of points programs plus a totalCount, filled through the annotated accessors and
 * moved between Android components as a Parcel. writeToParcel and the Parcel constructor use the
 * same order, records then totalCount, so a change to either must be made in both. Setters return
 * this so calls can chain.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.ResponsePointsProgram;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A page of points programs returned by the fidelity service.
 */
public class ResponsePointsProgramImpl implements ResponsePointsProgram {
	public static final Parcelable.Creator<ResponsePointsProgram> CREATOR = new Parcelable.Creator<ResponsePointsProgram>() {
		@Override
		public ResponsePointsProgram createFromParcel(Parcel in) {
			return new ResponsePointsProgramImpl(in);
		}

		@Override
		public ResponsePointsProgram[] newArray(int size) {
			return new ResponsePointsProgram[size];
		}
	};

	public List<FidelityPointsProgram> records;
	public Integer totalCount;

	public ResponsePointsProgramImpl() {
	}

	public ResponsePointsProgramImpl(Parcel in) {
		// Parcel.readValue rebuilds the list that writeValue stored, and the
		// FidelityPointsProgramImpl class loader lets it resolve the element classes. The cast to
		// a typed list is unchecked, and a null list that was written comes back as null.
		records = (List<FidelityPointsProgram>) in.readValue(FidelityPointsProgramImpl.class.getClassLoader());
		totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(records);
		out.writeValue(totalCount);
	}

	/**
	 * The annotation names ArrayList and FidelityPointsProgramImpl as the concrete types behind
	 * the interface-typed list.
	 */
	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = FidelityPointsProgramImpl.class)
	public List<FidelityPointsProgram> getRecords() {
		return records;
	}

	@Override
	@JSONElement(name = "records", type = ArrayList.class, generic = FidelityPointsProgramImpl.class)
	public ResponsePointsProgram setRecords(List<FidelityPointsProgram> records) {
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
	public ResponsePointsProgram setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
		return this;
	}
}
