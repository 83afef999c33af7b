/*
 * Payment total entity that travels in two forms: as JSON, through the JSONElement annotations on
 * its getter and setter pairs, and as a Parcel. Unlike the tax-level rows it does not extend
 * BaseEntityImpl, so its Parcel holds only its own four values, written and read in one fixed
 * order. Setters return this, so several values can be set in one chained expression.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationPayment;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The receipts total of one payment type (or custom payment) in a reconciliation.
 */
public class ReconciliationPaymentImpl implements ReconciliationPayment {
	/**
	 * Typed to the interface, so unmarshalling hands back a ReconciliationPayment and callers
	 * never need to name this class.
	 */
	public static final Parcelable.Creator<ReconciliationPayment> CREATOR = new Parcelable.Creator<ReconciliationPayment>() {
		@Override
		public ReconciliationPayment createFromParcel(Parcel in) {
			return new ReconciliationPaymentImpl(in);
		}

		@Override
		public ReconciliationPayment[] newArray(int size) {
			return new ReconciliationPayment[size];
		}
	};

	public PaymentType paymentType;
	public String idCustomPayment;
	public CustomPayment customPayment;
	public BigDecimal originalReceiptsAmount;

	public ReconciliationPaymentImpl() {
	}

	/**
	 * Reads the four values in the order writeToParcel writes them; each readValue returns null
	 * where a null was written.
	 */
	public ReconciliationPaymentImpl(Parcel in) {
		paymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
		idCustomPayment = (String) in.readValue(String.class.getClassLoader());
		// The class loader of CustomPaymentImpl is passed so that readValue can resolve the
		// concrete class recorded when the value was written.
		customPayment = (CustomPayment) in.readValue(CustomPaymentImpl.class.getClassLoader());
		originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	/**
	 * Zero, because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(paymentType);
		out.writeValue(idCustomPayment);
		out.writeValue(customPayment);
		out.writeValue(originalReceiptsAmount);
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public PaymentType getPaymentType() {
		return paymentType;
	}

	/**
	 * The getter and setter carry the same JSON name and type, so the key a value is written under
	 * is the key it is read from.
	 */
	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public ReconciliationPayment setPaymentType(PaymentType paymentType) {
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
	public ReconciliationPayment setIdCustomPayment(String idCustomPayment) {
		this.idCustomPayment = idCustomPayment;
		return this;
	}

	/**
	 * The JSON type names the concrete CustomPaymentImpl, because the property is declared as an
	 * interface, which cannot itself be instantiated.
	 */
	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public CustomPayment getCustomPayment() {
		return customPayment;
	}

	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public ReconciliationPayment setCustomPayment(CustomPayment customPayment) {
		this.customPayment = customPayment;
		return this;
	}

	@Override
	@JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalReceiptsAmount() {
		return originalReceiptsAmount;
	}

	@Override
	@JSONElement(name = "originalReceiptsAmount", type = BigDecimal.class)
	public ReconciliationPayment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount) {
		this.originalReceiptsAmount = originalReceiptsAmount;
		return this;
	}
}
