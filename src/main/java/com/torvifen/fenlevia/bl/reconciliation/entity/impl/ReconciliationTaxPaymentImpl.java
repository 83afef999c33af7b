/*
 * Per-tax payment row that extends BaseEntityImpl and travels both as JSON, through the
 * JSONElement-annotated getter and setter pairs, and as a Parcel. In the Parcel the base entity's
 * fields come first, written by super.writeToParcel and read by super(in), followed by this
 * class's twelve values in one fixed order. Both methods must list the same fields in the same
 * order. Only receipts and canceled receipts have both an original and a plain amount; invoices
 * and bills keep original amounts only.
 */
package com.torvifen.fenlevia.bl.reconciliation.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.sync.entity.impl.BaseEntityImpl;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * The totals of one payment type (or custom payment) within one tax of a reconciliation.
 */
public class ReconciliationTaxPaymentImpl extends BaseEntityImpl implements ReconciliationTaxPayment {
	/**
	 * Typed to the interface, so unmarshalling hands back a ReconciliationTaxPayment; Android
	 * finds it by the field name CREATOR.
	 */
	public static final Parcelable.Creator<ReconciliationTaxPayment> CREATOR = new Parcelable.Creator<ReconciliationTaxPayment>() {
		@Override
		public ReconciliationTaxPayment createFromParcel(Parcel in) {
			return new ReconciliationTaxPaymentImpl(in);
		}

		@Override
		public ReconciliationTaxPayment[] newArray(int size) {
			return new ReconciliationTaxPayment[size];
		}
	};

	/**
	 * Id of the parent reconciliation tax row, which links this payment row to it.
	 */
	public String idReconciliationTax;
	public PaymentType paymentType;
	public String idCustomPayment;
	/**
	 * Object form of the custom payment, held next to its id; the two are set independently, and
	 * nothing here keeps them in step.
	 */
	public CustomPayment customPayment;
	/**
	 * Each original amount that has a plain counterpart, as receipts and canceled receipts do, is
	 * stored separately from it, and neither is derived from the other here.
	 */
	public BigDecimal originalReceiptsAmount;
	public BigDecimal receiptsAmount;
	public BigDecimal originalReceiptsCanceledAmount;
	public BigDecimal receiptsCanceledAmount;
	/**
	 * Invoices and bills have no matching plain field in this class.
	 */
	public BigDecimal originalInvoicesAmount;
	public BigDecimal originalInvoicesCanceledAmount;
	public BigDecimal originalBillsAmount;
	public BigDecimal originalBillsCanceledAmount;

	/**
	 * Leaves every field of this class null; amounts are null, not zero, until a setter runs.
	 */
	public ReconciliationTaxPaymentImpl() {
	}

	/**
	 * Meant only for Parcels written by this class's writeToParcel. super(in) first consumes the
	 * base fields, then the values below are read in the order they were written.
	 */
	public ReconciliationTaxPaymentImpl(Parcel in) {
		super(in);
		idReconciliationTax = (String) in.readValue(String.class.getClassLoader());
		paymentType = (PaymentType) in.readValue(PaymentType.class.getClassLoader());
		idCustomPayment = (String) in.readValue(String.class.getClassLoader());
		// The class loader of CustomPaymentImpl lets readValue resolve the concrete class that was
		// recorded when the custom payment was written.
		customPayment = (CustomPayment) in.readValue(CustomPaymentImpl.class.getClassLoader());
		originalReceiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		receiptsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalReceiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		receiptsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalInvoicesCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalBillsAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		originalBillsCanceledAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	/**
	 * Writes the base fields, then the twelve values in the order the Parcel constructor reads
	 * them; a field inserted on one side only would shift every later read.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(idReconciliationTax);
		out.writeValue(paymentType);
		out.writeValue(idCustomPayment);
		out.writeValue(customPayment);
		out.writeValue(originalReceiptsAmount);
		out.writeValue(receiptsAmount);
		out.writeValue(originalReceiptsCanceledAmount);
		out.writeValue(receiptsCanceledAmount);
		out.writeValue(originalInvoicesAmount);
		out.writeValue(originalInvoicesCanceledAmount);
		out.writeValue(originalBillsAmount);
		out.writeValue(originalBillsCanceledAmount);
	}

	/**
	 * The getter and setter share one JSON name and type, so a value is written and read under the
	 * same key.
	 */
	@Override
	@JSONElement(name = "idReconciliationTax", type = String.class)
	public String getIdReconciliationTax() {
		return idReconciliationTax;
	}

	/**
	 * Returns this typed as the interface so that setters chain, for example new
	 * ReconciliationTaxPaymentImpl().setPaymentType(t).setReceiptsAmount(a).
	 */
	@Override
	@JSONElement(name = "idReconciliationTax", type = String.class)
	public ReconciliationTaxPayment setIdReconciliationTax(String idReconciliationTax) {
		this.idReconciliationTax = idReconciliationTax;
		return this;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public PaymentType getPaymentType() {
		return paymentType;
	}

	@Override
	@JSONElement(name = "paymentType", type = PaymentType.class)
	public ReconciliationTaxPayment setPaymentType(PaymentType paymentType) {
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
	public ReconciliationTaxPayment setIdCustomPayment(String idCustomPayment) {
		this.idCustomPayment = idCustomPayment;
		return this;
	}

	/**
	 * The JSON type names the concrete CustomPaymentImpl because the property is declared as an
	 * interface.
	 */
	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public CustomPayment getCustomPayment() {
		return customPayment;
	}

	/**
	 * Replaces only the object; idCustomPayment keeps whatever value it had.
	 */
	@Override
	@JSONElement(name = "customPayment", type = CustomPaymentImpl.class)
	public ReconciliationTaxPayment setCustomPayment(CustomPayment customPayment) {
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
	public ReconciliationTaxPayment setOriginalReceiptsAmount(BigDecimal originalReceiptsAmount) {
		this.originalReceiptsAmount = originalReceiptsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "receiptsAmount", type = BigDecimal.class)
	public BigDecimal getReceiptsAmount() {
		return receiptsAmount;
	}

	/**
	 * Sets only the plain value; originalReceiptsAmount is left as it was.
	 */
	@Override
	@JSONElement(name = "receiptsAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setReceiptsAmount(BigDecimal receiptsAmount) {
		this.receiptsAmount = receiptsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalReceiptsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalReceiptsCanceledAmount() {
		return originalReceiptsCanceledAmount;
	}

	@Override
	@JSONElement(name = "originalReceiptsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setOriginalReceiptsCanceledAmount(BigDecimal originalReceiptsCanceledAmount) {
		this.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "receiptsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getReceiptsCanceledAmount() {
		return receiptsCanceledAmount;
	}

	@Override
	@JSONElement(name = "receiptsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setReceiptsCanceledAmount(BigDecimal receiptsCanceledAmount) {
		this.receiptsCanceledAmount = receiptsCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class)
	public BigDecimal getOriginalInvoicesAmount() {
		return originalInvoicesAmount;
	}

	@Override
	@JSONElement(name = "originalInvoicesAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setOriginalInvoicesAmount(BigDecimal originalInvoicesAmount) {
		this.originalInvoicesAmount = originalInvoicesAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalInvoicesCanceledAmount() {
		return originalInvoicesCanceledAmount;
	}

	@Override
	@JSONElement(name = "originalInvoicesCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setOriginalInvoicesCanceledAmount(BigDecimal originalInvoicesCanceledAmount) {
		this.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalBillsAmount", type = BigDecimal.class)
	public BigDecimal getOriginalBillsAmount() {
		return originalBillsAmount;
	}

	@Override
	@JSONElement(name = "originalBillsAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setOriginalBillsAmount(BigDecimal originalBillsAmount) {
		this.originalBillsAmount = originalBillsAmount;
		return this;
	}

	@Override
	@JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class)
	public BigDecimal getOriginalBillsCanceledAmount() {
		return originalBillsCanceledAmount;
	}

	/**
	 * Stores the reference without validation; a null amount is kept as null.
	 */
	@Override
	@JSONElement(name = "originalBillsCanceledAmount", type = BigDecimal.class)
	public ReconciliationTaxPayment setOriginalBillsCanceledAmount(BigDecimal originalBillsCanceledAmount) {
		this.originalBillsCanceledAmount = originalBillsCanceledAmount;
		return this;
	}
}
