/*
 * Device-to-payment-type binding built on SynchronizedEntityImpl. The parent's parcel state comes
 * first, then idAlroVio, paymentType and idCustomPayment. CREATOR rebuilds it from a parcel, and
 * the annotated accessors give the JSON keys of the same names.
 */
package com.torvifen.fenlevia.bl.payment.device.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Binds a payment device to a payment type (and to a custom payment for CUSTOM).
 */
public class AlroVioMapImpl extends SynchronizedEntityImpl implements AlroVioMap {
	/**
	 * Typed to the interface so unparcelled bindings fit straight into a List<AlroVioMap>, as
	 * AlroVioImpl reads them.
	 */
	public static final Parcelable.Creator<AlroVioMap> CREATOR = new Parcelable.Creator<AlroVioMap>() {
		@Override
		public AlroVioMap createFromParcel(Parcel in) {
			return new AlroVioMapImpl(in);
		}

		@Override
		public AlroVioMap[] newArray(int size) {
			return new AlroVioMap[size];
		}
	};

	public String idAlroVio;
	/**
	 * Null until set; nothing here ties idCustomPayment to a particular payment type.
	 */
	public PaymentType paymentType;
	public String idCustomPayment;

	public AlroVioMapImpl() {
	}

	public AlroVioMapImpl(Parcel in) {
		// super(in) must come first to match super.writeToParcel in writeToParcel.
		super(in);
		idAlroVio = (String) in.readValue(String.class.getClassLoader());
		// The enum goes through readValue like the strings, so a null payment type survives the
		// round trip.
		paymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
		idCustomPayment = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(idAlroVio);
		out.writeValue(paymentType);
		// This is last in the parcel; new fields must be added after it on both sides, in the same
		// order.
		out.writeValue(idCustomPayment);
	}

	@Override
	@JSONElement(name = "idAlroVio", type = String.class)
	public String getIdAlroVio() {
		return idAlroVio;
	}

	@Override
	@JSONElement(name = "idAlroVio", type = String.class)
	public AlroVioMap setIdAlroVio(String idAlroVio) {
		this.idAlroVio = idAlroVio;
		return this;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public PaymentType getPaymentType() {
		return paymentType;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public AlroVioMap setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
		return this;
	}

	@Override
	@JSONElement(name = "idCustomPayment", type = String.class)
	public String getIdCustomPayment() {
		return idCustomPayment;
	}

	@Override
	@JSONElement(name = "idCustomPayment", type = String.class)
	public AlroVioMap setIdCustomPayment(String idCustomPayment) {
		this.idCustomPayment = idCustomPayment;
		return this;
	}
}
