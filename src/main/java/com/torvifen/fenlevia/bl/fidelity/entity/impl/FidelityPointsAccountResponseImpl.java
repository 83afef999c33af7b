/*
 * Holds a list of points-account records plus a totalCount, and moves both through JSON and
 * through a Parcel. The JSON mapping builds records as an ArrayList of FidelityPointsAccountImpl,
 * but createFromParcel rebuilds it as a LinkedList. Code using records should therefore rely only
 * on the List interface.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccount;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsAccountResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPointsAccountResponseImpl implements FidelityPointsAccountResponse {

	public List<FidelityPointsAccount> records;

	public Integer totalCount;

	public FidelityPointsAccountResponseImpl() {

	}

	@Override
	@JSONElement(generic = FidelityPointsAccountImpl.class, name = "records", type = ArrayList.class)
	public List<FidelityPointsAccount> getRecords() {
		return records;
	}

	@Override
	@JSONElement(name = "totalCount", type = Integer.class)
	public Integer getTotalCount() {
		return totalCount;
	}

	@JSONElement(generic = FidelityPointsAccountImpl.class, name = "records", type = ArrayList.class)
	public FidelityPointsAccountResponse setRecords(List<FidelityPointsAccount> records) {
		this.records = records;
		return this;
	}

	@JSONElement(name = "totalCount", type = Integer.class)
	public FidelityPointsAccountResponse setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Writes the list size, then each element, and writes -1 when the list is null. For
		// example, two records give 2, rec, rec, while a null list gives -1 and no elements.
		if (records != null) {
			dest.writeInt(records.size());
			for (FidelityPointsAccount value : records) {
				dest.writeValue(value);
			}
		}else{
			dest.writeInt(-1);
		}

		dest.writeValue(totalCount);
	}

	public static final Parcelable.Creator<FidelityPointsAccountResponse> CREATOR = new Parcelable.Creator<FidelityPointsAccountResponse>() {
		@Override
		public FidelityPointsAccountResponse createFromParcel(Parcel in) {
			FidelityPointsAccountResponseImpl obj = new FidelityPointsAccountResponseImpl();

			int recordsSize = in.readInt();
			// Any non-negative size, including 0, yields a list, so an empty list and a null list
			// stay distinct. totalCount follows the elements, so every element must be read before
			// it.
			if (recordsSize>=0) {
				obj.records = new LinkedList<>();
				for (int i = 0; i < recordsSize; i++) {
					obj.records.add((FidelityPointsAccount) in.readValue(FidelityPointsAccount.class.getClassLoader()));
				}
			}

			obj.totalCount = (Integer)in.readValue(Integer.class.getClassLoader());
			return obj;
		}

		@Override
		public FidelityPointsAccountResponse[] newArray(int size) {
			return new FidelityPointsAccountResponse[size];
		}

	};

}
