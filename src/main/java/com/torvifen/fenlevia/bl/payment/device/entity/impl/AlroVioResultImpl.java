/*
 * Carries the outcome of one card-terminal payment between Android components by writing its three
 * fields into a Parcel and rebuilding them through CREATOR. Callers fill it with the chained
 * setters, and readers use the getters. Every field is public and starts null, so the flag, the
 * type and the receipt may each be absent.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioResult;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;

/**
 * Outcome of a payment on a card terminal: whether it went through, the payment type used and the terminal receipt.
 */
public class AlroVioResultImpl implements AlroVioResult {
	/**
	 * Rebuilds a result from a Parcel through the Parcel constructor, and hands out arrays typed
	 * as the interface rather than this class.
	 */
	public static final Parcelable.Creator<AlroVioResult> CREATOR = new Parcelable.Creator<AlroVioResult>() {
		@Override
		public AlroVioResult createFromParcel(Parcel in) {
			return new AlroVioResultImpl(in);
		}

		@Override
		public AlroVioResult[] newArray(int size) {
			return new AlroVioResult[size];
		}
	};

	/**
	 * This is a Boolean wrapper, so null means no outcome was set; unboxing it into a boolean
	 * throws NullPointerException.
	 */
	public Boolean result;
	public PaymentType paymentType;
	public String cardTransactionReceipt;

	public AlroVioResultImpl() {
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them. Changing one order without
	 * the other shifts each value into the wrong field.
	 */
	public AlroVioResultImpl(Parcel in) {
		result = (Boolean) in.readValue(Boolean.class.getClassLoader());
		paymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
		cardTransactionReceipt = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(result);
		// PaymentType is an enum, so writeValue sends it as Serializable; the three writes must
		// keep the Parcel constructor's order.
		out.writeValue(paymentType);
		out.writeValue(cardTransactionReceipt);
	}

	@Override
	public Boolean getResult() {
		return result;
	}

	@Override
	public AlroVioResult setResult(Boolean result) {
		this.result = result;
		return this;
	}

	@Override
	public PaymentType getPaymentType() {
		return paymentType;
	}

	@Override
	public AlroVioResult setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
		return this;
	}

	@Override
	public String getCardTransactionReceipt() {
		return cardTransactionReceipt;
	}

	@Override
	public AlroVioResult setCardTransactionReceipt(String cardTransactionReceipt) {
		this.cardTransactionReceipt = cardTransactionReceipt;
		return this;
	}
}
