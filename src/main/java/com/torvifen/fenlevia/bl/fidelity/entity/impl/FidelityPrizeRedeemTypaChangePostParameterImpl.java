/*
 * Holds a device id, a points transaction and a prize redeem as a mutable object that can be
 * written to and rebuilt from an Android Parcel, and exposes the same three values to JSON through
 * annotated getters and setters. CREATOR rebuilds an instance by reading the values in exactly the
 * order writeToParcel writes them, so the two must be changed together. Setters return this so
 * calls can be chained, and each getter and setter pair carries the same JSONElement name and
 * type.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsTransaction;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeem;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPrizeRedeemTypaChangePostParameter;

import org.daltelin.framework.serialization.JSONElement;

public class FidelityPrizeRedeemTypaChangePostParameterImpl implements FidelityPrizeRedeemTypaChangePostParameter {
	/**
	 * Reads idDevice, then the transaction, then the redeem. A read out of that order would cast a
	 * value to the wrong type and throw ClassCastException.
	 */
	public static final Parcelable.Creator<FidelityPrizeRedeemTypaChangePostParameter> CREATOR = new Creator<FidelityPrizeRedeemTypaChangePostParameter>() {
		public FidelityPrizeRedeemTypaChangePostParameter createFromParcel(Parcel source) {
			FidelityPrizeRedeemTypaChangePostParameterImpl impl = new FidelityPrizeRedeemTypaChangePostParameterImpl();
			// readValue returns null where null was written, so a missing device id comes back as
			// null rather than zero.
			impl.idDevice = (Long)source.readValue(Long.class.getClassLoader());
			impl.fidelityPointsTransaction = (FidelityPointsTransaction)source.readValue(FidelityPointsTransaction.class.getClassLoader());
			impl.fidelityPrizeRedeem = (FidelityPrizeRedeem)source.readValue(FidelityPrizeRedeem.class.getClassLoader());
			return impl;
		}

		public FidelityPrizeRedeemTypaChangePostParameter[] newArray(int size) {
			return new FidelityPrizeRedeemTypaChangePostParameter[size];
		}
	};
	public Long idDevice;
	public FidelityPointsTransaction fidelityPointsTransaction;
	public FidelityPrizeRedeem fidelityPrizeRedeem;

	public FidelityPrizeRedeemTypaChangePostParameterImpl() {}

	public FidelityPrizeRedeemTypaChangePostParameterImpl(int unused) {}

	@Override
	public final int describeContents() {
		// Zero means no special contents, such as file descriptors, are flagged for this object.
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.idDevice);
		dest.writeValue(this.fidelityPointsTransaction);
		dest.writeValue(this.fidelityPrizeRedeem);
	}

	/**
	 * The annotation names FidelityPointsTransactionImpl as the concrete type behind the
	 * interface-typed property, and the setter repeats it unchanged.
	 */
	@JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
	public FidelityPointsTransaction getFidelityPointsTransaction() {
		return this.fidelityPointsTransaction;
	}

	@JSONElement(name = "fidelityPrizeRedeem", type = FidelityPrizeRedeemImpl.class)
	public FidelityPrizeRedeem getFidelityPrizeRedeem() {
		return this.fidelityPrizeRedeem;
	}

	@JSONElement(name = "idDevice", type = Long.class)
	public Long getIdDevice() {
		return this.idDevice;
	}

	@JSONElement(name = "fidelityPointsTransaction", type = FidelityPointsTransactionImpl.class)
	public FidelityPrizeRedeemTypaChangePostParameter setFidelityPointsTransaction(
			FidelityPointsTransaction fidelityPointsTransaction) {
		this.fidelityPointsTransaction = fidelityPointsTransaction;
		return this;
	}

	@JSONElement(name = "fidelityPrizeRedeem", type = FidelityPrizeRedeemImpl.class)
	public FidelityPrizeRedeemTypaChangePostParameter setFidelityPrizeRedeem(FidelityPrizeRedeem fidelityPrizeRedeem) {
		this.fidelityPrizeRedeem = fidelityPrizeRedeem;
		return this;
	}

	@JSONElement(name = "idDevice", type = Long.class)
	public FidelityPrizeRedeemTypaChangePostParameter setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
		return this;
	}
}
