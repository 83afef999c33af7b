/*
 * Stores a batch of points movements in public fields that callers fill directly, since the class
 * offers getters only. The batch travels between components as a Parcel and to JSON through the
 * annotated getters. The Parcel constructor reads the four values in the order writeToParcel
 * writes them.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransactionEntity;
import com.torvifen.fenlevia.bl.fidelity.entity.PointsTransaction;

import java.util.ArrayList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The points movements of one bill sent together to the fidelity service, with the customer and
 * the device that made them.
 */
public class PointsTransactionImpl implements PointsTransaction {
	public static final Parcelable.Creator<PointsTransaction> CREATOR = new Parcelable.Creator<PointsTransaction>() {
		@Override
		public PointsTransaction createFromParcel(Parcel in) {
			return new PointsTransactionImpl(in);
		}

		@Override
		public PointsTransaction[] newArray(int size) {
			return new PointsTransaction[size];
		}
	};

	public Long idDevice;
	public String idCustomer;
	public Boolean wasScanned;
	/**
	 * Nothing here creates the list, so a fresh instance has null transactions until a caller
	 * assigns one.
	 */
	public List<FidelityPointsTransactionEntity> transactions;

	public PointsTransactionImpl() {
	}

	// The argument is ignored; same as the no-argument constructor.
	public PointsTransactionImpl(int i) {
	}

	public PointsTransactionImpl(Parcel in) {
		idDevice = (Long) in.readValue(Long.class.getClassLoader());
		idCustomer = (String) in.readValue(String.class.getClassLoader());
		wasScanned = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// The list is read with the class loader of FidelityPointsTransactionEntityImpl, so its
		// elements, written by writeValue as Parcelables, can be rebuilt from their recorded class
		// names.
		transactions = (List<FidelityPointsTransactionEntity>) in.readValue(FidelityPointsTransactionEntityImpl.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(idDevice);
		out.writeValue(idCustomer);
		out.writeValue(wasScanned);
		out.writeValue(transactions);
	}

	@Override
	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return idDevice;
	}

	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public String getIdCustomer() {
		return idCustomer;
	}

	@Override
	@JSONElement(name = "wasScanned", type = Boolean.class)
	public Boolean getWasScanned() {
		return wasScanned;
	}

	/**
	 * The JSON mapping names ArrayList and FidelityPointsTransactionEntityImpl, giving the
	 * serializer the concrete list and element classes behind the interface types.
	 */
	@Override
	@JSONElement(name = "transactions", type = ArrayList.class, generic = FidelityPointsTransactionEntityImpl.class)
	public List<FidelityPointsTransactionEntity> getTransactions() {
		return transactions;
	}
}
